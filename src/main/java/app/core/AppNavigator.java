/*
 * Starts outside screens from the application context: the system details page for this app, and
 * web pages given as a string or a string resource id. openUrlResource resolves the resource and
 * passes it to openUrl, which shows a long toast when no activity can handle the view intent.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welsarix.duomobile.R;

public final class AppNavigator {
    public final Application app;

    public AppNavigator(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
    }

    public final void openAppSettings() {
        // Intent.FLAG_ACTIVITY_NEW_TASK is required when an activity is
        // started from an Application context rather than an Activity. Unlike openUrl, this method
        // does not catch ActivityNotFoundException, so it reaches the caller.
        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.fromParts("package", this.app.getPackageName(), (String) null));
        this.app.startActivity(data);
    }

    public final void openUrlResource(int uriId) {
        // Throws Resources.NotFoundException for an unknown id before any intent is built.
        String string = this.app.getString(uriId);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(uriId)");
        openUrl(string);
    }

    public final void openUrl(String str) {
        Application application = this.app;
        Uri parse = Uri.parse(str);
        try {
            application.startActivity(new Intent("android.intent.action.VIEW", parse).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException unused) {
            String string = application.getString(R.string.unable_to_open_website, parse);
            Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.u\u2026ble_to_open_website, uri)");
            // 1 is Toast.LENGTH_LONG; the message embeds the parsed Uri through the string's
            // format argument.
            Toast.makeText(application, string, 1).show();
        }
    }
}

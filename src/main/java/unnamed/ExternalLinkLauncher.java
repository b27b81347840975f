/*
 * Opens external destinations: on this device, the app's details settings and web pages; on the
 * paired phone, through the remote interaction client, notification and security screens and a
 * store listing. Local launches use the application context with the new-task flag. Remote ones
 * build a browsable VIEW intent and dispatch a task that carries the intent, the client and the
 * caller's string. openWebsite catches a missing handler and shows a toast in its place.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welsarix.duomobile.R;

public final class ExternalLinkLauncher {
    public final Application application;
    public final SuspendFunction2 errorReporter;
    public final RemoteInteractionClient remoteLauncher;

    public ExternalLinkLauncher(Application application) {
        // The remote client and an error-reporting lambda (variant 21) are both built from the
        // application.
        RemoteInteractionClient remoteInteractionClient = new RemoteInteractionClient(application);
        ApplicationLambda applicationLambda = new ApplicationLambda(application, 21);
        this.application = application;
        remoteLauncher = remoteInteractionClient;
        errorReporter = applicationLambda;
    }

    public final void openAppSettings() {
        Intent intent;

        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from an
        // application context rather than an activity.
        intent.setFlags(268435456);
        Context context = this.application;
        // A "package" URI with this app's package name points the settings screen at this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public final void openPhoneNotifications(String str) {
        RemoteInteractionClient remoteInteractionClient;
        Intent addCategory;

        addCategory = new Intent("android.intent.action.VIEW").setData(Uri.parse("wearcompanion://notificationactivity")).addCategory("android.intent.category.BROWSABLE");
        addCategory.getClass();
        remoteInteractionClient = this.remoteLauncher;
        remoteInteractionClient.getClass();
        // The caller's string is handed to the dispatched task together with the intent and the
        // client.
        TaskDispatcher2.dispatch(new androidx.wear.remote.interactions.b(addCategory, remoteInteractionClient, str));
    }

    public final void openPlayStoreListing(String str) {
        RemoteInteractionClient remoteInteractionClient;
        Intent addCategory;

        addCategory = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")).addCategory("android.intent.category.BROWSABLE");
        addCategory.getClass();
        remoteInteractionClient = this.remoteLauncher;
        remoteInteractionClient.getClass();
        TaskDispatcher2.dispatch(new androidx.wear.remote.interactions.b(addCategory, remoteInteractionClient, str));
    }

    public final void openPhoneSecuritySettings(String str) {
        RemoteInteractionClient remoteInteractionClient;
        Intent addCategory;

        addCategory = new Intent("android.intent.action.VIEW").setData(Uri.parse("wearcompanion://securityactivity")).addCategory("android.intent.category.BROWSABLE");
        addCategory.getClass();
        remoteInteractionClient = this.remoteLauncher;
        remoteInteractionClient.getClass();
        TaskDispatcher2.dispatch(new androidx.wear.remote.interactions.b(addCategory, remoteInteractionClient, str));
    }

    /**
     * Resolves the string resource to a URL and opens it through openWebsite.
     */
    public final void openWebsiteFromResource(int i) {
        String string;
        string = this.application.getString(i);
        string.getClass();
        openWebsite(string);
    }

    public final void openWebsite(String str) {
        Context application;
        Intent intent;
        Uri parse;
        application = this.application;
        str.getClass();
        parse = Uri.parse(str);
        // When nothing can handle the URI, startActivity throws ActivityNotFoundException, and the
        // catch shows a long toast (duration 1) that names the URI.
        try {
            intent = new Intent("android.intent.action.VIEW", parse);
            intent.setFlags(268435456);
            application.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String string;
            string = application.getString(R.string.unable_to_open_website, parse);
            string.getClass();
            Toast.makeText(application, string, 1).show();
        }
    }
}

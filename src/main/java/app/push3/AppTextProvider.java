/*
 * Builds notification text with the app's name as the title and the payload's "message" entry as
 * the body, which is null when that entry is absent.
 */
package app.push3;

import android.app.Application;
import android.content.Context;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.push.NotificationTextContent;

import kotlin.jvm.internal.Intrinsics;

public final class AppTextProvider implements TextProvider {
    public final Context context;

    public AppTextProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.context = application;
    }

    @Override // app.push3.TextProvider
    public NotificationTextContent buildContent(java.util.Map data) {
        // A message value that is not a String makes the cast throw.
        return new NotificationTextContent(this.context.getString(R.string.app_name), (String) data.get("message"));
    }
}

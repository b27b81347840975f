package app.push;

import android.app.Application;
import android.content.Context;

/**
 * Builds the content intents of notifications that only open the main activity (security alerts,
 * plain messages).
 */
public final class CodeBuilder extends BasePushNotifier {
    public CodeBuilder(Context context) {
        super((Application) context.getApplicationContext());
    }
}

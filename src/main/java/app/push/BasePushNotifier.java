/*
 * Base for notifiers that turn a bundle of arguments into a PendingIntent opening the main
 * activity. Each such intent draws a new request code from a counter that subclasses share.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;


import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An abstract base class for push notifiers, providing pending intents that open the main activity.
 */
public abstract class BasePushNotifier {
    public final Application application;

    /**
     * Source of request codes for pending intents, seeded from the current time.
     */
    public final AtomicInteger requestCodeCounter;

    public BasePushNotifier(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        // The modulus keeps the seed non-negative and within int range, e.g. 1,700,000,000,000 ms
        // gives 1,340,435,223; once the counter passes Integer.MAX_VALUE it wraps to negative
        // values.
        requestCodeCounter = new AtomicInteger((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
    }

    public final PendingIntent createActivityIntent(Bundle arguments) {
        // A fresh request code per call keeps each PendingIntent distinct; otherwise one matching
        // on request code and intent would be reused, and FLAG_UPDATE_CURRENT would overwrite its
        // extras.
        final int nextRequestCode = this.requestCodeCounter.getAndIncrement();
        Intent intent = new Intent(this.application, V4MainActivity.class);
        intent.putExtras(arguments);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.application,
                nextRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                new Bundle());

        // Throws, with the quoted call text as its message, if getActivity returned null.
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(\n      appli\u2026LE,\n      Bundle(),\n    )");

        return pendingIntent;
    }
}

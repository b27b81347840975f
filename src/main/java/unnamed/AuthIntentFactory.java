/*
 * Turns a failure into an IntentSenderRequest that can launch the UI to resolve it, or returns
 * null when it cannot. Resolvable errors and user-recoverable auth exceptions are wrapped in
 * PendingIntents, each with a fresh request code from a shared counter. An IntentSenderException
 * already carries its request and is returned as is.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.UserRecoverableAuthException;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AuthIntentFactory {
    /**
     * Seeded with the current millis modulo Integer.MAX_VALUE, so the first code is non-negative;
     * getAndIncrement gives each PendingIntent a distinct request code.
     */
    public static final AtomicInteger requestCodeCounter = new AtomicInteger((int) (System.currentTimeMillis() % 2147483647L));

    public static final IntentSenderRequest toIntentSenderRequest(Throwable th, Context context) {
        AtomicInteger atomicInteger = requestCodeCounter;
        if (th instanceof ResolvableError) {
            return new IntentSenderRequest(PendingIntent.getActivity(context, atomicInteger.getAndIncrement(), ((ResolvableError) th).getResolution().toIntent(), 201326592).getIntentSender(), null, 0, 0);
        }
        if (th instanceof UserRecoverableAuthException) {
            Intent intent = ((UserRecoverableAuthException) th).getIntent();
            // An auth exception without an intent falls through to return null.
            if (intent != null) {
                return new IntentSenderRequest(PendingIntent.getActivity(context, atomicInteger.getAndIncrement(), intent, 201326592).getIntentSender(), null, 0, 0);
            }
        } else if (th instanceof IntentSenderException) {
            return ((IntentSenderException) th).request;
        }
        return null;
    }
}

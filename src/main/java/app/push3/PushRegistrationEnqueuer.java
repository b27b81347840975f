/*
 * Provides a shared, stateless two-argument function that receives a Context and a push token. It
 * packs the token and an attempt count of 3 into an Intent and enqueues it to
 * PushRegistrationJobIntentService under that service's JOB_ID. PushTokenStore holds it as the
 * callback it calls after each save.
 */
package app.push3;

import android.content.Context;
import android.content.Intent;

import com.welsarix.duomobile.push.PushRegistrationJobIntentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushRegistrationEnqueuer extends Lambda implements Function2 {
    /**
     * The 2 passed to the Lambda constructor is the function's arity, which matches the two
     * parameters of invoke.
     */
    public static final PushRegistrationEnqueuer INSTANCE = new PushRegistrationEnqueuer(2);

    @Override
    public final Object invoke(Object p1, Object p2) {
        Context context = (Context) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(str, "token");
        int i = PushRegistrationJobIntentService.JOB_ID;
        // Every enqueued job starts with an attempt count of 3, whichever caller triggered it.
        Intent intentPutExtra = new Intent().putExtra("key-num-attempts", 3).putExtra("key-reg-id", str);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent().putExtra(KEY_NU\u2026tExtra(KEY_REG_ID, regID)");
        PushRegistrationJobIntentService.enqueueWork(context, PushRegistrationJobIntentService.class, i, intentPutExtra);
        return Unit.INSTANCE;
    }

    public PushRegistrationEnqueuer(int i) {
        super(i);
    }
}

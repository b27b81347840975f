package app.push3;

import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welsarix.duomobile.push.PushRegistrationJobIntentService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a context and a non-null token and enqueues one registration work item for
 * PushRegistrationJobIntentService.
 */
public final class PushRegistrationEnqueuer extends Lambda implements Function2 {
    public static final PushRegistrationEnqueuer INSTANCE = new PushRegistrationEnqueuer(2);

    @Override
    public final Object invoke(Object p1, Object p2) {
        Context context = (Context) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(str, "token");
        int i = PushRegistrationJobIntentService.JOB_ID;
        // Each item starts with an attempt count of 3 and carries the token.
        Intent intentPutExtra = new Intent().putExtra("key-num-attempts", 3).putExtra("key-reg-id", str);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent().putExtra(KEY_NU\u2026tExtra(KEY_REG_ID, regID)");
        ComponentName componentName = new ComponentName(context, PushRegistrationJobIntentService.class);
        // One work enqueuer per component, shared under the enqueuer lock.
        synchronized (q2.p_2.c) {
            HashMap enqueuers = q2.p_2.d;
            q2.o_2 workEnqueuer = (q2.o_2) enqueuers.get(componentName);
            // The first call for a component creates and caches its enqueuer; later calls reuse
            // it.
            if (workEnqueuer == null) {
                workEnqueuer = new q2.n_2(context, componentName);
                enqueuers.put(componentName, workEnqueuer);
            }
            workEnqueuer.a();
            q2.n_2 jobWorkEnqueuer = (q2.n_2) workEnqueuer;
            JobWorkItem item = new JobWorkItem(intentPutExtra);
            // Enqueuing stays inside the lock, so creating the enqueuer and adding the item never
            // interleave with another caller.
            jobWorkEnqueuer.d.enqueue(jobWorkEnqueuer.c, item);
        }
        return Unit.INSTANCE;
    }

    public PushRegistrationEnqueuer(int i) {
        super(i);
    }
}

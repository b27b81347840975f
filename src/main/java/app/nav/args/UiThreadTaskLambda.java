package app.nav.args;

import android.content.Context;

import app.helpers.SecurityHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import security.SecurityUpdateTask;
import security.SecurityUpdater;
import services.AvailabilityChecker;
import app.tags.CoroutineBuildersKt;

/**
 * Single-argument function that starts a SecurityUpdateTask for the given context. The shared
 * instance can be reused because the class has no fields.
 */
public final class UiThreadTaskLambda extends Lambda implements Function1 {
    public static final UiThreadTaskLambda instance = new UiThreadTaskLambda(1);

    public UiThreadTaskLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        SecurityHelper securityHelper = new SecurityHelper();
        // Reading the shared field makes sure its holder class is initialized before the task starts.
        AvailabilityChecker availability = SecurityUpdater.availability;
        // Runs before the task is built, so the thread requirement is checked ahead of execute.
        CoroutineBuildersKt.checkMainThread("Must be called on the UI thread");
        new SecurityUpdateTask(context, securityHelper).execute(new Void[0]);
        return Unit.INSTANCE;
    }
}

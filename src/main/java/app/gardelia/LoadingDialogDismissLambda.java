/*
 * One-argument callback bound to the loading dialog fragment, with behavior chosen by variant.
 * Variant 0 ignores its argument and finishes the host activity and removes its task unless it is
 * already finishing. Any other variant treats the argument as a function and invokes it with the
 * host activity. Both paths return Unit.
 */
package app.gardelia;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment;
import kotlin.Unit;

public final class LoadingDialogDismissLambda extends Lambda implements Function1 {
    public final int variant;
    public final GardeLiaLoadingDialogFragment fragment;

    public LoadingDialogDismissLambda(GardeLiaLoadingDialogFragment gardeLiaLoadingDialogFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = gardeLiaLoadingDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Void ignored = (Void) obj;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when this runs.
                Activity activity = this.fragment.requireActivity();
                if (!activity.isFinishing()) {
                    activity.finishAndRemoveTask();
                }
                return unit;
            default:
                Function1 callback = (Function1) obj;
                // The callback acts on the host activity.
                callback.invoke(this.fragment.requireActivity());
                return unit;
        }
    }
}

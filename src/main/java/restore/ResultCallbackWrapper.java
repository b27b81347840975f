/*
 * Routes activity results to BaseRestoreFragment.handleActivityResult for the owning fragment. It
 * implements FunctionAdapter so that two wrappers compare by the function they stand for.
 * getFunctionDelegate builds a fresh reference to activityResultCallback on the owner each time,
 * and equals and hashCode both go through it.
 */
package restore;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;
import b.ActivityResultCallback;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Function;

public final class ResultCallbackWrapper implements ActivityResultCallback, FunctionAdapter {
    public final int kind;
    public final BaseRestoreFragment owner;

    public ResultCallbackWrapper(BaseRestoreFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseRestoreFragment fragment = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        // A null result fails here, before the fragment sees it.
        Intrinsics.checkNotNullParameter(activityResult, "p0");
        BaseRestoreFragment.handleActivityResult(fragment, activityResult);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ActivityResultCallback && (obj instanceof FunctionAdapter)) {
            // Equality compares the delegates, so two wrappers for the same fragment are equal
            // whatever their kind. The other object must also be an ActivityResultCallback.
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Both branches build the same reference, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return new FunctionReferenceImpl(1, this.owner, BaseRestoreFragment.class, "activityResultCallback", "activityResultCallback(Landroidx/activity/result/ActivityResult;)V", 0);
            default:
                return new FunctionReferenceImpl(1, this.owner, BaseRestoreFragment.class, "activityResultCallback", "activityResultCallback(Landroidx/activity/result/ActivityResult;)V", 0);
        }
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

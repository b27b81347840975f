/*
 * Zero-argument function that reads one field from the fragment's lazily held navigation arguments
 * each time it is invoked: variant 0 yields accountName and any other variant yields messageEvent.
 */
package app.gardelia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFailedFragment;

public final class GardeLiaFailedArgLambda extends Lambda implements Function0 {
    public final int variant;
    public final GardeLiaFailedFragment fragment;

    public GardeLiaFailedArgLambda(GardeLiaFailedFragment gardeLiaFailedFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = gardeLiaFailedFragment;
    }

    @Override
    public final Object invoke() {
        // args.getValue() is called on every invocation, so the result follows whatever that
        // holder returns at call time.
        switch (this.variant) {
            case 0:
                return ((GardeLiaFailedFragmentArgs) this.fragment.args.getValue()).accountName;
            default:
                return ((GardeLiaFailedFragmentArgs) this.fragment.args.getValue()).messageEvent;
        }
    }
}

/*
 * Function whose behaviour is chosen by step and which updates a WaitForAutocapture screen state.
 * Step 0 returns an action that wraps a step-1 updater; steps 1 and 2 move a Hidden value of field
 * e to Enabled; any other step sets it to Disabled.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;

public final class WaitForAutocaptureUpdater implements Function1 {
    public final int step;
    public final GovernmentIdState.WaitForAutocapture autocapture;

    public WaitForAutocaptureUpdater(
            GovernmentIdState.WaitForAutocapture autocaptureScreenData,
            int step
    ) {
        this.step = step;
        this.autocapture = autocaptureScreenData;
    }

    @Override
    public Object invoke(Object p1) {
        int step = this.step;
        Unit unit = Unit.INSTANCE;

        switch (step) {
            case 0:
                Unit un = (Unit) p1;
                // The Unit argument is not used, and the same autocapture data is carried into the
                // step-1 updater.
                return Lambdas.action(new WaitForAutocaptureUpdater(this.autocapture, 1));
            case 1:
            case 2:
                StateHolder2 holder = (StateHolder2) p1;

                // Only a Hidden value of e is moved to Enabled; any other value leaves
                // holder.state untouched, so a repeated call does not overwrite a later state.
                if (this.autocapture.e == VisibilityState.Hidden) {
                    holder.state = GovernmentIdState.WaitForAutocapture.v(
                            this.autocapture,
                            VisibilityState.Enabled,
                            null,
                            null,
                            false,
                            false,
                            null,
                            32759
                    );
                }

                return unit;
            default:
                StateHolder2 holder2 = (StateHolder2) p1;
                // Unlike steps 1 and 2, this branch writes Disabled whatever value e currently
                // has.
                holder2.state = GovernmentIdState.WaitForAutocapture.v(
                        this.autocapture,
                        VisibilityState.Disabled,
                        null,
                        null,
                        false,
                        false,
                        null,
                        32759
                );

                return unit;
        }
    }
}

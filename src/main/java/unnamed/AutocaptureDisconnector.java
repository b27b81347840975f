/*
 * Function object that takes an updater whose field b holds the current state. When that state is
 * a GovernmentIdState.WaitForAutocapture, it swaps in a copy built by WaitForAutocapture.v with
 * li9.Disconnected in one slot. Any other state, including null, is left as it is. The three
 * switch branches run the same steps, so the variant number chosen at construction does not change
 * the outcome.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;

public final class AutocaptureDisconnector implements jf3 {
    public final int variant;
    public final p58 owner;

    public AutocaptureDisconnector(p58 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                lm9 updater = (lm9) obj;
                Object state = updater.b;
                // The instanceof test yields null for any other state, so the write below is
                // skipped rather than failing with a ClassCastException.
                GovernmentIdState.WaitForAutocapture waitForAutocapture = state instanceof GovernmentIdState.WaitForAutocapture ? (GovernmentIdState.WaitForAutocapture) state : null;
                if (waitForAutocapture != null) {
                    updater.b = GovernmentIdState.WaitForAutocapture.v(waitForAutocapture, null, li9.Disconnected, null, false, false, null, 32639);
                }
                // c69.a is returned whether or not the state was replaced.
                return c69.a;
            }
            case 1: {
                lm9 updater = (lm9) obj;
                Object state = updater.b;
                GovernmentIdState.WaitForAutocapture waitForAutocapture = state instanceof GovernmentIdState.WaitForAutocapture ? (GovernmentIdState.WaitForAutocapture) state : null;
                if (waitForAutocapture != null) {
                    updater.b = GovernmentIdState.WaitForAutocapture.v(waitForAutocapture, null, li9.Disconnected, null, false, false, null, 32639);
                }
                return c69.a;
            }
            default: {
                lm9 updater = (lm9) obj;
                Object state = updater.b;
                GovernmentIdState.WaitForAutocapture waitForAutocapture = state instanceof GovernmentIdState.WaitForAutocapture ? (GovernmentIdState.WaitForAutocapture) state : null;
                if (waitForAutocapture != null) {
                    updater.b = GovernmentIdState.WaitForAutocapture.v(waitForAutocapture, null, li9.Disconnected, null, false, false, null, 32639);
                }
                return c69.a;
            }
        }
    }
}

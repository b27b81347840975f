/*
 * Provides the composable bodies of a restore step screen, chosen by variant. Variant 0 draws the
 * header screen and passes new instances with variants 1 and 2 as two of its content slots.
 * Variant 1 shows the step image when one is set. Any other variant draws a full-width button that
 * calls the fragment's onButtonClick. Every branch reads the RestoreStepModel through the
 * fragment's stepViewModelDelegate and returns c69.a.
 */
package unnamed;

import com.welsarix.duomobile.ui.restore.RestoreStepFragment;

public final class RestoreStepContent implements xf3 {
    public final int variant;
    public final RestoreStepFragment fragment;

    public RestoreStepContent(RestoreStepFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int variant = this.variant;
        RestoreStepFragment fragment = this.fragment;
        c69 unit = c69.a;
        boolean fallback = false;
        switch (variant) {
            case 0:
                lh1 c = (lh1) composer;
                int i2 = (Integer) i;
                // fallback is always false, so the second argument is just (i2 & 3) != 2: false
                // for i2 = 2, true for 0, 1 or 3. When N returns false, Q runs instead of the
                // content.
                if (c.N(i2 & 1, (i2 & 3) != 2 ? true : fallback)) {
                    HeaderComponents.Screen(null, y4b.d(((RestoreStepModel) fragment.stepViewModelDelegate.getValue()).titleRes, c), null, fragment.getTitle(), false, null, null, false, null, qmb.c(-1870114288, new RestoreStepContent(fragment, 1), c), qmb.c(1040396638, new RestoreStepContent(fragment, 2), c), c, 805306368, 501);
                } else {
                    c.Q();
                }
                return unit;
            case 1:
                lc3 stepDelegate = fragment.stepViewModelDelegate;
                lh1 composer3 = (lh1) composer;
                int intValue = (Integer) i;
                if (composer3.N(intValue & 1, (intValue & 3) != 2)) {
                    // An imageRes of 0 skips the image; each branch calls V with its own key
                    // before the shared p(false).
                    if (((RestoreStepModel) stepDelegate.getValue()).imageRes != 0) {
                        composer3.V(1741064373);
                        q0c.a(tz9.a(((RestoreStepModel) stepDelegate.getValue()).imageRes, composer3, 0), null, null, null, null, 0.0F, null, composer3, 48, 124);
                    } else {
                        composer3.V(1739787762);
                    }
                    composer3.p(false);
                } else {
                    composer3.Q();
                }
                return unit;
            // Handles every variant other than 0 and 1, including the 2 that case 0 creates.
            default:
                lh1 c2 = (lh1) composer;
                int i3 = (Integer) i;
                if (c2.N(i3 & 1, (i3 & 3) != 2 ? true : fallback)) {
                    wh5 modifier = androidx.compose.foundation.layout.b.d(th5.a, 1.0F);
                    String buttonText = y4b.d(((RestoreStepModel) fragment.stepViewModelDelegate.getValue()).buttonTextRes, c2);
                    // The click object is stored via g0 and rebuilt only when h reports a changed
                    // fragment or K returns the fh1.a marker, so later calls reuse it.
                    boolean changed = c2.h(fragment);
                    Object value = c2.K();
                    if (changed || value == fh1.a) {
                        value = new DispatchingContinuation(0, fragment, RestoreStepFragment.class, "onButtonClick", "onButtonClick()V", 0, 26);
                        c2.g0(value);
                    }
                    AlertButton.Content(modifier, null, buttonText, (hf3) (ym4) value, false, false, false, null, c2, 6, 498);
                } else {
                    c2.Q();
                }
                return unit;
        }
    }
}

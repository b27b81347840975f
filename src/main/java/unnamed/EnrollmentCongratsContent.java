/*
 * Composable content for the enrollment congrats screen, with one class serving two lambdas chosen
 * by index. Index 0 renders a surface with a localized title and description, and passes a nested
 * instance with index 1 as its slot. Any other index renders a full-width OK button whose click
 * action is a CongratsAction bound to the fragment. Both paths call skipToGroupEnd when
 * shouldCompose returns false.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.enrollment.EnrollmentCongratsFirstPushFragment;

public final class EnrollmentCongratsContent implements SuspendFunction2 {
    public final int index;
    public final EnrollmentCongratsFirstPushFragment fragment;

    public EnrollmentCongratsContent(EnrollmentCongratsFirstPushFragment enrollmentCongratsFragment, int i) {
        this.index = i;
        this.fragment = enrollmentCongratsFragment;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 builds the outer surface. Every other value builds the button that the surface
        // hosts.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int state = ((Integer) obj2).intValue();
                // For example, state 2 gives the arguments 0 and false, while state 3 gives 1 and
                // true.
                if (composer.shouldCompose(state & 1, (state & 3) != 2)) {
                    EnrollmentCongratsFirstPushFragment fragment = this.fragment;
                    String title = StringResources.getString(R.string.enrollment_congrats_title, composer);
                    String desc = StringResources.getString(R.string.enrollment_congrats_description, composer);
                    // Wraps a sibling instance with index 1 so the OK button is rendered inside
                    // the surface's content slot.
                    ComposableLambda3 slot = ComposableLambda2.create(1729568722, new EnrollmentCongratsContent(fragment, 1), composer);
                    HeaderComponents.SurfaceWithTitlesAndIcon(null, title, null, desc, false, null, null, true, null, CongratsSlots.DEFAULT, slot, composer, 817889280, 373);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int state2 = ((Integer) obj2).intValue();
                if (composer2.shouldCompose(state2 & 1, (state2 & 3) != 2)) {
                    EnrollmentCongratsFirstPushFragment fragment2 = this.fragment;
                    Modifier2 modifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f);
                    String okLabel = StringResources.getString(R.string.dialog_OK, composer2);
                    // The action is kept in the composer and rebuilt only when the fragment
                    // changes or nothing is stored yet, so recompositions reuse the same
                    // CongratsAction.
                    boolean changed = composer2.changed(fragment2);
                    Object value = composer2.rememberedValue();
                    if (changed || value == ComposerSlots.EMPTY) {
                        value = new CongratsAction(fragment2, 1);
                        composer2.updateRememberedValue(value);
                    }
                    Action action = (Action) value;
                    AlertButton.render(modifier, null, okLabel, action, false, false, false, null, composer2, 6, 498);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

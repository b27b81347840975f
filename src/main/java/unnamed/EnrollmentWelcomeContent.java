/*
 * Composable content for the enrollment welcome screen, with one class serving two lambdas chosen
 * by index. Index 0 lays out a ScreenScaffold with fixed leading and trailing slots and a nested
 * instance with index 1 as its content. Any other index renders a ButtonGroup of three localized
 * buttons. Their handlers are bound references to the view model's onPrimaryButtonClick,
 * onSecondaryButtonClick and onExistingAccountsClick. Each handler is cached in the composer and
 * rebuilt only when the view model instance changes.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.enrollment.EnrollmentWelcomeFragment;

public final class EnrollmentWelcomeContent implements SuspendFunction2 {
    public final int index;
    public final EnrollmentWelcomeFragment fragment;

    public EnrollmentWelcomeContent(EnrollmentWelcomeFragment enrollmentWelcomeFragment, int i) {
        this.index = i;
        this.fragment = enrollmentWelcomeFragment;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int state = ((Integer) obj2).intValue();
                // Same changed-flag test as the congrats content: state 2 gives 0 and false, and
                // any other value in the low two bits gives true for the second argument.
                if (composer.shouldCompose(state & 1, (state & 3) != 2)) {
                    EnrollmentWelcomeFragment fragment = this.fragment;
                    // The nested index-1 instance becomes the scaffold's content, so the button
                    // group renders between the two fixed slots.
                    ComposableLambda3 slot = ComposableLambda2.create(1632272411, new EnrollmentWelcomeContent(fragment, 1), composer);
                    ScreenScaffold.Content(WelcomeSlots.LEADING, WelcomeSlots.TRAILING, slot, composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int state2 = ((Integer) obj2).intValue();
                if (composer2.shouldCompose(state2 & 1, (state2 & 3) != 2)) {
                    EnrollmentWelcomeFragment fragment2 = this.fragment;
                    String buttonLabel = StringResources.getString(R.string.enrollment_link_button_1_label, composer2);
                    // The view model is fetched again for each button, and each fetch gets its own
                    // changed check, so every cached handler follows the instance it was built
                    // from.
                    EnrollmentWelcomeViewModel viewModel = (EnrollmentWelcomeViewModel) fragment2.getViewModel();
                    boolean changed = composer2.changed(viewModel);
                    Object value = composer2.rememberedValue();
                    // Without this check, every recomposition would create a new function
                    // reference for the primary button.
                    if (changed || value == ComposerSlots.EMPTY) {
                        // The reference is bound to this viewModel instance, so a click calls
                        // onPrimaryButtonClick on the object that was current when the reference
                        // was created.
                        value = new BoundFunctionReference(0, viewModel, EnrollmentWelcomeViewModel.class, "onPrimaryButtonClick", "onPrimaryButtonClick()V", 0, 27);
                        composer2.updateRememberedValue(value);
                    }
                    // The stored value comes back as Object, and this cast requires the reference
                    // to be both a KFunction and an Action; it throws ClassCastException
                    // otherwise.
                    Action onClick = (Action) ((KFunction) value);
                    String buttonLabel2 = StringResources.getString(R.string.enrollment_link_button_2_label, composer2);
                    EnrollmentWelcomeViewModel viewModel2 = (EnrollmentWelcomeViewModel) fragment2.getViewModel();
                    boolean changed2 = composer2.changed(viewModel2);
                    Object value2 = composer2.rememberedValue();
                    if (changed2 || value2 == ComposerSlots.EMPTY) {
                        // Same caching as the primary button, bound to onSecondaryButtonClick.
                        value2 = new BoundFunctionReference(0, viewModel2, EnrollmentWelcomeViewModel.class, "onSecondaryButtonClick", "onSecondaryButtonClick()V", 0, 28);
                        composer2.updateRememberedValue(value2);
                    }
                    Action onClick2 = (Action) ((KFunction) value2);
                    String buttonLabel3 = StringResources.getString(R.string.enrollment_welcome_button_2_label, composer2);
                    EnrollmentWelcomeViewModel viewModel3 = (EnrollmentWelcomeViewModel) fragment2.getViewModel();
                    boolean changed3 = composer2.changed(viewModel3);
                    Object value3 = composer2.rememberedValue();
                    if (changed3 || value3 == ComposerSlots.EMPTY) {
                        // Third handler, bound to onExistingAccountsClick, with the label from the
                        // welcome button resource rather than a link button resource.
                        value3 = new BoundFunctionReference(0, viewModel3, EnrollmentWelcomeViewModel.class, "onExistingAccountsClick", "onExistingAccountsClick()V", 0, 29);
                        composer2.updateRememberedValue(value3);
                    }
                    Action onClick3 = (Action) ((KFunction) value3);
                    // Labels and handlers are passed as adjacent pairs, in primary, secondary,
                    // existing-accounts order, each followed by a null.
                    ButtonGroupKt.ButtonGroup(buttonLabel, onClick, null, buttonLabel2, onClick2, null, buttonLabel3, onClick3, null, null, null, false, composer2, 0, 0, 7972);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

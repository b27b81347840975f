/*
 * Renders an enrollment prompt whose title, body, buttons and dialog text come from the
 * auto-restore no-passcode string resources, using one Function2 whose variant picks the body.
 * Variant 0 draws a titled surface with the default header icon and passes a variant-1 instance as
 * its content slot. While the view model's showDisableDialog value is true, variant 0 also adds a
 * confirmation dialog. Variant 1 draws the two buttons, and every other variant, handed to the
 * dialog as its slot, only records the DISABLE_SCREEN_LOCK screen. All click handlers are method
 * references on the fragment's view model, rebuilt only when that instance changes.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoPasscodeFragment;

public final class AutoRestoreNoPasscodeContent implements Function2 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value; the instances built inside invoke
     * pass 1 and 2.
     */
    public final int variant;
    public final EnrollmentAutoRestoreNoPasscodeFragment fragment;

    public AutoRestoreNoPasscodeContent(EnrollmentAutoRestoreNoPasscodeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        EnrollmentAutoRestoreNoPasscodeFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The bits of the Integer argument decide whether this call must run; when the
                // composer allows skipping, skipToGroupEnd keeps the previous output instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Read as observed state, so a change to showDisableDialog recomposes this
                    // block and shows or hides the dialog below.
                    ObservableValue showDialog = androidx.compose.runtime.d.a(fragment.getViewModel().showDisableDialog, composer);
                    String title = StringResources.get(R.string.enrollment_autorestore_no_passcode_prompt_title, composer);
                    String body = StringResources.get(R.string.enrollment_autorestore_no_passcode_prompt_body, composer);
                    // The content slot is a new instance of this class with variant 1, the button
                    // pair; the integer is the key the composer remembers it under.
                    ComposableBlock content = ComposableLambda2.rememberLambda(205511666, new AutoRestoreNoPasscodeContent(fragment, 1), composer);
                    HeaderIcon headerIcon = HeaderIcon.DEFAULT;
                    HeaderComponents.SurfaceWithTitlesAndIcon(null, title, null, body, false, null, null, false, null, headerIcon, content, composer, 805306368, 501);
                    if (((Boolean) showDialog.getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, so the dialog and
                        // its absence occupy distinct groups; the single end(false) below closes
                        // whichever one was opened, so dropping either start would leave the
                        // groups unbalanced.
                        composer.startReplaceGroup(-546945058);
                        String dialogTitle = StringResources.get(R.string.disable_auto_restore_screen_lock_dialog_title, composer);
                        String dialogMessage = StringResources.get(R.string.disable_auto_restore_screen_lock_dialog_msg, composer);
                        AutoRestoreNoPasscodeViewModel viewModel = fragment.getViewModel();
                        boolean changed = composer.changedInstance(viewModel);
                        // Remembered values are read in call order, so this read and the one for
                        // the confirm action must stay in this sequence. A new reference is built
                        // when the view model instance changed or the slot still holds the EMPTY
                        // marker, as on first composition; otherwise the cached one is reused.
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new MethodRefAction(0, viewModel, AutoRestoreNoPasscodeViewModel.class, "onDialogDismissed", "onDialogDismissed()V", 0, 22);
                            composer.updateRememberedValue(cached);
                        }
                        Action action = (Action) ((FunctionHandle) cached);
                        AutoRestoreNoPasscodeViewModel confirmViewModel = fragment.getViewModel();
                        boolean confirmChanged = composer.changedInstance(confirmViewModel);
                        Object confirmCached = composer.rememberedValue();
                        if (confirmChanged || confirmCached == empty) {
                            confirmCached = new MethodRefAction(0, confirmViewModel, AutoRestoreNoPasscodeViewModel.class, "onDisableDialogConfirmed", "onDisableDialogConfirmed()V", 0, 23);
                            composer.updateRememberedValue(confirmCached);
                        }
                        // Dismiss calls onDialogDismissed and confirm calls
                        // onDisableDialogConfirmed; the slot content is a variant-2 instance,
                        // which only tracks the screen.
                        ConfirmDialog.render(dialogTitle, dialogMessage, null, null, action, (Action) ((FunctionHandle) confirmCached), ComposableLambda2.rememberLambda(-39724453, new AutoRestoreNoPasscodeContent(fragment, 2), composer), composer, 1572864, 12);
                    } else {
                        composer.startReplaceGroup(-550199438);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 continueModifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f);
                    String continueLabel = StringResources.get(R.string.continue_button_label, composer);
                    ButtonStyle primaryStyle = ButtonStyle.PRIMARY;
                    AutoRestoreNoPasscodeViewModel viewModel = fragment.getViewModel();
                    boolean changed = composer.changedInstance(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        // The primary button calls onEnablePasscodeClicked; its cached reference
                        // follows the same rule as in variant 0, rebuilt when the view model
                        // instance changed or nothing was remembered yet.
                        cached = new MethodRefAction(0, viewModel, AutoRestoreNoPasscodeViewModel.class, "onEnablePasscodeClicked", "onEnablePasscodeClicked()V", 0, 20);
                        composer.updateRememberedValue(cached);
                    }
                    AlertButton.render(continueModifier, primaryStyle, continueLabel, (Action) ((FunctionHandle) cached), false, false, false, null, composer, 54, 496);
                    Modifier2 disableModifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f);
                    String disableLabel = StringResources.get(R.string.enrollment_autorestore_no_passcode_disable_screen_lock_button, composer);
                    AutoRestoreNoPasscodeViewModel disableViewModel = fragment.getViewModel();
                    boolean disableChanged = composer.changedInstance(disableViewModel);
                    Object disableCached = composer.rememberedValue();
                    if (disableChanged || disableCached == empty) {
                        // The secondary button calls onDisablePasscodeClicked; its remembered slot
                        // is the second one read in this block, so the two reads must not be
                        // swapped.
                        disableCached = new MethodRefAction(0, disableViewModel, AutoRestoreNoPasscodeViewModel.class, "onDisablePasscodeClicked", "onDisablePasscodeClicked()V", 0, 21);
                        composer.updateRememberedValue(disableCached);
                    }
                    AlertButton.render(disableModifier, ButtonStyle.SECONDARY, disableLabel, (Action) ((FunctionHandle) disableCached), false, false, false, null, composer, 54, 496);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Records the DISABLE_SCREEN_LOCK label against the view model; this body is
                    // the slot passed to ConfirmDialog.render from variant 0.
                    ScreenTracking.trackScreen(fragment.getViewModel(), ScreenLabel.DISABLE_SCREEN_LOCK, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

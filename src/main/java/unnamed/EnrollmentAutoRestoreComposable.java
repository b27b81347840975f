/*
 * Composable lambdas for the no-backup auto-restore enrollment screen, where index picks which
 * body runs. Body 0 draws a prompt with a title, body text and body 1 as its buttons. While the
 * view model's showDisableDialog value is true, it also shows a confirm dialog whose content is
 * body 2. Body 1 draws a primary continue button and a secondary skip button, and body 2 only
 * calls ScreenTracker.track with the disable-backup label. Each click handler is a bound reference
 * to a view model method, kept in the composer's remembered values so it is rebuilt only when the
 * view model changes.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupFragment;

public final class EnrollmentAutoRestoreComposable implements SuspendFunction2 {
  // 0: prompt screen with the disable dialog, 1: prompt buttons, other: disable dialog content
  public final int index;
  public final EnrollmentAutoRestoreNoBackupFragment fragment;

  public EnrollmentAutoRestoreComposable(EnrollmentAutoRestoreNoBackupFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int index = this.index;
    EmptyMarker empty = ComposerSentinels.EMPTY;
    UnitValue unit = UnitValue.INSTANCE;
    boolean fallback = false;
    EnrollmentAutoRestoreNoBackupFragment fragment = this.fragment;
    switch (index) {
      case 0:
        {
          UiComposer composer = (UiComposer) composerArg;
          int changed = (Integer) changedArg;
          // When the low two bits of changed equal 2, the composer may skip, and skipToGroupEnd
          // runs instead of the body.
          if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            // Read before the prompt is built; its value decides below whether the dialog group is
            // emitted.
            ObservedState dialogVisible =
                androidx.compose.runtime.d.a(fragment.getViewModel().showDisableDialog, composer);
            String title =
                StringResources.getString(R.string.enrollment_autorestore_no_backup_prompt_title, composer);
            String body =
                StringResources.getString(R.string.enrollment_autorestore_no_backup_prompt_body, composer);
            // Body 1 is wrapped as a composable block and passed as the prompt's button slot.
            ComposableBlock buttons =
                ComposableBlocks.create(975698738, new EnrollmentAutoRestoreComposable(fragment, 1), composer);
            PromptScreens.prompt(null, title, null, body, false, null, null, false, null,
                PromptDefaults.CONTENT, buttons, composer, 805306368, 501);
            if ((Boolean) dialogVisible.getValue()) {
              // Each branch starts a group with its own key, and both share the endGroup below, so
              // the structure stays balanced whether or not the dialog shows.
              composer.startGroup(1920490278);
              String dialogTitle =
                  StringResources.getString(R.string.disable_auto_restore_system_backup_dialog_title, composer);
              String dialogMessage =
                  StringResources.getString(R.string.disable_auto_restore_system_backup_dialog_msg, composer);
              NoBackupViewModel viewModel = fragment.getViewModel();
              // A new bound reference is built only when the view model differs from the last
              // composition or nothing was remembered yet; otherwise the stored one is reused, so
              // the handler keeps its identity.
              boolean viewModelChanged = composer.changed(viewModel);
              Object rememberedDismiss = composer.rememberedValue();
              if (viewModelChanged || rememberedDismiss == empty) {
                BoundFunctionReference reference = new BoundFunctionReference(0, viewModel,
                    NoBackupViewModel.class, "onDialogDismissed", "onDialogDismissed()V", 0, 17);
                composer.updateRememberedValue(reference);
                rememberedDismiss = reference;
              }
              // The remembered value is cast back to Action, so this slot must only ever hold
              // these references.
              Action onDismiss = (Action) (ReflectedFunction) rememberedDismiss;
              NoBackupViewModel confirmViewModel = fragment.getViewModel();
              boolean confirmViewModelChanged = composer.changed(confirmViewModel);
              Object rememberedConfirm = composer.rememberedValue();
              // The remembered slots are read in a fixed order, dismiss then confirm, and that
              // order must stay the same from one composition to the next.
              if (confirmViewModelChanged || rememberedConfirm == empty) {
                BoundFunctionReference reference = new BoundFunctionReference(0, confirmViewModel,
                    NoBackupViewModel.class, "onDisableDialogConfirmed", "onDisableDialogConfirmed()V", 0, 18);
                composer.updateRememberedValue(reference);
                rememberedConfirm = reference;
              }
              ConfirmDialogs.show(dialogTitle, dialogMessage, null, null, onDismiss,
                  (Action) (ReflectedFunction) rememberedConfirm,
                  ComposableBlocks.create(-1844210149, new EnrollmentAutoRestoreComposable(fragment, 2), composer),
                  composer, 1572864, 12);
            } else {
              composer.startGroup(1917324434);
            }
            composer.endGroup(false);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      case 1:
        {
          UiComposer composer = (UiComposer) composerArg;
          int changed = (Integer) changedArg;
          // fallback is never reassigned from false, so this is the same skip test as in body 0.
          if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            UiModifier continueModifier = androidx.compose.foundation.layout.b.d(modifierRoot, 1.0F);
            String continueLabel = StringResources.getString(R.string.continue_button_label, composer);
            NoBackupViewModel viewModel = fragment.getViewModel();
            boolean viewModelChanged = composer.changed(viewModel);
            Object rememberedEnable = composer.rememberedValue();
            if (viewModelChanged || rememberedEnable == empty) {
              BoundFunctionReference reference = new BoundFunctionReference(0, viewModel,
                  NoBackupViewModel.class, "onEnableBackupClicked", "onEnableBackupClicked()V", 0, 15);
              composer.updateRememberedValue(reference);
              rememberedEnable = reference;
            }
            Action onEnable = (Action) (ReflectedFunction) rememberedEnable;
            // Continue calls onEnableBackupClicked; the skip button below calls
            // onDisableBackupClicked, each through its own remembered slot.
            AlertButton.render(continueModifier, ButtonVariant.PRIMARY, continueLabel, onEnable, false, false,
                false, null, composer, 54, 496);
            UiModifier skipModifier = androidx.compose.foundation.layout.b.d(modifierRoot, 1.0F);
            String skipLabel = StringResources.getString(R.string.backup_adoption_skip, composer);
            NoBackupViewModel skipViewModel = fragment.getViewModel();
            boolean skipViewModelChanged = composer.changed(skipViewModel);
            Object rememberedDisable = composer.rememberedValue();
            if (skipViewModelChanged || rememberedDisable == empty) {
              BoundFunctionReference reference = new BoundFunctionReference(0, skipViewModel,
                  NoBackupViewModel.class, "onDisableBackupClicked", "onDisableBackupClicked()V", 0, 16);
              composer.updateRememberedValue(reference);
              rememberedDisable = reference;
            }
            Action onDisable = (Action) (ReflectedFunction) rememberedDisable;
            AlertButton.render(skipModifier, ButtonVariant.SECONDARY, skipLabel, onDisable, false, false,
                false, null, composer, 54, 496);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          UiComposer composer = (UiComposer) composerArg;
          int changed = (Integer) changedArg;
          if (composer.shouldCompose(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            // Body 2 is the dialog's content slot; it passes the view model and the disable-backup
            // label to ScreenTracker.
            ScreenTracker.track(fragment.getViewModel(), ScreenLabel.DISABLE_BACKUP, composer, 48);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
    }
  }
}

/*
 * Compose UI for the CA pinning setting, plus a mapper from step UI components to tracking button
 * types. CaPinningSettings collects three boolean flows from a ToggleStateHolder, wraps four of
 * its methods as remembered callbacks, and passes everything to CaPinningDialogs. CaPinningDialogs
 * draws a lazy column with the toggle and shows the disable-confirmation and restart-required
 * dialogs as their flags say. Both methods use the composer's restart groups and dirty bit masks
 * to skip work when inputs are unchanged. Each one registers a lambda that recomposes it with the
 * same arguments.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.steps.ui.components.ActionButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CancelButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.ClickableStackComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CompleteButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.MdocComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent;
import com.jalrador.sdk2.inquiry.tracking.model.UiStepButtonType;

public abstract class CaPinningComposables {
  public static final void CaPinningSettings(final ToggleStateHolder toggleStateHolder, Composer composer, final int changed) {
    composer.startRestartGroup(515890238);
    // The holder's slot reads 4 when its instance changed and 2 when not, merged with the caller's
    // bits. The body is skipped only when the low two bits equal 2.
    int dirty = (composer.changedInstance(toggleStateHolder) ? 4 : 2) | changed;
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      StateFlow enabledState = StateCollector.collect(toggleStateHolder.enabledFlow, composer);
      StateFlow visibleState = StateCollector.collect(toggleStateHolder.disableDialogVisibleFlow, composer);
      StateFlow loadingState = StateCollector.collect(toggleStateHolder.restartRequiredDialogVisibleFlow, composer);
      boolean enabled = (Boolean) enabledState.getValue();
      boolean visible = (Boolean) visibleState.getValue();
      boolean loading = (Boolean) loadingState.getValue();
      boolean changedHolder = composer.changedInstance(toggleStateHolder);
      // The remembered slots are read in call order, so these four remember blocks must keep their
      // sequence. A callback is rebuilt only when the holder instance changes or its slot is still
      // empty.
      Object object2 = composer.rememberedValue();
      EmptyValue empty = ComposerDefaults.EMPTY;
      if (changedHolder || object2 == empty) {
        // The reference targets onCaPinningEnabledChange, which takes one boolean, and becomes the
        // toggle callback.
        DispatchingLambda reference = new DispatchingLambda(1, toggleStateHolder, ToggleStateHolder.class, "onCaPinningEnabledChange", "onCaPinningEnabledChange(Z)V", 0, 9);
        composer.updateRememberedValue(reference);
        object2 = reference;
      }
      Function1 onToggle = (Function1) (CallableReference) object2;
      changedHolder = composer.changedInstance(toggleStateHolder);
      Object object3 = composer.rememberedValue();
      if (changedHolder || object3 == empty) {
        DispatchingAction reference = new DispatchingAction(0, toggleStateHolder, ToggleStateHolder.class, "onDisableDialogDismissed", "onDisableDialogDismissed()V", 0, 17);
        composer.updateRememberedValue(reference);
        object3 = reference;
      }
      Action onDisableDismissed = (Action) (CallableReference) object3;
      changedHolder = composer.changedInstance(toggleStateHolder);
      Object object4 = composer.rememberedValue();
      if (changedHolder || object4 == empty) {
        DispatchingAction reference = new DispatchingAction(0, toggleStateHolder, ToggleStateHolder.class, "onDisableDialogConfirmed", "onDisableDialogConfirmed()V", 0, 18);
        composer.updateRememberedValue(reference);
        object4 = reference;
      }
      Action onDisableConfirmed = (Action) (CallableReference) object4;
      changedHolder = composer.changedInstance(toggleStateHolder);
      Object object5 = composer.rememberedValue();
      if (changedHolder || object5 == empty) {
        DispatchingAction reference = new DispatchingAction(0, toggleStateHolder, ToggleStateHolder.class, "onRestartRequiredDialogDismissed",
            "onRestartRequiredDialogDismissed()V", 0, 19);
        composer.updateRememberedValue(reference);
        object5 = reference;
      }
      CaPinningDialogs(enabled, visible, loading, onToggle, onDisableDismissed, onDisableConfirmed, (Action) (CallableReference) object5, null, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing read here can change. Otherwise the stored block
    // replays this call with the same holder and flags.
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new ComposeLambdaDispatcher(changed, 11, toggleStateHolder);
    }
  }

  public static final void CaPinningDialogs(boolean enabled, boolean disableDialogVisible, boolean restartRequiredDialogVisible, Function1 onToggle, Action onDisableDismissed, Action onDisableConfirmed, Action onRestartDismissed, Modifier modifier, Composer composer, int changed) {
    // These getClass calls throw at once on a null callback, before any group is opened.
    onToggle.getClass();
    onDisableDismissed.getClass();
    onDisableConfirmed.getClass();
    onRestartDismissed.getClass();
    composer.startRestartGroup(-2110292251);
    // Each parameter gets its own bit field: the higher value when the composer reports a change,
    // the lower one when not. The fixed 12582912 fills the modifier's field.
    int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(disableDialogVisible) ? 32 : 16)
        | (composer.changed(restartRequiredDialogVisible) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
        | (composer.changedInstance(onDisableDismissed) ? 16384 : 8192) | (composer.changedInstance(onDisableConfirmed) ? 131072 : 65536)
        | (composer.changedInstance(onRestartDismissed) ? 1048576 : 524288) | 12582912;
    Modifier modifier2;
    // The body is skipped only if bit 0 is clear and the masked bits equal 4793490, the pattern
    // where every parameter is unchanged.
    if (composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
      Modifier listModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.c,
          ((ColorPalette) composer.consume(ColorTokens.LightPalette)).backgroundColor, DefaultShapes.RECTANGLE),
          DimensionResources.dimension(R.dimen.spacing_2, composer), 0.0F, 2);
      float itemSpacing = DimensionResources.dimension(R.dimen.spacing_1, composer);
      SpacedArrangement arrangement = new SpacedArrangement(itemSpacing, true, new ArrangementAlignment(4));
      // List content is rebuilt when enabled changed (dirty & 0xe is 4) or onToggle changed (dirty
      // & 0x1c00 is 2048). For example, flipping enabled gives 4 in the low field and forces a new
      // CaPinningListContent.
      int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : 1);
      Object object = composer.rememberedValue();
      if (invalid != 0 || object == ComposerDefaults.EMPTY) {
        object = new CaPinningListContent(enabled, onToggle);
        composer.updateRememberedValue(object);
      }
      LazyLists.column(0, 494, null, null, arrangement, composer, null, (Function1) object, null, listModifier, null, false);
      // Each branch opens a replace group and the single endGroup below closes it, so the group
      // structure stays balanced whether or not the dialog is shown.
      if (disableDialogVisible) {
        composer.startReplaceGroup(2016441743);
        String disableDialogTitle = StringResources.string(R.string.ca_pinning_disable_dialog_title, composer);
        String disableDialogBody = StringResources.string(R.string.ca_pinning_disable_dialog_body, composer);
        String disableDialogConfirm = StringResources.string(R.string.ca_pinning_disable_dialog_confirm, composer);
        String disableDialogCancel = StringResources.string(R.string.cancel, composer);
        // The mask 0x7e000 passes on only the change bits of onDisableDismissed and
        // onDisableConfirmed, the two callbacks this dialog receives.
        ConfirmDialogs.show(disableDialogTitle, disableDialogBody, disableDialogConfirm, disableDialogCancel, onDisableDismissed, onDisableConfirmed, null, composer, dirty & 0x7e000, 64);
      } else {
        composer.startReplaceGroup(2012521917);
      }
      composer.endGroup(false);
      if (restartRequiredDialogVisible) {
        composer.startReplaceGroup(2016910122);
        long restartDialogBodyColor = ResourceUtils.resolveColor(R.color.text_color, composer);
        long restartDialogBackgroundColor = ResourceUtils.resolveColor(R.color.background, composer);
        // Shifting right by 18 moves onRestartDismissed's field to the low bits: 1048576 becomes 4
        // (changed) and 524288 becomes 2 (unchanged). The & 0xe keeps just that field.
        AlertDialogs.dialog(onRestartDismissed, ComposableLambda2.remember(2006990191, new DialogContent(onRestartDismissed, 8), composer), null, null, DialogSingletons.TITLE, DialogSingletons.TEXT, null, restartDialogBackgroundColor, 0L, 0L, restartDialogBodyColor, null, composer, dirty >> 18 & 0xe | 0x1b0030, 13980);
      } else {
        composer.startReplaceGroup(2012521917);
      }
      composer.endGroup(false);
      // When the body runs, the restart lambda gets Modifiers.EMPTY; when skipped, it gets the
      // modifier that was passed in.
      modifier2 = Modifiers.EMPTY;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new DialogsRecomposer(enabled, disableDialogVisible, restartRequiredDialogVisible, onToggle, onDisableDismissed, onDisableConfirmed, onRestartDismissed, modifier2, changed);
    }
  }

  /**
   * Returns the tracking button type for eight component classes, checked in this order, and null
   * for any other component. A null component throws at getClass.
   */
  public static final UiStepButtonType toButtonType(UiComponent component) {
    component.getClass();
    if (component instanceof ActionButtonComponent) {
      return UiStepButtonType.ACTION;
    }
    if (component instanceof CompleteButtonComponent) {
      return UiStepButtonType.COMPLETE;
    }
    if (component instanceof SubmitButtonComponent) {
      return UiStepButtonType.SUBMIT;
    }
    if (component instanceof CancelButtonComponent) {
      return UiStepButtonType.CANCEL;
    }
    if (component instanceof ClickableStackComponent) {
      return UiStepButtonType.CLICKABLE_STACK;
    }
    if (component instanceof VerifyPersonaButtonComponent) {
      return UiStepButtonType.REUSABLE_PERSONA;
    }
    if (component instanceof GovernmentIdNfcScanComponent) {
      return UiStepButtonType.NFC;
    }
    if (component instanceof MdocComponent) {
      return UiStepButtonType.MDOC;
    }
    return null;
  }
}

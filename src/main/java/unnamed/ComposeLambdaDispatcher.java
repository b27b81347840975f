/*
 * Implements a single two-argument function whose behaviour is chosen by an integer branch fixed
 * at construction and applied to one captured target object. Most branches are composable content
 * bodies. They receive a UiComposer and a changed-flags int, run or skip their group, cache
 * callbacks built from the target's view model in the composer's remembered slots, and then call
 * one screen renderer. The other branches are plain helpers: a rectangle hit test, a
 * time-constraint filter, FileProvider URI building, save-list validation, event routing and rule
 * evaluation over a list of items. Within a branch, each rememberedValue call reads the next slot,
 * so the order of the remember blocks must stay the same across compositions.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.FileProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.restore.bluetooth.AccountTransferFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountQrScanFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerViewModel;
import com.welsarix.duomobile.ui.ca_pinning.CaPinningFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAlmostThereFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupOrPasscodeFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentPracticeDenySuccessFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentStepFragment;
import com.welsarix.duomobile.ui.feature_config.OverridesFragment;
import com.welsarix.duomobile.ui.offline_scan.BluetoothEnablementForScanFragment;
import com.welsarix.duomobile.ui.push.CheckPushFragment;
import com.welsarix.duomobile.ui.push.PushBluetoothEnablementFragment;
import com.welsarix.duomobile.ui.restore.autorestore.AutoRestoreSettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Two-argument lambda whose body is selected by {@code branch}; {@code target} is the captured value.
 */
public final class ComposeLambdaDispatcher implements BinaryFunction {

    /**
     * Selects the case run by invoke. Cases 0 to 28 are explicit. Any other value, including
     * negatives, falls to the default branch, which expects a PushBluetoothEnablementFragment as
     * the target.
     */
    public final int branch;
    /**
     * Captured value that each branch casts to the type it needs. A target of the wrong type for
     * the chosen branch fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    /**
     * The first argument is ignored and branch is not range-checked, so an out-of-range value
     * silently selects the default branch.
     */
    public ComposeLambdaDispatcher(int unusedFlags, int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    /**
     * Same result as the three-argument constructor, with the target first. Both forms store the
     * target without copying it.
     */
    public ComposeLambdaDispatcher(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    /**
     * Always selects branch 26, which renders the action's label, icon and badge as a menu entry.
     */
    public ComposeLambdaDispatcher(NavigationAction2 action) {
        branch = 26;
        target = action;
    }

    /**
     * The meaning of first and second depends on branch. In composable branches first is the
     * composer and second is the boxed changed-flags int. Those branches return
     * UnitValue.INSTANCE. Helper branches return their computed value, which may be null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (branch) {
            // The second argument is ignored here. The flags come from
            // MiscUtils.interleaveBits(1), so this body renders whenever invoked, with no skip
            // check of its own.
            case 0: {
                EventChannel channel = (EventChannel) target;
                UiComposer composer = (UiComposer) first;
                AnimationUtils2.DisplayText(channel, composer, MiscUtils.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                AccountTransferFragment fragment = (AccountTransferFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                // Passes bit 0 of the flags and whether the two low bits differ from 2. For flags
                // 2 the second value is false and bit 0 is clear; for flags 3 both are set. When
                // shouldExecute is false, the else path must call skipToGroupEnd so the composer's
                // group bookkeeping stays balanced.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    NavigationFactory factory = NavControllers.find(fragment).getFactory();
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    // Reuses the cached close action unless the fragment instance changed or the
                    // slot is still empty. This hands the renderer the same callback object across
                    // recompositions.
                    Object action = composer.rememberedValue();
                    if (fragmentChanged || action == ComposerSentinels.EMPTY) {
                        action = new IndexedFragmentAction(fragment, 2);
                        composer.updateRememberedValue(action);
                    }
                    // The first and last arguments are passed as null and 0. The factory is looked
                    // up from the fragment's nav controller on every execution rather than being
                    // remembered.
                    AccountTransferScreen.render(null, factory, (NullaryFunction) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Draws the captured bitmap as a tinted QR image. The tint is resolved from a
                // theme colour on each run, so the colour filter is rebuilt every time while the
                // model is cached.
                BitmapHolder holder = (BitmapHolder) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Bitmap bitmap = holder.bitmap;
                    AndroidBitmapImage image = new AndroidBitmapImage(bitmap);
                    long tint = ResourceUtils.resolveColor(R.color.max_contrast_foreground, composer);
                    TintColorFilter colorFilter = new TintColorFilter(tint, 5);
                    ImageAlignment alignment = Alignments.DEFAULT;
                    // A new AndroidBitmapImage is built on every run. Whether the cached
                    // QrCodeModel is reused depends on how composer.changed compares this new
                    // wrapper with the stored one.
                    boolean imageChanged = composer.changed(image);
                    Object remembered = composer.rememberedValue();
                    if (imageChanged || remembered == ComposerSentinels.EMPTY) {
                        // Example: width 200 and height 100 give size 0x000000C8_00000064. Masking
                        // the height with 0xffffffffL stops a negative int from sign-extending
                        // into the width bits.
                        int width = bitmap.getWidth();
                        // Width in the high 32 bits, height in the low 32 bits.
                        long size = 0xffffffffL & bitmap.getHeight() | (long) width << 32;
                        QrCodeModel qrCodeModel = new QrCodeModel(image, size);
                        remembered = qrCodeModel;
                        // Scale is set to 1 on the fresh model before it is stored, so a cached
                        // model keeps whatever scale it had when it was created.
                        qrCodeModel.scale = 1;
                        composer.updateRememberedValue(remembered);
                    }
                    // The fixed "QR Code" string, the default alignment and content scale, and
                    // alpha 1.0F are passed along with the cached model and this run's colour
                    // filter.
                    QrCodeComposables.DrawQrCode((QrCodeModel) remembered, "QR Code", ModifierCompanion.INSTANCE, alignment,
                            ContentScales.DEFAULT, 1.0F, colorFilter, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                AddAccountActivationFragment fragment = (AddAccountActivationFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    AddAccountListItem listItem = fragment.getViewModel().listItem;
                    AddAccountListItem currentItem = fragment.getViewModel().listItem;
                    int helpText;
                    // The help string depends on the list item's subtype. Any subtype other than
                    // the three checked here goes to Assertions.noWhenBranchMatched. If that call
                    // returns, invoke returns null without rendering, instead of
                    // UnitValue.INSTANCE.
                    if (currentItem instanceof AddAccountListItem.Duo) {
                        helpText = R.string.activation_code_help_duo;
                    } else {
                        if (!(currentItem instanceof AddAccountListItem.ReactivateThirdParty)
                                && !(currentItem instanceof AddAccountListItem.ThirdParty)) {
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                        helpText = R.string.activation_code_help_third_party;
                    }
                    LiveValue loading = fragment.getViewModel().loading;
                    AddAccountActivationViewModel viewModel = fragment.getViewModel();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onNextClicked = composer.rememberedValue();
                    // Creates a one-argument reference to onNextClicked bound to this view-model
                    // instance. It is cached until changedInstance reports a different view model.
                    if (viewModelChanged || onNextClicked == ComposerSentinels.EMPTY) {
                        UnaryMethodReference reference = new UnaryMethodReference(1, viewModel, AddAccountActivationViewModel.class,
                                "onNextClicked", "onNextClicked(Ljava/lang/String;)V", 0, 3);
                        composer.updateRememberedValue(reference);
                        onNextClicked = reference;
                    }
                    LiveValue state = fragment.getViewModel().state;
                    // The loading and state live values are passed through unread, so the renderer
                    // observes them itself.
                    AddAccountComposables.renderActivationScreen(null, listItem, helpText, (UnaryFunction) onNextClicked,
                            loading, state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                AddAccountQrScanFragment fragment = (AddAccountQrScanFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The scan state is collected through the composer, and its current value is
                    // read once below when ScanScreen is called.
                    CollectedState scanState = StateCollector.collectAsState(fragment.getViewModel().scanState, composer);
                    ViewModelContext context = fragment.getViewModel().context;
                    AddAccountQrScanViewModel barcodeViewModel = fragment.getViewModel();
                    // Four callbacks follow, each keyed on the identity of the view model returned
                    // at that moment and stored in its own slot. Reordering these blocks would
                    // swap cached callbacks between parameters on the next composition.
                    boolean barcodeChanged = composer.changedInstance(barcodeViewModel);
                    Object onBarcodeResult = composer.rememberedValue();
                    if (barcodeChanged || onBarcodeResult == ComposerSentinels.EMPTY) {
                        UnaryMethodReference reference = new UnaryMethodReference(1, barcodeViewModel, AddAccountQrScanViewModel.class,
                                "onBarcodeResult",
                                "onBarcodeResult(Lcom/journeyapps/barcodescanner/BarcodeResult;)V", 0, 5);
                        composer.updateRememberedValue(reference);
                        onBarcodeResult = reference;
                    }
                    AddAccountQrScanViewModel tryAgainViewModel = fragment.getViewModel();
                    boolean tryAgainChanged = composer.changedInstance(tryAgainViewModel);
                    Object onTryAgain = composer.rememberedValue();
                    if (tryAgainChanged || onTryAgain == ComposerSentinels.EMPTY) {
                        NullaryMethodReference reference = new NullaryMethodReference(0, tryAgainViewModel,
                                AddAccountQrScanViewModel.class, "handleBadQrCodeTryAgain", "handleBadQrCodeTryAgain()V", 0, 2);
                        composer.updateRememberedValue(reference);
                        onTryAgain = reference;
                    }
                    AddAccountQrScanViewModel settingsViewModel = fragment.getViewModel();
                    boolean settingsChanged = composer.changedInstance(settingsViewModel);
                    Object onUpdateSettings = composer.rememberedValue();
                    if (settingsChanged || onUpdateSettings == ComposerSentinels.EMPTY) {
                        NullaryMethodReference reference = new NullaryMethodReference(0, settingsViewModel,
                                AddAccountQrScanViewModel.class, "onUpdateSettingsClick", "onUpdateSettingsClick()V", 0, 3);
                        composer.updateRememberedValue(reference);
                        onUpdateSettings = reference;
                    }
                    AddAccountQrScanViewModel analyticsViewModel = fragment.getViewModel();
                    boolean analyticsChanged = composer.changedInstance(analyticsViewModel);
                    Object logCameraEvent = composer.rememberedValue();
                    if (analyticsChanged || logCameraEvent == ComposerSentinels.EMPTY) {
                        UnaryMethodReference reference = new UnaryMethodReference(1, analyticsViewModel, AddAccountQrScanViewModel.class,
                                "logCameraAnalyticEvent", "logCameraAnalyticEvent(Z)V", 0, 6);
                        composer.updateRememberedValue(reference);
                        logCameraEvent = reference;
                    }
                    // The trailing integers are passed as given. Every optional parameter not
                    // needed here is null.
                    ScanScreenKt.ScanScreen(null, (JsState) scanState.getValue(), null, context, (UnaryFunction) onBarcodeResult,
                            (NullaryFunction) onTryAgain, (NullaryFunction) onUpdateSettings, (UnaryFunction) logCameraEvent,
                            null, null, null, null, composer, 0, 0, 7941);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                AddAccountTypePickerFragment fragment = (AddAccountTypePickerFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Reads the current value of the search results once per execution and casts
                    // it to List. It is passed to the renderer without being copied.
                    List searchResults = (List) fragment.getViewModel().searchResults.getValue();
                    AddAccountTypePickerViewModel otherViewModel = fragment.getViewModel();
                    boolean otherChanged = composer.changedInstance(otherViewModel);
                    Object onOtherAccount = composer.rememberedValue();
                    if (otherChanged || onOtherAccount == ComposerSentinels.EMPTY) {
                        UnaryMethodReference reference = new UnaryMethodReference(1, otherViewModel, AddAccountTypePickerViewModel.class,
                                "onOtherAccountClicked", "onOtherAccountClicked(Ljava/lang/String;)V", 0, 7);
                        composer.updateRememberedValue(reference);
                        onOtherAccount = reference;
                    }
                    AddAccountTypePickerViewModel qrViewModel = fragment.getViewModel();
                    boolean qrChanged = composer.changedInstance(qrViewModel);
                    Object onQrCodeRow = composer.rememberedValue();
                    if (qrChanged || onQrCodeRow == ComposerSentinels.EMPTY) {
                        NullaryMethodReference reference = new NullaryMethodReference(0, qrViewModel,
                                AddAccountTypePickerViewModel.class, "onQrCodeRowClick", "onQrCodeRowClick()V", 0, 4);
                        composer.updateRememberedValue(reference);
                        onQrCodeRow = reference;
                    }
                    AddAccountTypePickerViewModel typeViewModel = fragment.getViewModel();
                    boolean typeChanged = composer.changedInstance(typeViewModel);
                    Object onAccountType = composer.rememberedValue();
                    if (typeChanged || onAccountType == ComposerSentinels.EMPTY) {
                        // A two-argument reference, so the picker can report both the chosen list
                        // item and a string to onAccountTypeClicked.
                        BinaryMethodReference reference = new BinaryMethodReference(2, typeViewModel,
                                AddAccountTypePickerViewModel.class, "onAccountTypeClicked",
                                "onAccountTypeClicked(Lcom/welsarix/duomobile/ui/add_account/AddAccountListItem;Ljava/lang/String;)V",
                                0, 0);
                        composer.updateRememberedValue(reference);
                        onAccountType = reference;
                    }
                    // Receives the three cached callbacks in the order QR row, other account, then
                    // account type. This differs from the order in which they were remembered
                    // above.
                    AddAccountComposables2.searchResults(null, searchResults, (NullaryFunction) onQrCodeRow,
                            (UnaryFunction) onOtherAccount, (BinaryFunction) onAccountType, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Hit test between two RectF values. Mode 11 asks whether the rectangles overlap.
                // Any other mode asks whether the centre of the first lies inside the second, with
                // the left and top edges inclusive and the right and bottom edges exclusive.
                Log2 log = (Log2) target;
                RectBounds firstBounds = OffsetUtils.toRect((RectF) first);
                RectBounds secondBounds = OffsetUtils.toRect((RectF) second);
                boolean matches;
                switch (log.mode) {
                    case 11:
                        matches = firstBounds.overlaps(secondBounds);
                        break;
                    default: {
                        // The center is packed as two float bit patterns: x high, y low.
                        long center = firstBounds.getCenter();
                        float centerX = Float.intBitsToFloat((int) (center >> 32));
                        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                        // Example: first rect (0,0,10,10) has centre (5,5). Against second
                        // (5,0,20,20), centerX 5 >= left 5 and 5 < 20, so it matches. Against
                        // second (0,0,5,5), 5 < right 5 fails, so it does not.
                        boolean rightOfLeft = centerX >= secondBounds.left;
                        // Non-short-circuit & evaluates all four comparisons, but the boolean
                        // result is the same as with &&.
                        matches = centerX < secondBounds.right & rightOfLeft & centerY >= secondBounds.top
                                & centerY < secondBounds.bottom;
                        break;
                    }
                }
                // The result is a boxed Boolean, unlike the Unit result of the composable
                // branches.
                return matches;
            }
            case 7: {
                AutoRestoreSettingsFragment fragment = (AutoRestoreSettingsFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The view model is read through its lazy holder on each execution and cast
                    // for the screen.
                    AutoRestoreComposables.AutoRestoreScreen(null, (ToggleViewModel) fragment.viewModel.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                // Returns the given Long when the constraint allows it, otherwise null. First is
                // ignored. A null second throws NullPointerException when unboxed.
                TimeConstraint constraint = (TimeConstraint) target;
                Long value = (Long) second;
                return TimeConstraints.allows(constraint, value.longValue()) ? value : null;
            }
            case 9: {
                BluetoothEnablementForScanFragment fragment = (BluetoothEnablementForScanFragment) target;
                // The requirement view model is fetched from this lazy holder three times below.
                // Each read keys its own remembered callback.
                LazyValue requirementViewModelLazy = fragment.requirementViewModel;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Seven remembered values follow, in a fixed slot order. All except
                    // onPermission are keyed on a view model's identity; onPermission is keyed on
                    // the fragment.
                    RequirementEnablementViewModel fetchViewModel = (RequirementEnablementViewModel) requirementViewModelLazy.getValue();
                    boolean fetchChanged = composer.changedInstance(fetchViewModel);
                    Object fetchState = composer.rememberedValue();
                    if (fetchChanged || fetchState == ComposerSentinels.EMPTY) {
                        fetchState = new NullaryMethodReference(0, fetchViewModel, RequirementEnablementViewModel.class,
                                "fetchEnablementState",
                                "fetchEnablementState()Lcom/welsarix/duomobile/ui/requirement_enablement/RequirementEnablementHelperViewModel$EnablementState;",
                                0, 12);
                        composer.updateRememberedValue(fetchState);
                    }
                    BluetoothViewModel dismissViewModel = fragment.getViewModel();
                    boolean dismissChanged = composer.changedInstance(dismissViewModel);
                    Object dismiss = composer.rememberedValue();
                    if (dismissChanged || dismiss == ComposerSentinels.EMPTY) {
                        dismiss = new NullaryMethodReference(0, dismissViewModel, BluetoothViewModel.class, "dismiss", "dismiss()V", 0, 13);
                        composer.updateRememberedValue(dismiss);
                    }
                    BluetoothViewModel linkViewModel = fragment.getViewModel();
                    boolean linkChanged = composer.changedInstance(linkViewModel);
                    Object linkClick = composer.rememberedValue();
                    if (linkChanged || linkClick == ComposerSentinels.EMPTY) {
                        linkClick = new NullaryMethodReference(0, linkViewModel, BluetoothViewModel.class, "handleLinkClick",
                                "handleLinkClick()V", 0, 14);
                        composer.updateRememberedValue(linkClick);
                    }
                    BluetoothViewModel secondDismissViewModel = fragment.getViewModel();
                    boolean secondDismissChanged = composer.changedInstance(secondDismissViewModel);
                    Object secondDismiss = composer.rememberedValue();
                    // This second dismiss reference is cached in a separate slot from the first.
                    // It is passed to a different PermissionScreen parameter, so each parameter
                    // keeps its own stable object.
                    if (secondDismissChanged || secondDismiss == ComposerSentinels.EMPTY) {
                        secondDismiss = new NullaryMethodReference(0, secondDismissViewModel, BluetoothViewModel.class, "dismiss",
                                "dismiss()V", 0, 15);
                        composer.updateRememberedValue(secondDismiss);
                    }
                    RequirementEnablementViewModel settingsViewModel = (RequirementEnablementViewModel) requirementViewModelLazy.getValue();
                    boolean settingsChanged = composer.changedInstance(settingsViewModel);
                    Object launchSettings = composer.rememberedValue();
                    if (settingsChanged || launchSettings == ComposerSentinels.EMPTY) {
                        launchSettings = new NullaryMethodReference(0, settingsViewModel, RequirementEnablementViewModel.class,
                                "launchAppSettingsExternally", "launchAppSettingsExternally()V", 0, 16);
                        composer.updateRememberedValue(launchSettings);
                    }
                    RequirementEnablementViewModel promptViewModel = (RequirementEnablementViewModel) requirementViewModelLazy.getValue();
                    boolean promptChanged = composer.changedInstance(promptViewModel);
                    Object markPromptShown = composer.rememberedValue();
                    if (promptChanged || markPromptShown == ComposerSentinels.EMPTY) {
                        // Two-argument reference for markPermissionPromptShown(boolean, boolean).
                        markPromptShown = new BinaryMethodReference(2, promptViewModel, RequirementEnablementViewModel.class,
                                "markPermissionPromptShown", "markPermissionPromptShown(ZZ)V", 0, 3);
                        composer.updateRememberedValue(markPromptShown);
                    }
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object onPermission = composer.rememberedValue();
                    if (fragmentChanged || onPermission == ComposerSentinels.EMPTY) {
                        // Built from the fragment rather than a view model, so it is rebuilt only
                        // when the fragment instance changes.
                        onPermission = new PermissionDispatcher(fragment, 2);
                        composer.updateRememberedValue(onPermission);
                    }
                    // Note that secondDismiss is passed before dismiss. Keep the parameter order
                    // in step with the remember slots when editing either.
                    PermissionScreenKt.PermissionScreen((NullaryFunction) fetchState, (NullaryFunction) secondDismiss,
                            (NullaryFunction) dismiss, (NullaryFunction) linkClick, PermissionColors.DEFAULT,
                            (NullaryFunction) launchSettings, (BinaryFunction) markPromptShown, (NullaryFunction) onPermission,
                            null, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                CaPinningFragment fragment = (CaPinningFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Renders the CA pinning settings from the fragment's lazily held view model.
                    CaPinningComposables.CaPinningSettings((ToggleStateHolder) fragment.viewModel.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                ToggleStateHolder holder = (ToggleStateHolder) target;
                UiComposer composer = (UiComposer) first;
                // Renders the same settings directly from a captured holder, with flags from
                // MiscUtils.interleaveBits(1). The second argument is ignored.
                CaPinningComposables.CaPinningSettings(holder, composer, MiscUtils.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                CheckPushFragment fragment = (CheckPushFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The live value itself is passed so the renderer can observe it.
                    // proximityActive is true only when its current value equals Boolean.TRUE, so
                    // null and false both give false.
                    LiveValue proximityState = fragment.getViewModel().proximityState;
                    boolean proximityActive = Objects2.areEqual(fragment.getViewModel().proximityState.getValue(), Boolean.TRUE);
                    TransactionApprovalViewModel viewModel = fragment.getViewModel();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object announcement = composer.rememberedValue();
                    if (viewModelChanged || announcement == ComposerSentinels.EMPTY) {
                        UnaryMethodReference reference = new UnaryMethodReference(1, viewModel, TransactionApprovalViewModel.class,
                                "accessibilityAnnouncement", "accessibilityAnnouncement(Ljava/lang/String;)V", 0, 13);
                        composer.updateRememberedValue(reference);
                        announcement = reference;
                    }
                    // Only the live value, the active flag, the announcement callback and the
                    // composer carry data. The remaining arguments are null or zero with fixed
                    // trailing ints.
                    AddAccountComposables2.proximityStatus(null, 0L, null, null, null, null, proximityState, proximityActive,
                            (UnaryFunction) announcement, composer, 0, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                // Routes second by type and ignores first. The three checks are independent ifs,
                // so an object implementing several of these types is handled by each matching
                // block in turn.
                AccountCardViewModel viewModel = (AccountCardViewModel) target;
                if (second instanceof Event) {
                    Event event = (Event) second;
                    EventSet entries = (EventSet) viewModel.trackedEntries;
                    // The tracking set is created on the first Event and stored back on the view
                    // model, so later events are added to that same set.
                    if (entries == null) {
                        EventSet emptySet = EventSets.EMPTY;
                        entries = new EventSet();
                        viewModel.trackedEntries = entries;
                    }
                    // The event is recorded before the observer is notified. The observer
                    // therefore sees the set already containing the event.
                    entries.add(event);
                    ((EventObserver) viewModel.entryObserver).onEvent(event);
                }
                if (second instanceof ViewFactory) {
                    viewModel.attach((ViewFactory) second);
                }
                // A DispatchState is finished here after any Event or ViewFactory handling above
                // has run for the same object.
                if (second instanceof DispatchState) {
                    ((DispatchState) second).finish();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                SelectionHandleState selectionState = (SelectionHandleState) target;
                UiComposer composer = (UiComposer) first;
                // Renders the captured selection state with flags from
                // MiscUtils.interleaveBits(1). The second argument is ignored.
                SelectionComposables.render(selectionState, composer, MiscUtils.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 15: {
                DialogController dialogController = (DialogController) target;
                UiComposer composer = (UiComposer) first;
                // Same pattern for the captured dialog controller.
                DialogComposables.render(dialogController, composer, MiscUtils.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Plays a raw Lottie animation whose layers are recoloured from two colour maps,
                // using the ComposeView's context for resource and theme lookup.
                View view = (ComposeView) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    CompositionResult compositionResult = LottieResource.load(new LottieSpec(R.raw.almost_there), composer);
                    // Progress is derived from the composition's current value, which may not have
                    // loaded yet on early frames.
                    AnimationProgress progress = LottieCompositions.animate((AnimationComposition) compositionResult.getValue(), composer, 958);
                    Context context = view.getContext();
                    Map primaryColors = ColorMaps.primaryColors;
                    ArrayList entries = new ArrayList<>();
                    // Each primary-colour entry becomes property 1 on the layer path "**" plus its
                    // key, and each secondary entry becomes property 2. Every colour resource is
                    // resolved against the view's current theme on each execution.
                    for (Map.Entry entry : (Set<Map.Entry>) ColorMaps.primaryColors.entrySet()) {
                        String key = (String) entry.getKey();
                        int colorRes = ((Number) entry.getValue()).intValue();
                        PointF origin = PointMaps.ORIGIN;
                        Integer property = 1;
                        LayerKeyPath keyPath = new LayerKeyPath("**", key);
                        Integer color = context.getResources().getColor(colorRes, context.getTheme());
                        entries.add(new ColorEntry(property, keyPath, color));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) ColorMaps.secondaryColors.entrySet()) {
                        String key = (String) entry.getKey();
                        int colorRes = ((Number) entry.getValue()).intValue();
                        PointF origin = PointMaps.ORIGIN;
                        Integer property = 2;
                        LayerKeyPath keyPath = new LayerKeyPath("**", key);
                        Integer color = context.getResources().getColor(colorRes, context.getTheme());
                        entries.add(new ColorEntry(property, keyPath, color));
                    }
                    // The list is turned into an array and copied. The copy is hashed below and
                    // wrapped when the cache is rebuilt.
                    ColorEntry[] entryArray = (ColorEntry[]) entries.toArray(new ColorEntry[0]);
                    ColorEntry[] entryCopy = Arrays.copyOf(entryArray, entryArray.length);
                    // Two nested groups with fixed keys surround the cached ColorEntries. They
                    // must be closed by the two endGroup calls below before any other composer
                    // work.
                    composer.startGroup(-395574495);
                    // The cache is keyed on Arrays.hashCode of the entries rather than the list's
                    // identity. A freshly built list with the same hash reuses the cached
                    // ColorEntries; whether equal contents give the same hash depends on
                    // ColorEntry's hashCode.
                    int hashCode = Arrays.hashCode(entryCopy);
                    composer.startGroup(34468001);
                    boolean hashChanged = composer.changedInt(hashCode);
                    Object remembered = composer.rememberedValue();
                    if (hashChanged || remembered == ComposerSentinels.EMPTY) {
                        List entryList = ArrayUtils.asList(entryCopy);
                        remembered = new ColorEntries(entryList);
                        composer.updateRememberedValue(remembered);
                    }
                    ColorEntries colorEntries = (ColorEntries) remembered;
                    // The groups close in reverse order of opening, inner first.
                    composer.endGroup(false);
                    composer.endGroup(false);
                    // The modifier is built from ModifierCompanion.INSTANCE and the animation-size
                    // dimension resolved for this composer.
                    UiModifier modifier = androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE,
                            DimenResolver.resolve(R.dimen.enrollment_almost_there_animation_size, composer));
                    AnimationComposition composition = (AnimationComposition) compositionResult.getValue();
                    boolean progressChanged = composer.changed(progress);
                    Object progressProvider = composer.rememberedValue();
                    // The progress provider is rebuilt only when composer.changed reports a
                    // different progress object.
                    if (progressChanged || progressProvider == ComposerSentinels.EMPTY) {
                        progressProvider = new LottieFactory(progress, 2);
                        composer.updateRememberedValue(progressProvider);
                    }
                    // The loaded composition and the cached providers go to the renderer with
                    // fixed flag values.
                    LottieAnimations.render(composition, (NullaryFunction) progressProvider, modifier, colorEntries, composer,
                            1073741824, 130552);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                EnrollmentAlmostThereFragment fragment = (EnrollmentAlmostThereFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A modifier from ModifierCompanion.INSTANCE and 1.0F, and the OK label
                    // resolved through the composer, are prepared for the alert button.
                    UiModifier modifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F);
                    String label = StringResources.get(R.string.dialog_OK, composer);
                    EnrollmentViewModel viewModel = (EnrollmentViewModel) fragment.viewModel.getValue();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onOk = composer.rememberedValue();
                    // The OK callback is cached per view-model identity, so a new view model
                    // instance gets a fresh reference.
                    if (viewModelChanged || onOk == ComposerSentinels.EMPTY) {
                        onOk = new NoArgActionReference(0, viewModel, EnrollmentViewModel.class, "onOkButtonClick",
                                "onOkButtonClick()V", 0, 14);
                        composer.updateRememberedValue(onOk);
                    }
                    // "dialog_ok_button" is passed as a string tag alongside three false flags and
                    // fixed integer options.
                    AlertButton.render(modifier, null, label, (NullaryFunction) onOk, false, false, false, "dialog_ok_button",
                            composer, 100663302, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                EnrollmentAutoRestoreNoBackupOrPasscodeFragment fragment = (EnrollmentAutoRestoreNoBackupOrPasscodeFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The done callback is bound to the view model read from the fragment's lazy
                    // holder. Every other renderer argument is null.
                    BackupViewModel viewModel = (BackupViewModel) fragment.viewModel.getValue();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onDone = composer.rememberedValue();
                    if (viewModelChanged || onDone == ComposerSentinels.EMPTY) {
                        NoArgActionReference reference = new NoArgActionReference(0, viewModel, BackupViewModel.class,
                                "onDoneBothClicked", "onDoneBothClicked()V", 0, 19);
                        composer.updateRememberedValue(reference);
                        onDone = reference;
                    }
                    EnrollmentScreens.render(null, null, null, (NullaryFunction) onDone, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                EnrollmentPracticeDenySuccessFragment fragment = (EnrollmentPracticeDenySuccessFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Arguments come from the fragment's lazy args and the view model from its
                    // provider. Only the view model keys the cached callback.
                    EnrollmentPracticeDenySuccessFragmentArgs args = (EnrollmentPracticeDenySuccessFragmentArgs) fragment.args.getValue();
                    AccountTypeViewModel viewModel = (AccountTypeViewModel) fragment.viewModelProvider.get();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onButton1 = composer.rememberedValue();
                    if (viewModelChanged || onButton1 == ComposerSentinels.EMPTY) {
                        NoArgActionReference reference = new NoArgActionReference(0, viewModel, AccountTypeViewModel.class,
                                "onButton1Click", "onButton1Click()V", 0, 24);
                        composer.updateRememberedValue(reference);
                        onButton1 = reference;
                    }
                    EnrollmentComposables.practiceDenySuccess(args, (NullaryFunction) onButton1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                EnrollmentStepFragment fragment = (EnrollmentStepFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    EnrollmentStepFragmentArgs args = (EnrollmentStepFragmentArgs) fragment.args.getValue();
                    // Two callbacks, each in its own slot, are keyed on the view model read at
                    // that point. Both reads usually return the same instance, but each is checked
                    // on its own.
                    EnrollmentStepViewModel firstViewModel = fragment.getViewModel();
                    boolean firstChanged = composer.changedInstance(firstViewModel);
                    Object onButton1 = composer.rememberedValue();
                    if (firstChanged || onButton1 == ComposerSentinels.EMPTY) {
                        NoArgActionReference reference = new NoArgActionReference(0, firstViewModel, EnrollmentStepViewModel.class,
                                "onButton1Click", "onButton1Click()V", 0, 25);
                        composer.updateRememberedValue(reference);
                        onButton1 = reference;
                    }
                    NullaryFunction onButton1Click = (NullaryFunction) onButton1;
                    EnrollmentStepViewModel secondViewModel = fragment.getViewModel();
                    boolean secondChanged = composer.changedInstance(secondViewModel);
                    Object onButton2 = composer.rememberedValue();
                    if (secondChanged || onButton2 == ComposerSentinels.EMPTY) {
                        NoArgActionReference reference = new NoArgActionReference(0, secondViewModel, EnrollmentStepViewModel.class,
                                "onButton2Click", "onButton2Click()V", 0, 26);
                        composer.updateRememberedValue(reference);
                        onButton2 = reference;
                    }
                    EnrollmentComposables.enrollmentStep(args, onButton1Click, (NullaryFunction) onButton2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                // Builds a content URI for a file from a provider authority.
                // FileProvider.getUriForFile throws IllegalArgumentException when the file is
                // outside the paths configured for that authority.
                Application application = (Application) target;
                String authority = (String) first;
                File file = (File) second;
                return FileProvider.getUriForFile(application, authority, file);
            }
            case 22: {
                DebugOverrideUi debugOverrideUi = (DebugOverrideUi) target;
                UiComposer composer = (UiComposer) first;
                // Renders the captured debug-override UI with flags from
                // MiscUtils.interleaveBits(1). The second argument is ignored.
                DebugOverrideComposables.render(debugOverrideUi, composer, MiscUtils.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 23: {
                ComposableBlock block = (ComposableBlock) target;
                UiComposer composer = (UiComposer) first;
                // Unlike the other pass-through branches, this one passes the flags first and the
                // composer second.
                block.render(MiscUtils.interleaveBits(1), composer);
                return UnitValue.INSTANCE;
            }
            case 24: {
                // Wraps another save mapper and validates its output. The wrapped mapper must
                // return a List; a null result throws NullPointerException at collection.size().
                BinaryFunction originalSaveMapper = (BinaryFunction) target;
                StateSaverScope scope = (StateSaverScope) first;
                List savedItems = (List) originalSaveMapper.invoke(scope, second);
                Collection collection = (Collection) savedItems;
                int size = collection.size();
                // Only non-null items are checked, and only when the scope has a registry.
                // Example: for [a, null, b] where b can't be saved, the error message reads "item
                // at index 2 can't be saved: b".
                for (int index = 0; index < size; index++) {
                    Object item = savedItems.get(index);
                    if (item != null) {
                        SaveRegistry registry = scope.registry;
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw new IllegalArgumentException("item at index " + index + " can't be saved: " + item);
                        }
                    }
                }
                // An empty list maps to null. Otherwise a new ArrayList holding the same items is
                // returned, not the mapper's own list.
                return !collection.isEmpty() ? new ArrayList<>(collection) : null;
            }
            case 25: {
                Callback callback = (Callback) target;
                // Unwraps the packed offset's long value for the callback. First is ignored.
                callback.onPosition(((PackedOffset) second).packedValue);
                return UnitValue.INSTANCE;
            }
            case 26: {
                NavigationAction2 action = (NavigationAction2) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Resolves the action's label text and icon through the composer on each run,
                    // then passes them with the badge to the menu renderer.
                    ComposeMenuBadges.render(TextResolver.resolve(action.label, composer, 0), action.icon.resolve(composer),
                            action.badge, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                // Evaluates a rule over the state's items. Without attributes, or with null or
                // empty items, no evaluation runs and the state's fallback is returned unchanged.
                OperatorKind operator = (OperatorKind) target;
                ObservableState state = (ObservableState) first;
                Transform transform = (Transform) second;
                Map attributes = state.attributes;
                Object result = state.fallback;
                List items = state.items;
                RuleEvaluation evaluation = null;
                if (attributes != null && items != null && !((Collection) items).isEmpty()) {
                    evaluation = new RuleEvaluation(items, attributes, result);
                }
                if (evaluation != null) {
                    // 0: TRUE when every item matches; 4: FALSE when any item matches;
                    // otherwise TRUE when any item matches. Else the evaluation's fallback.
                    Object outcome;
                    evaluate:
                    switch (operator.kind) {
                        // Example: with items [x, y], if transform is truthy for both the outcome
                        // is TRUE; if y is falsy it is the fallback. Every loop stops at the first
                        // item that settles the answer, so transform is not called on the rest.
                        case 0: {
                            Iterator iterator = ((Iterable) evaluation.items).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    outcome = Boolean.TRUE;
                                    break evaluate;
                                }
                            } while (Truthiness.isTruthy(transform.apply(iterator.next(), evaluation.attributes)));
                            outcome = evaluation.fallback;
                            break;
                        }
                        case 4: {
                            Iterator iterator = ((Iterable) evaluation.items).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    outcome = evaluation.fallback;
                                    break evaluate;
                                }
                            } while (!Truthiness.isTruthy(transform.apply(iterator.next(), evaluation.attributes)));
                            // This is reached only after a truthy item, so one match is enough to
                            // produce FALSE regardless of later items.
                            outcome = Boolean.FALSE;
                            break;
                        }
                        default: {
                            Iterator iterator = ((Iterable) evaluation.items).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    outcome = evaluation.fallback;
                                    break evaluate;
                                }
                            } while (!Truthiness.isTruthy(transform.apply(iterator.next(), evaluation.attributes)));
                            outcome = Boolean.TRUE;
                            break;
                        }
                    }
                    // A null outcome, which only comes from a null fallback, leaves result as the
                    // state's fallback.
                    if (outcome != null) {
                        result = outcome;
                    }
                }
                return result;
            }
            case 28: {
                OverridesFragment fragment = (OverridesFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Renders the overrides settings from the fragment's lazily held view model.
                    // The first argument is null.
                    SettingsComposables.render(null, (SettingsState) fragment.viewModel.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Handles every branch value outside 0 to 28. The content lambda for the fragment
                // is remembered under a fixed key and wrapped in a surface container.
                PushBluetoothEnablementFragment fragment = (PushBluetoothEnablementFragment) target;
                UiComposer composer = (UiComposer) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    SurfaceContainer.render(ModifierCompanion.INSTANCE,
                            ComposableLambdas.rememberLambda(1689607493, new ComposeContentLambda(fragment, 11), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

}

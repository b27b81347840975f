/*
 * Builds a permission prompt screen with Compose. PermissionScreen keeps the current permission
 * status in a remembered holder seeded from initialPermission. It registers two result launchers
 * and runs an action built from initialPermission and the holder on each resume event. It resolves
 * a PermissionStage from the request and that status, and the stage selects both the primary
 * button action and a PermissionMessaging of title, body, button labels and illustration.
 * PermissionRationale turns that messaging into strings and slots for a full-screen template, and
 * both composables hand a restart block their arguments. Two static helpers adjust ColorStateList
 * values.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.welsarix.duomobile.R;

public abstract class PermissionScreenKt {

    /**
     * State sets in the form applyStateAlpha passes to getColorForState.
     */
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};

    public static final void PermissionScreen(Action0 initialPermission, Action0 onOpenSettings, Action0 onDismiss, Action0 onAllowClick, PermissionRequest state, Action0 onRetry, Action2 content, Action0 onNotNow, PermissionViewModel viewModel, ComposerHandle composer,
                                              int changed) {
        // getClass on a null reference throws NullPointerException, so these seven arguments must
        // be non-null; state and viewModel are not checked here.
        initialPermission.getClass();
        onOpenSettings.getClass();
        onDismiss.getClass();
        onAllowClick.getClass();
        onRetry.getClass();
        content.getClass();
        onNotNow.getClass();
        composer.startRestartGroup(573128905);
        // One pair of bits per parameter, telling whether it changed since the last composition
        int dirtyParameters = (composer.changedInstance(initialPermission) ? 4 : 2) | changed | (composer.changedInstance(onOpenSettings) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onAllowClick) ? 2048 : 1024) | ((changed & 24576) == 0 ? (composer.changed(state) ? 16384 : 8192) : 0) | (composer.changedInstance(onRetry) ? 131072 : 65536) | (composer.changedInstance(content) ? 1048576 : 524288) | (composer.changedInstance(onNotNow) ? 8388608 : 4194304) | 33554432;
        // The body runs unless the masked bits match the pattern in which nothing is marked
        // changed; when the check fails, skipToGroupEnd below skips the body.
        if (composer.shouldExecute(dirtyParameters & 1, (dirtyParameters & 38347923) != 38347922)) {
            composer.startDefaults();
            // A new PermissionViewModel replaces the argument when bit 0 of changed is clear or
            // the composer reports invalid defaults; otherwise the passed one is kept.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                viewModel = new PermissionViewModel();
            } else {
                composer.skipToGroupEnd();
            }
            // 0xf1ffffff clears bits 25 to 27, which drops the 33554432 bit set above once
            // defaults are resolved.
            dirtyParameters &= 0xf1ffffff;
            composer.endDefaults();
            // rememberedValue takes no key, so values come back in call order, and each read below
            // must happen in the same sequence on every composition. EMPTY marks a slot that was
            // never filled, and only then is the value built and stored.
            Object obj = composer.rememberedValue();
            EmptyMarker emptySentinel = ComposerConstants.EMPTY;
            if (obj == emptySentinel) {
                obj = androidx.compose.runtime.d.i(initialPermission.invoke());
                composer.updateRememberedValue(obj);
            }
            MutableValueHolder rationalePermission = (MutableValueHolder) obj;
            LauncherContract permissionContract = new LauncherContract(2);
            // The handler is rebuilt when the bits for initialPermission or onNotNow show a
            // change; for example, the first slot reads 4 when changed rather than 2.
            boolean bl = (dirtyParameters & 14) == 4;
            boolean z = (dirtyParameters & 29360128) == 8388608;
            Object obj3 = composer.rememberedValue();
            if (bl | z || obj3 == emptySentinel) {
                obj3 = new LaunchResultHandler(initialPermission, onNotNow, rationalePermission, 7);
                composer.updateRememberedValue(obj3);
            }
            // The launcher returned here is compared by instance below, so a new launcher rebuilds
            // onShowRationale.
            ResultLauncher permissionLauncher = LauncherFactory.remember(permissionContract, (Action1) obj3, composer);
            boolean z2 = (dirtyParameters & 14) == 4;
            boolean z3 = (dirtyParameters & 57344) == 16384;
            boolean z4 = (dirtyParameters & 458752) == 131072;
            boolean z5 = (dirtyParameters & 3670016) == 1048576;
            // Rebuilt when initialPermission, state, onRetry, content or the launcher instance
            // changes; the status holder is the same remembered object each time.
            boolean launcherChanged = z3 | z2 | z4 | z5 | composer.changedInstance(permissionLauncher);
            Object rememberedAction = composer.rememberedValue();
            if (launcherChanged || rememberedAction == emptySentinel) {
                rememberedAction = new LaunchPermissionAction(initialPermission, state, onRetry, content, permissionLauncher, rationalePermission, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            Action0 onShowRationale = (Action0) rememberedAction;
            LauncherContract settingsContract = new LauncherContract(4);
            boolean z15 = (dirtyParameters & 14) == 4;
            Object obj8 = composer.rememberedValue();
            if (z15 || obj8 == emptySentinel) {
                obj8 = new SettingsResultHandler(initialPermission, 20, rationalePermission);
                composer.updateRememberedValue(obj8);
            }
            ResultLauncher settingsLauncher = LauncherFactory.remember(settingsContract, (Action1) obj8, composer);
            // Both settings actions wrap the same launcher with different indices, 2 and 3, and
            // each is rebuilt only when that launcher instance changes.
            boolean settingsLauncherChanged = composer.changedInstance(settingsLauncher);
            Object lambda = composer.rememberedValue();
            if (settingsLauncherChanged || lambda == emptySentinel) {
                lambda = new LauncherAction(settingsLauncher, 2);
                composer.updateRememberedValue(lambda);
            }
            Action0 onDenied = (Action0) lambda;
            boolean settingsLauncherChanged2 = composer.changedInstance(settingsLauncher);
            Object lambda2 = composer.rememberedValue();
            if (settingsLauncherChanged2 || lambda2 == emptySentinel) {
                lambda2 = new LauncherAction(settingsLauncher, 3);
                composer.updateRememberedValue(lambda2);
            }
            Action0 onDenied2 = (Action0) lambda2;
            LifecycleEvent onResume = LifecycleEvent.ON_RESUME;
            boolean z16 = (dirtyParameters & 14) == 4;
            Object value12 = composer.rememberedValue();
            if (z16 || value12 == emptySentinel) {
                value12 = new ResumeRefresh(initialPermission, rationalePermission);
                composer.updateRememberedValue(value12);
            }
            // The action built from initialPermission and the status holder runs on ON_RESUME
            // events.
            LifecycleEffects.observe(onResume, null, (Action0) value12, composer, 6);
            // The stage comes from the request and the current status in the holder, and it drives
            // the effect and both branch chains below.
            PermissionStage rationale = PermissionStages.resolve(state, (PermissionStatus) rationalePermission.getValue());
            // The effect block is rebuilt when the stage instance or onOpenSettings changes (its
            // bits read 32 rather than 16), and it is handed to Effects.launch together with the
            // stage.
            boolean bl10 = composer.changedInstance(rationale) | ((dirtyParameters & 112) == 32);
            value12 = composer.rememberedValue();
            if (bl10 || value12 == emptySentinel) {
                value12 = new StageChangedEffect(rationale, onOpenSettings, null, 25);
                composer.updateRememberedValue(value12);
            }
            Action2 fn = (Action2) value12;
            Effects.launch(composer, fn, rationale);
            // Action run by the primary button, chosen by the current stage
            Action0 primaryAction;
            if (rationale.equals(BluetoothPermissionStage.INSTANCE) || rationale.equals(LocationPermissionStage.INSTANCE) || rationale.equals(BluetoothAndLocationStage.INSTANCE)) {
                composer.startReplaceGroup(1021130338);
                composer.endGroup(false);
                primaryAction = onShowRationale;
            } else if (rationale.equals(BluetoothAdapterStage.INSTANCE)) {
                composer.startReplaceGroup(1021132540);
                composer.endGroup(false);
                primaryAction = onDenied;
            } else if (rationale.equals(LocationServicesStage.INSTANCE)) {
                composer.startReplaceGroup(1021134592);
                composer.endGroup(false);
                primaryAction = onDenied2;
            } else if (rationale.equals(BluetoothAdapterOffStage.INSTANCE)) {
                // Only this branch remembers a value, and it does so inside its own replace group,
                // so entering or leaving this stage does not shift other remembered slots.
                composer.startReplaceGroup(1590454013);
                Object obj24 = composer.rememberedValue();
                if (obj24 == emptySentinel) {
                    obj24 = new IndexedAction(7);
                    composer.updateRememberedValue(obj24);
                }
                primaryAction = (Action0) obj24;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1021125726);
                composer.endGroup(false);
                WhenErrors.noBranchMatched();
                return;
            }
            PermissionStatus data = (PermissionStatus) rationalePermission.getValue();
            viewModel.getClass();
            data.getClass();
            // Secondary label: fix_later for a deferrable request, the verified-push label for
            // verified-push or passwordless requests, otherwise the Bluetooth deny label.
            int spec = state instanceof DeferrablePermissionRequest ? R.string.fix_later : ((state.isVerifiedPush() || state.isPasswordless())) ? R.string.verified_push_deny_button_label : R.string.bluetooth_deny_permissions_button_label;
            PermissionStage data_overview = PermissionStages.resolve(state, data);
            // When the stage needs settings for this status, the primary label becomes the
            // update-later settings label; the adapter and location-services stages ignore this
            // and use the continue label.
            boolean setScreenColors = data_overview.requiresSettings(data);
            int updateEntitiesToLessMessage = setScreenColors ? R.string.bluetooth_update_later_settings_button_label : R.string.bluetooth_one_time_permission_continue;
            PermissionMessaging streamError;
            if (data_overview.equals(BluetoothAndLocationStage.INSTANCE)) {
                streamError = new PermissionMessaging(R.string.bluetooth_location_permission_title, R.string.bluetooth_location_permission_body_retry, updateEntitiesToLessMessage, spec, R.drawable.ill_bluetooth_and_location_required);
            } else if (data_overview.equals(BluetoothPermissionStage.INSTANCE)) {
                int i4 = R.string.bluetooth_one_time_permission_body;
                int i5 = R.string.bluetooth_one_time_permission_title;
                int trust_service_standalone_prompt;
                // Illustration for the Bluetooth permission stage: the settings picture when
                // settings are needed, the OS-prompt picture for a BluetoothPermissionRequest with
                // showsOsPrompt, otherwise the verified-push picture.
                if (setScreenColors) {
                    trust_service_standalone_prompt = R.drawable.ill_bluetooth_setting;
                } else if (state instanceof BluetoothPermissionRequest && ((BluetoothPermissionRequest) state).showsOsPrompt) {
                    trust_service_standalone_prompt = R.drawable.pwl_os_bluetooth_prompt;
                } else {
                    trust_service_standalone_prompt = R.drawable.ill_bluetooth_verified_push_code;
                }
                streamError = new PermissionMessaging(i5, i4, updateEntitiesToLessMessage, spec, trust_service_standalone_prompt);
            } else if (data_overview.equals(LocationPermissionStage.INSTANCE)) {
                streamError = new PermissionMessaging(R.string.location_permission_title, R.string.location_permission_body, updateEntitiesToLessMessage, spec, R.drawable.ill_location_permissions);
            } else if (data_overview.equals(BluetoothAdapterStage.INSTANCE)) {
                streamError = new PermissionMessaging(R.string.bluetooth_adapter_enablement_title, R.string.bluetooth_adapter_enablement_body, R.string.bluetooth_one_time_permission_continue, spec, R.drawable.ill_bluetooth_setting);
            } else if (data_overview.equals(LocationServicesStage.INSTANCE)) {
                streamError = new PermissionMessaging(R.string.location_services_enablement_title, R.string.location_services_enablement_body, R.string.bluetooth_one_time_permission_continue, spec, R.drawable.ill_location_settings);
            } else if (data_overview.equals(BluetoothAdapterOffStage.INSTANCE)) {
                streamError = new PermissionMessaging(R.string.bluetooth_adapter_enablement_title, R.string.bluetooth_adapter_enablement_body, R.string.bluetooth_one_time_permission_continue, spec, R.drawable.ill_bluetooth_setting);
            } else {
                WhenErrors.noBranchMatched();
                return;
            }
            // onAllowClick is passed only for verified-push or passwordless requests and is null
            // otherwise; 896 keeps the onDismiss bits (7 to 9), which line up with the third
            // parameter of PermissionRationale.
            PermissionScreenKt.PermissionRationale(streamError, primaryAction, onDismiss, state.isVerifiedPush() || state.isPasswordless() ? onAllowClick : null, composer, dirtyParameters & 896);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenRestartBlock receives every argument and the original changed value, not
            // dirtyParameters.
            endRestartGroup.updateBlock = new ScreenRestartBlock(initialPermission, onOpenSettings, onDismiss, onAllowClick, state, onRetry, content, onNotNow, viewModel, changed, 3);
        }
    }

    /**
     * Turns a PermissionMessaging into resolved strings and two remembered slots, then renders
     * ScreenTemplates.fullScreen; the primary label pairs with onDenied and the secondary label
     * with onDismiss.
     */
    public static final void PermissionRationale(PermissionMessaging permissionMessaging, Action0 onDenied, Action0 onDismiss, Action0 onAllowClick, ComposerHandle composer, int changed) {
        composer.startRestartGroup(-161607023);
        int $dirty = changed;
        // Each parameter is checked only when the caller left its bits at 0; otherwise the
        // caller's bits are trusted. A changed parameter gives 4, 32, 256 or 2048, and an
        // unchanged one gives half that.
        if ((changed & 6) == 0) {
            $dirty |= composer.changed(permissionMessaging) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changedInstance(onDenied) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onAllowClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            String title = ResourceStrings.get(permissionMessaging.titleRes, composer);
            String body = ResourceStrings.get(permissionMessaging.bodyRes, composer);
            String deny = ResourceStrings.get(permissionMessaging.primaryButtonRes, composer);
            String approve = ResourceStrings.get(permissionMessaging.secondaryButtonRes, composer);
            String why = ResourceStrings.get(R.string.bluetooth_one_time_permission_learn_why, composer);
            ComposableBlock icon = ComposableBlocks.remember(513580257, new IllustrationSlot(permissionMessaging, 1), composer);
            ComposableBlock approveDeny = ComposableBlocks.remember(-1545702993, new ButtonsSlot(deny, onDenied, approve, onDismiss, 4), composer);
            // The "learn why" link is only shown when there is an action for it
            String why2 = onAllowClick == null ? null : why;
            // ($dirty << 9) & 3670016 moves the onAllowClick bits from slot 3 (bits 10 to 12) to
            // slot 6 (bits 19 to 21), where fullScreen takes onAllowClick; each slot is three
            // bits, so three slots make nine.
            ScreenTemplates.fullScreen(DefaultModifier.INSTANCE, title, null, body, false, why2, onAllowClick, false, null, icon, approveDeny, composer, (($dirty << 9) & 3670016) | 805306374, 404);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RationaleRestartBlock(permissionMessaging, onDenied, onDismiss, onAllowClick, changed, 2);
        }
    }

    /**
     * Picks the color for stateSet, or the default color if none matches, then doubles its alpha
     * with a cap of 255: alpha 100 gives 200, and alpha 200 gives 255. A null list gives color 0,
     * whose alpha stays 0.
     */
    public static int applyStateAlpha(ColorStateList colorStateList, int[] stateSet) {
        int original;
        if (colorStateList != null) {
            original = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        } else {
            original = 0;
        }
        return ColorAlpha.withAlpha(original, Math.min(Color.alpha(original) * 2, 255));
    }

    public static ColorStateList nonNullColorStates(ColorStateList colorStateList) {
        // Substitutes a single-color list of 0 for null, so callers always get a list.
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
    }
}

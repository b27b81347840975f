package app.restore3;

import pelrozo.BackupSettings;

import app.analytics2.UserPropertyLogger;

import android.os.Bundle;
import androidx.navigation.NavController;
import com.welsarix.duomobile.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyRestoreCallToAction extends BaseCallToActionViewModel {
    public final BackupSettings restoreSettings;
    public final CallToActionResources viewData;

    public ThirdPartyRestoreCallToAction(CallToActionRepository callToActionRepository, BackupSettings restoreSettings, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(restoreSettings, "restoreSettings");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.restoreSettings = restoreSettings;
        // Type 5 selects the third-party restore resources.
        this.viewData = new CallToActionResources(5);
    }

    @Override
    public final CallToActionType getType() {
        return CallToActionType.ENABLE_THIRD_PARTY_RESTORE;
    }

    @Override
    public final CtaStyle getStyle() {
        return this.viewData;
    }

    @Override
    public final void performAction() {
        // Logs the tap first, then posts a UiActionHandler built from code 15 and this object.
        trackAction(1, 1);
        eventChannel.setValue((Function1<NavController, Unit>) navController -> {
            String email = restoreSettings.getBackupAccountName();
            Bundle bundle = new Bundle();
            bundle.putString("email", email != null ? email : "");
            bundle.putBoolean("backupAndAccountAlreadyExist", true);
            bundle.putBoolean("didCreateAccount", false);
            navController.navigate(R.id.action_proceed_to_set_password_instructions, bundle, null);
            return Unit.INSTANCE;
        });
    }
}

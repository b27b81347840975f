/*
 * Drives the call to action for the ENABLE_RESTORE type. It reports that type and returns a style
 * built once in the constructor. On performAction it logs the interaction through the base class,
 * then posts a navigation callback to eventChannel, and whichever NavController receives that
 * callback is sent to the restore landing destination.
 */
package app.restore3;

import androidx.navigation.NavController;
import app.analytics2.UserPropertyLogger;
import com.welsarix.duomobile.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsBackupViewModel extends BaseCallToActionViewModel {
    public final CallToActionResources style;

    public AccountsBackupViewModel(CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.style = new CallToActionResources(2);
    }

    @Override
    public CallToActionType getType() {
        return CallToActionType.ENABLE_RESTORE;
    }

    @Override
    public CtaStyle getStyle() {
        return style;
    }

    @Override
    public void performAction() {
        // Logged before the navigation is posted. ENABLE_RESTORE is in BACKUP_TYPES and the second
        // argument is non-zero, so a CtaClickedEvent follows the interaction event.
        this.trackAction(1, 1);
        // Opens the restore settings, where Duo Restore is turned on.
        eventChannel.setValue((Function1<NavController, Unit>) navController -> {
            navController.navigate(R.id.nav_restore_landing);
            return Unit.INSTANCE;
        });
    }

}

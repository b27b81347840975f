/*
 * A one-argument navigation step whose destination code is fixed at construction; invoke takes a
 * NavController, navigates to the destination that code picks and returns Unit.
 */
package app.settings;

import androidx.navigation.NavController;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation step the settings screen posts on its view model's event channel: 0 the log export
 * warning, 1 backup and restore, 2 auto restore, 3 the instant-restore QR code.
 */
public final class NavigateAction extends Lambda implements Function1 {
    public final BackupSettingsViewModel viewModel;
    public final int destination;

    /**
     * super(1) gives the Lambda an arity of one, matching Function1.
     */
    public NavigateAction(BackupSettingsViewModel viewModel, int destination) {
        super(1);
        this.viewModel = viewModel;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object object) {
        NavController controller = (NavController) object;
        // A null controller stops here, before any navigate call.
        Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
        switch (this.destination) {
            case 0:
                controller.navigate(R.id.action_settings_to_diagnostic_report);
                break;
            case 1:
                controller.navigate(R.id.nav_restore_landing);
                break;
            case 2:
                controller.navigate(R.id.nav_auto_restore_landing);
                break;
            // Every code other than 0, 1 and 2 lands here, so 3, negatives and larger values all
            // open the QR code destination.
            default:
                controller.navigate(R.id.action_show_ir_qr_code);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * One Bluetooth permission row for a MitaLin report list. The caller picks only the title
 * resource. The icon is fixed, the badge is null, and the description provider is
 * NavigationAction.NO_DESCRIPTION.
 */
package app.bluetooth;

import com.welsarix.duomobile.R;

import app.accountselect.VerificationResult;
import kotlin.jvm.functions.Function1;
import mitalin.MitaLinReportItem;

public final class BluetoothPermissionListItem implements MitaLinReportItem {
    public final int titleRes;

    @Override // mitalin.MitaLinReportItem
    public final VerificationResult getBadge() {
        return null;
    }

    @Override // mitalin.MitaLinReportItem
    public final Function1 getDescriptionProvider() {
        // NO_DESCRIPTION is variant 11: it checks that the Context is non-null and returns null.
        return NavigationAction.NO_DESCRIPTION;
    }

    @Override // mitalin.MitaLinReportItem
    public final int getIconRes() {
        return R.drawable.ic_bluetooth_permission;
    }

    @Override // mitalin.MitaLinReportItem
    public final int getTitleRes() {
        return this.titleRes;
    }

    public BluetoothPermissionListItem(int titleRes) {
        this.titleRes = titleRes;
    }
}

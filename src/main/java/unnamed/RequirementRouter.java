/*
 * Navigation callback applied to a NavViewModel, with kind selecting the action for the
 * BluetoothScreen it holds. Kind 0 picks a RequirementType from the screen's transaction type and
 * the Bluetooth permission state, puts it in a Bundle and navigates to the destination that
 * explains the Bluetooth permission. Any other kind works out whether a step-up flow applies to
 * the screen's push transaction and passes that flag with the nav model to
 * PushRouter.handleStepUp. Both paths return UnitResult.INSTANCE once they finish.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.properties.TransactionType;
import com.welsarix.duomobile.ui.requirement_enablement.RequirementType;

import java.io.Serializable;

public final class RequirementRouter implements SingleArgFunction {
    public final int kind;
    public final BluetoothScreen state;

    public RequirementRouter(BluetoothScreen state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        BluetoothScreen bluetoothScreen = this.state;
        NavViewModel navViewModel = (NavViewModel) scope;
        switch (i) {
            case 0:
                // BLE_PERMISSION_OS_PWL is the fallback for any transaction type that the mapping
                // does not send to another requirement.
                RequirementType requirementType = RequirementType.BLE_PERMISSION_OS_PWL;
                navViewModel.getClass();
                TransactionType transactionType = bluetoothScreen.transactionType;
                int[] iArr = TransactionTypeMapping.$SwitchMap$com$welsarix$duomobile$analytics$properties$TransactionType;
                // Switch-map values 4 and 5 are decided before permissions are checked, so a type
                // mapped to 5 gives BLE_AND_LOCATION_PERMISSION whatever the permission state.
                switch (iArr[transactionType.ordinal()]) {
                    case 4:
                        requirementType = RequirementType.LOCATION_PERMISSION;
                        break;
                    case 5:
                        requirementType = RequirementType.BLE_AND_LOCATION_PERMISSION;
                        break;
                    default:
                        // For other types, missing Bluetooth permissions give a per-type
                        // permission requirement. Unmapped cases keep BLE_PERMISSION_OS_PWL. With
                        // the permissions granted, the off adapter is what is missing: BLE_ADAPTER.
                        if (!bluetoothScreen.bluetoothAdapter.hasConnectAndScanPermissions()) {
                            switch (iArr[transactionType.ordinal()]) {
                                case 1:
                                    requirementType = RequirementType.BLE_PERMISSION_OS_PWL;
                                    break;
                                case 2:
                                    requirementType = RequirementType.BLE_PERMISSION_AUTOFILL;
                                    break;
                                case 3:
                                    requirementType = RequirementType.BLE_PERMISSION_PROXIMITY_VERIFICATION;
                                    break;
                            }
                        } else {
                            requirementType = RequirementType.BLE_ADAPTER;
                            break;
                        }
                        break;
                }
                requirementType.getClass();
                Bundle bundle = new Bundle();
                // Parcelable is tried first and Serializable second. Java enums are Serializable,
                // so the second branch applies unless RequirementType also implements Parcelable.
                if (Parcelable.class.isAssignableFrom(RequirementType.class)) {
                    bundle.putParcelable("permissionType", (Parcelable) (Object) requirementType);
                } else if (Serializable.class.isAssignableFrom(RequirementType.class)) {
                    bundle.putSerializable("permissionType", requirementType);
                } else {
                    // If the type is neither Parcelable nor Serializable, Errors.fail is called
                    // and null is returned without navigating.
                    Errors.fail(RequirementType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                navViewModel.navigate(R.id.action_to_why_is_bluetooth_permission_required, bundle, null);
                return unit;
            default:
                // The nav model, router and transaction are null-checked before the flag is
                // computed, so a missing one throws NullPointerException before handleStepUp runs.
                navViewModel.getClass();
                PushRouter pushRouter = bluetoothScreen.stringProvider;
                PushTransaction pushTransaction = bluetoothScreen.transaction;
                pushRouter.getClass();
                pushTransaction.getClass();
                boolean z = true;
                // Step-up applies only when the transaction contains a step-up code and is neither
                // a passwordless OS logon nor a strict proximity push; for example, a strict
                // proximity push that carries a code gives false.
                if (!pushTransaction.getContainsStepUpCode() || pushTransaction.isPasswordlessOsLogon() || pushTransaction.isStrictProximityPush()) {
                    z = false;
                }
                PushRouter.handleStepUp(z, navViewModel);
                return unit;
        }
    }
}

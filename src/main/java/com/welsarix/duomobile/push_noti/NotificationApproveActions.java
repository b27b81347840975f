/*
 * Supplies the action lists for a push that can be approved: one list for the phone and one for a
 * wearable. Each call builds its list fresh from the transaction, the device state and the
 * autofilled code kept at construction.
 */
package com.welsarix.duomobile.push_noti;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;

import java.util.List;

import unnamed.CollectionSizeKt;
import unnamed.PushAction;
import unnamed.WearConnectivity;

public final class NotificationApproveActions extends PushAction {

    public final DeviceInfo deviceInfo;
    public final NotificationStepUpCode.Autofilled autofilledCode;

    public NotificationApproveActions(String id, String txId, PushTransaction tx, DeviceInfo deviceInfo, NotificationStepUpCode.Autofilled autofilledCode) {
        super( tx, id, txId);
        this.deviceInfo = deviceInfo;
        this.autofilledCode = autofilledCode;
    }

    @Override
    public List<DuoPushAction> getHandheldActions() {
        DuoPushAction.Approve approve = new DuoPushAction.Approve(autofilledCode);
        // Deny comes first and Approve second; Approve carries the autofilled code, which may be
        // null.
        return CollectionSizeKt.asList(new DuoPushAction[]{DuoPushAction.Deny.INSTANCE, approve});
    }

    @Override
    public List<DuoPushAction> getWearActions() {
        // Both checks must pass for the wear approve and deny actions; a locked device or no
        // connected wearable leaves only OpenOnHandheld.
        if (deviceInfo.isDeviceUnlocked() && WearConnectivity.isWearConnected(transaction)) {
            return CollectionSizeKt.asList(new DuoPushAction[]{DuoPushAction.ApproveWear.INSTANCE, DuoPushAction.DenyWear.INSTANCE});
        }
        return CollectionSizeKt.singletonList(DuoPushAction.OpenOnHandheld.INSTANCE);
    }
}

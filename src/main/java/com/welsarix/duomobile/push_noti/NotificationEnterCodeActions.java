/*
 * Supplies action lists for a push that needs a code entered: the phone gets Deny and EnterCode,
 * the latter carrying any autofilled code. A wearable gets its enter-code and deny actions only
 * while the device is unlocked and a wearable is connected for the transaction; otherwise it gets
 * a single action that opens the push on the phone.
 */
package com.welsarix.duomobile.push_noti;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionSizeKt;
import unnamed.PushAction;
import unnamed.WearConnectivity;

public final class NotificationEnterCodeActions extends PushAction {

    public final DeviceInfo deviceInfo;
    public final NotificationStepUpCode.Autofilled autofilledCode;

    public NotificationEnterCodeActions(String id, String txId, PushTransaction tx, DeviceInfo deviceInfo, NotificationStepUpCode.Autofilled autofilledCode) {
        super( tx, id, txId);
        this.deviceInfo = deviceInfo;
        this.autofilledCode = autofilledCode;
    }

    @Override
    public List<DuoPushAction> getHandheldActions() {
        // arrayListOf returns an ArrayList, which can be added to, so EnterCode is appended after
        // Deny, giving [Deny, EnterCode(autofilledCode)].
        ArrayList list = CollectionSizeKt.arrayListOf(new DuoPushAction[]{DuoPushAction.Deny.INSTANCE});
        list.add(new DuoPushAction.EnterCode(autofilledCode));
        return (List<DuoPushAction>) list;
    }

    @Override
    public List<DuoPushAction> getWearActions() {
        // A locked device or no connected wearable falls through to the single OpenOnHandheld
        // action.
        if (deviceInfo.isDeviceUnlocked() && WearConnectivity.isWearConnected(transaction)) {
            return CollectionSizeKt.asList(new DuoPushAction[]{DuoPushAction.EnterCodeWear.INSTANCE, DuoPushAction.DenyWear.INSTANCE});
        }
        return CollectionSizeKt.singletonList(DuoPushAction.OpenOnHandheld.INSTANCE);
    }
}

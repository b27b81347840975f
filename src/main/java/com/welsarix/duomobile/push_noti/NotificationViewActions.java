/*
 * Supplies action lists where the phone always gets a single ViewActions action, and the wearable
 * gets the same action while the device is unlocked, otherwise OpenOnHandheld.
 */
package com.welsarix.duomobile.push_noti;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;

import java.util.List;

import unnamed.CollectionSizeKt;
import unnamed.PushAction;

public final class NotificationViewActions extends PushAction {

    public final DeviceInfo deviceInfo;

    public NotificationViewActions(String id, String txId, PushTransaction tx, DeviceInfo deviceInfo) {
        super( tx, id, txId);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public List<DuoPushAction> getHandheldActions() {
        return CollectionSizeKt.singletonList(DuoPushAction.ViewActions.INSTANCE);
    }

    @Override
    public List<DuoPushAction> getWearActions() {
        // Unlike the approve and enter-code lists, only the unlock state is checked here; wear
        // connectivity is not consulted.
        if (deviceInfo.isDeviceUnlocked()) {
            return CollectionSizeKt.singletonList(DuoPushAction.ViewActions.INSTANCE);
        }
        return CollectionSizeKt.singletonList(DuoPushAction.OpenOnHandheld.INSTANCE);
    }
}

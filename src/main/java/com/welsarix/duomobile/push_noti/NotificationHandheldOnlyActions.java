/*
 * Supplies action lists for a push that can only be handled on the phone: no phone actions at all,
 * and a single OpenOnHandheld action for a wearable whatever the device state.
 */
package com.welsarix.duomobile.push_noti;

import com.welsarix.duokit.model.PushTransaction;

import java.util.List;

import unnamed.CollectionSizeKt;
import unnamed.EmptyListHolder;
import unnamed.PushAction;

public final class NotificationHandheldOnlyActions extends PushAction {

    @Override
    public List<DuoPushAction> getHandheldActions() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public List<DuoPushAction> getWearActions() {
        return CollectionSizeKt.singletonList(DuoPushAction.OpenOnHandheld.INSTANCE);
    }

    public NotificationHandheldOnlyActions(PushTransaction tx, String txId, String id) {
        super( tx, txId, id);
    }
}

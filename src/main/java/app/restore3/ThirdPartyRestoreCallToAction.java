/*
 * View model for the third-party restore call to action: it reports ENABLE_THIRD_PARTY_RESTORE and
 * the type-5 resource set. On action it calls trackAction(1, 1) first and then sets a
 * UiActionHandler, built from 15 and this view model, as the new value of the inherited
 * eventChannel.
 */
package app.restore3;

import pelrozo.BackupSettings;

import app.analytics2.UserPropertyLogger;

import analytics.UiActionHandler;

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
        trackAction(1, 1);
        UiActionHandler action = new UiActionHandler(15, this);
        eventChannel.setValue(action);
    }
}

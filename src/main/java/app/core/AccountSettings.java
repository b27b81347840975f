/*
 * Bundles four account-related flags, each received as a BooleanSetting and exposed as a public
 * final Setting; the class only holds the references, so any reading or writing goes through those
 * setting objects.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.BooleanSetting;
import app.prefs.Setting;

public final class AccountSettings {
    public final Setting hasAddedOfflineAccountSetting;
    public final Setting hasAddedDuoAccountSetting;
    public final Setting hasAddedThirdPartyAccountSetting;
    public final Setting hasSuccessfullyApprovedPushSetting;

    /**
     * Arguments come in the order Duo, third party, offline, push, which is not the field order;
     * all four share one type, so a swapped pair still compiles.
     */
    public AccountSettings(BooleanSetting hasAddedDuoAccountSetting, BooleanSetting hasAddedThirdPartyAccountSetting, BooleanSetting hasAddedOfflineAccountSetting, BooleanSetting hasSuccessfullyApprovedPushSetting) {
        // A null argument throws here, naming the parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(hasAddedDuoAccountSetting, "hasAddedDuoAccountSetting");
        Intrinsics.checkNotNullParameter(hasAddedThirdPartyAccountSetting, "hasAddedThirdPartyAccountSetting");
        Intrinsics.checkNotNullParameter(hasAddedOfflineAccountSetting, "hasAddedOfflineAccountSetting");
        Intrinsics.checkNotNullParameter(hasSuccessfullyApprovedPushSetting, "hasSuccessfullyApprovedPushSetting");
        this.hasAddedDuoAccountSetting = hasAddedDuoAccountSetting;
        this.hasAddedThirdPartyAccountSetting = hasAddedThirdPartyAccountSetting;
        this.hasAddedOfflineAccountSetting = hasAddedOfflineAccountSetting;
        this.hasSuccessfullyApprovedPushSetting = hasSuccessfullyApprovedPushSetting;
    }
}

/*
 * A single Function1 whose index selects one of nine WearableTestState updates for owner; invoke
 * casts its argument and hands it to updateState. Each branch builds the new state from
 * owner.mutableState's current value, not from the argument, which is only null-checked. Each
 * branch then overwrites one or more fields through WearableTestState.copy, whose mask keeps every
 * field whose bit is set.
 */
package app.wear;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.di.FeatureImpl;

public final class StateUpdater extends Lambda implements Function1 {
    public final int index;
    public final WearTesterViewModel owner;

    public StateUpdater(WearTesterViewModel owner, int i) {
        super(1);
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch here does the same thing; the real choice is made again inside updateState,
        // and any index outside 0 to 7 takes the default.
        switch (index) {
            case 0:
                return updateState((WearableTestState) obj);
            case 1:
                return updateState((WearableTestState) obj);
            case 2:
                return updateState((WearableTestState) obj);
            case 3:
                return updateState((WearableTestState) obj);
            case 4:
                return updateState((WearableTestState) obj);
            case 5:
                return updateState((WearableTestState) obj);
            case 6:
                return updateState((WearableTestState) obj);
            case 7:
                return updateState((WearableTestState) obj);
            default:
                return updateState((WearableTestState) obj);
        }
    }

    public final WearableTestState updateState(WearableTestState updateState) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 251 (binary 11111011) clears only bit 4, so only hasDuoWear becomes STARTED
                // and the other seven fields are kept.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, TestStatus.STARTED, null, null, null, null, null, 251);
            case 1:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 254 clears bit 1, so hasFeature becomes PASS when owner's duoWearFeature
                // reports enabled, and FAIL otherwise.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), ((FeatureImpl) this.owner.duoWearFeature).isEnabled() ? TestStatus.PASS : TestStatus.FAIL, null, null, null, null, null, null, null, 254);
            case 2:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 253 clears bit 2, so only hasConnectedWearable becomes STARTED.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, TestStatus.STARTED, null, null, null, null, null, null, 253);
            case 3:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 127 clears only bit 128, so cases 3, 4 and 5 each replace just
                // canPostNotifications, with STARTED, FAIL and PASS respectively.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, null, null, null, null, TestStatus.STARTED, 127);
            case 4:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, null, null, null, null, TestStatus.FAIL, 127);
            case 5:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, null, null, null, null, TestStatus.PASS, 127);
            case 6:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 247 clears bit 8, so only canSendMessage becomes STARTED.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, TestStatus.STARTED, null, null, null, null, 247);
            case 7:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                // Mask 143 (binary 10001111) clears bits 16, 32 and 64, so canReceiveMessage,
                // wearableNotificationsEnabled and wearablePasscodeEnabled all become STARTED
                // together; the default branch sets the same three to FAIL.
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, null, TestStatus.STARTED, TestStatus.STARTED, TestStatus.STARTED, null, 143);
            default:
                Intrinsics.checkNotNullParameter(updateState, "$this$updateState");
                return WearableTestState.copy((WearableTestState) owner.mutableState.getValue(), null, null, null, null, TestStatus.FAIL, TestStatus.FAIL, TestStatus.FAIL, null, 143);
        }
    }
}

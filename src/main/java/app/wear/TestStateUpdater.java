/*
 * A Function1 whose behaviour is picked by kind. Kind 0 only casts its argument to Boolean and
 * returns Unit. Any other kind turns a WearableTestState into a copy in which every unfinished
 * check has failed. INSTANCE uses kind 1, so it takes the second path.
 */
package app.wear;

public final class TestStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TestStateUpdater INSTANCE = new TestStateUpdater(1);
    public final int kind;

    public TestStateUpdater(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ((Boolean) value).getClass();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    WearableTestState state = (WearableTestState) value;
                    // For example, if hasFeature is PASS, canSendMessage is STARTED and hasDuoWear
                    // is NOT_STARTED, they come out as PASS, FAIL and FAIL. Fields already at PASS
                    // or FAIL pass through unchanged.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$this$updateState");
                    // Every check that has not finished yet is marked as failed.
                    return WearableTestState.create(state.hasFeature.isFinished() ? state.hasFeature : TestStatus.FAIL, state.hasConnectedWearable.isFinished() ? state.hasConnectedWearable : TestStatus.FAIL, state.hasDuoWear.isFinished() ? state.hasDuoWear : TestStatus.FAIL, state.canSendMessage.isFinished() ? state.canSendMessage : TestStatus.FAIL, state.canReceiveMessage.isFinished() ? state.canReceiveMessage : TestStatus.FAIL, state.wearableNotificationsEnabled.isFinished() ? state.wearableNotificationsEnabled : TestStatus.FAIL, state.wearablePasscodeEnabled.isFinished() ? state.wearablePasscodeEnabled : TestStatus.FAIL, state.canPostNotifications.isFinished() ? state.canPostNotifications : TestStatus.FAIL);
                }
        }
    }
}

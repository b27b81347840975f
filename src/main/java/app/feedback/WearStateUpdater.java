/*
 * Coroutine body that refreshes the owner's wearable state. It counts connected nodes and records
 * whether any exist in both the field and the setting. Only then does it check for the wear app,
 * and it forces that result to false when no node is connected.
 */
package app.feedback;

import app.prefs.Setting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class WearStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WearConnectionChecker owner;

    public WearStateUpdater(WearConnectionChecker owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WearStateUpdater(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        WearConnectionChecker checker = this.owner;
        int nodeCount = checker.countConnectedNodes();
        checker.hasConnectedWearable = nodeCount > 0;
        Boolean hasConnected = nodeCount > 0;
        checker.connectedWearableSetting.setValue(hasConnected);
        Setting duoWearSetting = checker.duoWearSetting;
        // Skipping the capability query when nothing is connected avoids a second wait.
        if (nodeCount > 0) {
            boolean hasApp = checker.hasWearAppCapability();
            checker.hasDuoWear = hasApp;
            duoWearSetting.setValue(hasApp);
        } else {
            duoWearSetting.setValue(checker.hasDuoWear = Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance for each call and runs its body directly, returning Unit.
        WearStateUpdater updater = (WearStateUpdater) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Pointer-input handler whose index picks one of seven gesture pipelines for the target given at
 * construction, casting the target to the type that pipeline needs. Each case starts a suspending
 * call on the flow scope with this continuation. When the call suspends, the COROUTINE_SUSPENDED
 * marker is returned unchanged so the caller suspends too; otherwise Unit is returned. Cases 0, 5
 * and the default use detectGestures, cases 1–3 use runScoped, and case 4 uses runPointerScope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

public final class SuspendPointerInputHandler implements PointerInputEventHandler {

    public final int index;
    public final Object target;

    public SuspendPointerInputHandler(Object obj, int index) {
        this.index = index;
        target = obj;
    }

    @Override
    public final Object invoke(FlowScope flowScope, Continuation continuation) {
        int caseId = this.index;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj = this.target;
        Object obj2 = Unit.INSTANCE;

        // Index 6 and any value not listed reach the default, which expects a ContextMenuOwner
        // target.
        switch (caseId) {

            case 0: {
                PointerHandlerBlock pointerHandlerBlock = new PointerHandlerBlock((PointerTarget) obj, null, 0);
                Object result = PointerCoroutines.detectGestures(flowScope, pointerHandlerBlock, continuation);
                return result == coroutineSingletons ? result : obj2;
            }

            case 1: {
                ClickSource clickSource = (ClickSource) obj;
                // Click handling runs through runScoped with a body and a dispatching action built
                // from the same click source.
                MultiCaseBody multiCaseBody = new MultiCaseBody(clickSource, null);
                DispatchingAction2 dispatchingAction2 = new DispatchingAction2(clickSource, 22);
                SuspendDispatcher dispatcher = WorkflowRunnerKt.sharedDispatcher;
                Object result = Preconditions.runScoped(
                        new MultiCaseSuspendLambda(flowScope, multiCaseBody, null, null, dispatchingAction2, null, 8, false), continuation);
                if (result != coroutineSingletons) result = obj2;
                return result == coroutineSingletons ? result : obj2;
            }

            case 2: {
                // One cacheEntry is shared by dispatchingFunction, stateActionLambda and
                // switchLambda2. valueRef starts at the controller's layout position translated
                // from offset 0 and is passed to switchLambda2.
                CacheEntry cacheEntry = new CacheEntry();
                ValueRef valueRef = new ValueRef();
                Controller controller = (Controller) obj;
                valueRef.value = LayoutPositions.of(controller).translate(0L);
                DispatchingFunction dispatchingFunction = new DispatchingFunction(controller, 0, cacheEntry);
                StateActionLambda stateActionLambda = new StateActionLambda(cacheEntry, flowScope, controller, 20);
                IndexedDispatchingFunction dispatchingFunction2 = new IndexedDispatchingFunction(controller, 0);
                // The two indexed functions differ only in their case number, 0 and 1, over the
                // same controller.
                IndexedDispatchingFunction dispatchingFunction3 = new IndexedDispatchingFunction(controller, 1);
                SwitchLambda2 switchLambda2 = new SwitchLambda2(controller, valueRef, cacheEntry, 3);
                Object result = Preconditions.runScoped(
                        new GestureDispatch(flowScope, controller, dispatchingFunction, stateActionLambda,
                                dispatchingFunction2, dispatchingFunction3, switchLambda2, null),
                        continuation);
                return result == coroutineSingletons ? result : obj2;
            }

            case 3: {
                Object result = Preconditions.runScoped(new FetchLambda(flowScope, (GestureTarget) obj, null, 5), continuation);
                return result == coroutineSingletons ? result : obj2;
            }

            case 4: {
                DispatchLambda dispatchLambda = new DispatchLambda((Function1) obj, null, 1);
                // flowScope must be a ComposeInputNode here; any other scope type throws
                // ClassCastException.
                Object result = ((ComposeInputNode) flowScope).runPointerScope(dispatchLambda, continuation);
                return result == coroutineSingletons ? result : obj2;
            }

            case 5: {
                Object result = PointerCoroutines.detectGestures(flowScope, new GestureLambda((InputTarget) obj, null, 2), continuation);
                return result == coroutineSingletons ? result : obj2;
            }

            default: {
                // Builds a function reference to tryShowContextMenu on the owner and hands it to
                // detectGestures through a dispatch lambda.
                FunctionDispatch showContextMenu = new FunctionDispatch(1, (ContextMenuOwner) obj, ContextMenuOwner.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 11);
                DispatchLambda dispatchLambda = new DispatchLambda(showContextMenu, null, 0);
                Object result = PointerCoroutines.detectGestures(flowScope, dispatchLambda, continuation);
                if (result != coroutineSingletons) result = obj2;
                return result == coroutineSingletons ? result : obj2;
            }
        }
    }
}

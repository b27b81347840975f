/*
 * Adapts a SuspendHandler to Compose's PointerInputEventHandler and exposes it as a FunctionHolder
 * delegate.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerInputHandlerAdapter implements PointerInputEventHandler, FunctionHolder {
    public final SuspendHandler delegate;

    public PointerInputHandlerAdapter(SuspendHandler suspendHandler) {
        this.delegate = suspendHandler;
    }

    @Override
    public final Invokable2 getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal only when the other object is both a PointerInputEventHandler and
        // a FunctionHolder holding the very same delegate instance.
        if (!(obj instanceof PointerInputEventHandler) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return this.delegate == ((FunctionHolder) obj).getDelegate();
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps this consistent with equals, since equal adapters share one
        // delegate object.
        return this.delegate.hashCode();
    }

    @Override
    public final Object invoke(FlowScope flowScope, Continuation continuation) {
        // The suspension marker is passed on; otherwise callers get UnitValue.INSTANCE.
        Object result = this.delegate.invoke(flowScope, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Reads a value from the lazy source on each invoke, and kind chooses how that value is read and
 * checked. Kinds 0 and 1, and any unlisted kind, require a non-null TargetValue. Kind 2 passes a
 * List through, kind 3 requires a Boolean, kind 4 runs a nested Action, and kind 5 wraps a
 * UnaryFunction in a new StateWrapper.
 */
package unnamed;

import java.util.List;

public final class ProviderFactory3 implements Action {
    public final int kind;
    public final EventSink lazy;

    public ProviderFactory3(EventSink lazy, int kind) {
        this.kind = kind;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueSource flow = this.lazy;
        Object value;
        Boolean booleanVal;
        Object result = null;

        switch (kind) {
            case 0:
                value = (TargetValue) flow.getValue();
                // A null value is reported and then Checks.fail is called; if fail returns, invoke
                // returns null.
                if (value == null) {
                    ErrorReporter.error("Required value was null.");
                    Checks.fail();
                } else {
                    result = value;
                }
                break;
            case 1:
                value = (TargetValue) flow.getValue();
                if (value == null) {
                    ErrorReporter.error("Required value was null.");
                    Checks.fail();
                } else {
                    result = value;
                }
                break;
            case 2:
                // Only this branch accepts a null source, and it returns null; the other branches
                // call getValue on the source directly.
                if (flow != null) {
                    List list = (List) flow.getValue();
                    result = list;
                }
                break;
            case 3:
                booleanVal = (Boolean) flow.getValue();
                // Unboxing the value makes a null Boolean throw NullPointerException here instead
                // of reaching the caller.
                booleanVal.booleanValue();
                result = booleanVal;
                break;
            case 4:
                Action action = (Action) flow.getValue();
                // The stored value is itself an Action, and its invoke result is cast to
                // DataSnapshot, so this kind runs that work on every call.
                result = (DataSnapshot) action.invoke();
                break;
            case 5:
                // Each invoke creates a new StateWrapper, so two calls return different objects.
                result = new StateWrapper((UnaryFunction) flow.getValue());
                break;
            default:
                value = (TargetValue) flow.getValue();
                if (value == null) {
                    ErrorReporter.error("Required value was null.");
                    Checks.fail();
                } else {
                    result = value;
                }
                break;
        }
        return result;
    }
}

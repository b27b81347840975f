/*
 * Action that acts by mode: 0 passes the sink's value to the callback, 1 passes it cast to String,
 * and any other mode clears the sink and passes the cleared text; it returns Unit every time.
 */
package unnamed;

public final class ValueInvoker implements Action {
    public final int mode;
    public final Function1 callback;
    public final EventSink state;

    public ValueInvoker(Function1 function1, EventSink sink, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.state = sink;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                this.callback.invoke(this.state.getValue());
                break;
            }
            case 1: {
                // If the sink holds a value that is not a String, this throws ClassCastException.
                String v = (String)this.state.getValue();
                this.callback.invoke(v);
                break;
            }
            default: {
                // The sink is cleared before the callback runs, so the callback already observes
                // the cleared state.
                this.state.setValue("");
                this.callback.invoke("");
                break;
            }
        }
        return Unit.a;
    }
}

/*
 * Composable callback that draws one override row by passing its two flags, both callbacks, the
 * composer argument and MiscUtils.interleaveBits(1) to DebugOverrideUi.OverrideSetRow, then
 * returns Unit.
 */
package unnamed;

public final class DebugOverrideCallback implements SuspendFunction2 {
    public final boolean callback;
    public final boolean operation;
    public final Function1 _flags;
    public final Action _type;

    public DebugOverrideCallback(boolean callback, boolean operation, Function1 _flags, Action _type, int mask) {
        this.callback = callback;
        this.operation = operation;
        this._flags = _flags;
        this._type = _type;
    }

    /**
     * A null or non-Integer second argument fails at the cast or unboxing before anything is
     * drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        DebugOverrideUi.OverrideSetRow(this.callback, this.operation, this._flags, this._type, (Composer) obj, MiscUtils.interleaveBits(1));
        return Unit.INSTANCE;
    }
}

/*
 * Passes each delta through the holder's onChanged callback and records the sign of the callback's
 * result in two state flags.
 */
package unnamed;

public final class SignTrackingFloatFunction implements FloatTransform {
    public final FlagStateHolder spec;

    public SignTrackingFloatFunction(FlagStateHolder flagStateHolder) {
        this.spec = flagStateHolder;
    }

    @Override
    public final float apply(float delta) {
        // NaN returns 0 without calling onChanged or touching either flag.
        if(Float.isNaN(delta)) {
            return 0.0f;
        }

        // Both flags follow the callback's result, not the input: 2 sets expanded true and pending
        // false, -1 the reverse, and 0 sets both false.
        float raw = ((Number)this.spec.onChanged.invoke(delta)).floatValue();
        ((MutableStateValue)this.spec.expandedState).setValue(raw > 0.0f);
        ((MutableStateValue)this.spec.pendingState).setValue(raw < 0.0f);
        return raw;
    }
}

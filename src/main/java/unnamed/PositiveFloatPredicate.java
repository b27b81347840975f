/*
 * Coroutine lambda that reports whether a number, read as a float, is greater than zero. invoke
 * builds a fresh instance through create, holding the value in F$0, then runs its invokeSuspend,
 * so separate calls never share state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PositiveFloatPredicate extends rg8 implements xf3 {
    public float F$0;

    public PositiveFloatPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object other) {
        final float floatValue = ((Number) obj).floatValue();
        final Continuation continuation = (Continuation) other;
        return ((PositiveFloatPredicate) create(Float.valueOf(floatValue), continuation)).invokeSuspend(c69.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sia.b(obj);
        // 0.0f, -0.0f and NaN all give false.
        return Boolean.valueOf(this.F$0 > 0.0f);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final PositiveFloatPredicate positiveFloatPredicate = new PositiveFloatPredicate(2, continuation);
        positiveFloatPredicate.F$0 = ((Number) obj).floatValue();
        return positiveFloatPredicate;
    }
}

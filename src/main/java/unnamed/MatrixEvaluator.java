/*
 * Animation type evaluator whose evaluate returns null for every fraction and pair of endpoints.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class MatrixEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return null;
    }
}

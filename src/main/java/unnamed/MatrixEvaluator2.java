/*
 * Animates a Matrix by interpolating its nine values between a start and an end matrix. Scratch
 * arrays and the result Matrix are reused on each call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator2 implements TypeEvaluator {
    public final AnimationHostState owner;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix resultMatrix;

    public MatrixEvaluator2(AnimationHostState animationHostState) {
        this.owner = animationHostState;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.resultMatrix = new Matrix();
    }

    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        // The current fraction is recorded on the shared owner before interpolating.
        this.owner.fraction = f;
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.endValues;
            float f2 = fArr[i];
            float f3 = this.startValues[i];
            // Each value is replaced in place in endValues, computed by StringFormat.lerp from the
            // end value, the start value and the fraction.
            fArr[i] = StringFormat.lerp(f2, f3, f, f3);
        }
        this.resultMatrix.setValues(this.endValues);
        // The same Matrix is returned each time, so a caller that keeps it sees it overwritten by
        // the next evaluate.
        return this.resultMatrix;
    }
}

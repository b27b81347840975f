/*
 * Path step that adds a straight line to (lastX, lastY) in the path's untransformed coordinates.
 * The path is mapped back through the inverse of matrix, extended, and mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToPathOperation extends PathStep {
    public float lastX;
    public float lastY;

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        Matrix matrix2 = this.pathMatrix;
        // If matrix cannot be inverted, invert returns false and leaves pathMatrix unchanged.
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }
}

/*
 * Describes a gradient shape item by name, index, hidden and reversed flags, and z5.b_2 values for
 * the points, opacity, radius, corner radius and stroke width, plus a z5.e_2 gradient type. Its a
 * method builds a v5.n_2 from the drawable, the layer and this object.
 */
package app.shape.model;

import app.shape.model.b_2;

public final class GradientShape implements b_2
{
    public final z5.b_2 startPoint;
    public final z5.e_2 gradientType;
    public final z5.b_2 endPoint;
    public final z5.b_2 opacity;
    public final z5.b_2 radius;
    public final z5.b_2 cornerRadius;
    public final z5.b_2 strokeWidth;
    public final String name;
    public final boolean reversed;
    public final boolean hidden;
    public final int index;

    /**
     * The constructor takes hidden before reversed; keep that order at call sites, since both are
     * plain booleans.
     */
    public GradientShape(
            String name,
            int index,
            z5.b_2 startPoint,
            z5.e_2 gradientType,
            z5.b_2 endPoint,
            z5.b_2 opacity,
            z5.b_2 radius,
            z5.b_2 cornerRadius,
            z5.b_2 strokeWidth,
            boolean hidden,
            boolean reversed
    ) {
        this.name = name;
        this.index = index;
        this.startPoint = startPoint;
        this.gradientType = gradientType;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.radius = radius;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final v5.c_2 a(
            t5.x_2 lottieDrawable,
            t5.j_2 composition,
            b6.b_2 contentLayer
    ) {
        // v5.n_2 receives the drawable, the layer and this shape.
        return new v5.n_2(lottieDrawable, contentLayer, this);
    }
}

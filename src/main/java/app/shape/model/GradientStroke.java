/*
 * Describes a gradient stroke item: start and end points, opacity and width as z5.a_2 values, and
 * dash offset and gradient colors as z5.b_2. It also holds line cap and join codes, a miter limit,
 * a dash pattern list and a hidden flag. Its a method builds a v5.i_2 from the drawable, layer and
 * this object.
 */
package app.shape.model;

import java.util.ArrayList;
import java.util.List;

import app.shape.model.b_2;

public final class GradientStroke implements b_2
{
    public final float miterLimit;
    public final String name;
    public final int lineCap;
    public final int lineJoin;
    public final z5.a_2 endPoint;
    public final z5.b_2 gradientColors;
    public final z5.a_2 startPoint;
    public final z5.b_2 dashOffset;
    public final List dashPattern;
    public final int index;
    public final boolean hidden;
    public final z5.a_2 width;
    public final z5.a_2 opacity;


    public GradientStroke(
            String name,
            int index,
            z5.a_2 startPoint,
            z5.a_2 endPoint,
            z5.a_2 opacity,
            z5.a_2 width,
            z5.b_2 dashOffset,
            int lineCap,
            int lineJoin,
            float miterLimit,
            ArrayList dashPattern,
            z5.b_2 gradientColors,
            boolean hidden
    ) {
        this.name = name;
        this.index = index;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.width = width;
        this.dashOffset = dashOffset;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        // The list is stored as given, not copied, so later changes by the caller show through
        // dashPattern.
        this.dashPattern = dashPattern;
        this.gradientColors = gradientColors;
        this.hidden = hidden;
    }

    @Override
    public final v5.c_2 a(
            t5.x_2 lottieDrawable,
            t5.j_2 composition,
            b6.b_2 contentLayer
    ) {
        // v5.i_2 receives the drawable, the layer and this stroke.
        return new v5.i_2(lottieDrawable, contentLayer, this);
    }
}

/*
 * Describes a gradient fill item: its name, index, path fill type, hidden flag, and start and end
 * points and colors as z5.a_2 values. Its a method builds a v5.h_2 from the drawable, composition,
 * layer and this object.
 */
package app.shape.model;

import android.graphics.Path;

import app.shape.model.b_2;

public final class GradientFill implements b_2
{
    public final Path.FillType fillType;
    public final z5.a_2 endColor;
    public final z5.a_2 endPoint;
    public final int index;
    public final boolean hidden;
    public final String name;
    public final z5.a_2 startColor;
    public final z5.a_2 startPoint;

    public GradientFill(final String name, final int index, final Path.FillType fillType, final z5.a_2 startPoint, final z5.a_2 endPoint, final z5.a_2 startColor, final z5.a_2 endColor, final boolean hidden) {
        this.index = index;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startColor = startColor;
        this.endColor = endColor;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final v5.c_2 a(final t5.x_2 lottieDrawable, final t5.j_2 composition, final b6.b_2 contentLayer) {
        // Of the three gradient items, this one alone passes the composition on as well.
        return new v5.h_2(lottieDrawable, composition, contentLayer, this);
    }
}

/*
 * Describes a path item by name, index, hidden flag and a z5.a_2 path value. Its a method builds a
 * v5.r_2 from the drawable, the layer and this object.
 */
package app.shape.model;

import app.shape.model.b_2;

public final class ShapePath implements b_2
{
    public final int index;
    public final boolean hidden;
    public final z5.a_2 shapePath;
    public final String name;

    public ShapePath(final String name, final int index, final z5.a_2 shapePath, final boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public final v5.c_2 a(t5.x_2 lottieDrawable, t5.j_2 composition, b6.b_2 contentLayer) {
        return new v5.r_2(lottieDrawable, contentLayer, this);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");
        // a6.g_2.p is given the builder, the index and the closing brace, and its return value is
        // the string returned.
        return a6.g_2.p(sb, this.index, '}');
    }
}

/*
 * One class carries two kinds of shape item, told apart by type. The first constructor sets type
 * 0, and the second sets type 1 and keeps a z5.d_2 in number. a builds v5.o_2 for type 0 and
 * v5.p_2 otherwise. toString formats type 0 items and uses Object.toString for the rest.
 */
package app.shape.model;

import app.shape.model.b_2;

public final class RectangleShape implements b_2
{
    public final z5.b_2 position;
    public final z5.e_2 size;
    /**
     * Declared as Object because it holds a z5.a_2 for type 0 and a z5.d_2 for type 1; check type
     * before casting it.
     */
    public final Object number;
    public final boolean hidden;
    public final String name;
    /**
     * 0 or 1, set only by the constructor, and it picks the branch in a and toString.
     */
    public final int type;

    public RectangleShape(String name, z5.e_2 size, z5.a_2 number, z5.b_2 position, boolean hidden) {
        this.type = 0;
        this.name = name;
        this.size = size;
        this.number = number;
        this.position = position;
        this.hidden = hidden;
    }

    /**
     * Here size is a z5.b_2, while the type 0 constructor stores a z5.e_2 in the same field.
     */
    public RectangleShape(final String name, final z5.b_2 position, final z5.b_2 size, final z5.d_2 animatableTransform, final boolean hidden) {
        this.type = 1;
        this.name = name;
        this.position = position;
        this.size = size;
        this.number = animatableTransform;
        this.hidden = hidden;
    }

    @Override
    public final v5.c_2 a(t5.x_2 lottieDrawable, t5.j_2 composition, b6.b_2 contentLayer) {
        // Any type other than 0, that is type 1, falls to v5.p_2.
        switch (this.type) {
            default: {
                return new v5.p_2(lottieDrawable, contentLayer, this);
            }
            case 0: {
                return new v5.o_2(lottieDrawable, contentLayer, this);
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 0: {
                final StringBuilder sb = new StringBuilder();
                sb.append("RectangleShape{position=");
                sb.append(this.size);
                sb.append(", size=");
                sb.append((z5.e_2) this.number);
                sb.append('}');
                return sb.toString();
            }
        }
    }
}

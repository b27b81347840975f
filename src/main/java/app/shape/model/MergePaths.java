/*
 * Describes a merge paths item by mode and hidden flag. Its a method makes content only when the
 * drawable's l flag is set, and toString shows the mode as text.
 */
package app.shape.model;

import app.shape.model.b_2;

public final class MergePaths implements b_2
{
    public final int mode;
    public final boolean hidden;

    public MergePaths(String s, int mode, boolean hidden) {
        this.mode = mode;
        this.hidden = hidden;
    }

    @Override
    public final v5.c_2 a(t5.x_2 drawable, t5.j_2 composition, b6.b_2 layer) {
        // When drawable.l is false, the message goes to f6.b_2.b and no content is built, so
        // callers of a must handle null.
        if (!drawable.l) {
            f6.b_2.b("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new v5.l_2(this);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MergePaths{mode=");
        // The mode int is turned into text by a6.g_2.A before it is appended.
        sb.append(a6.g_2.A(this.mode));
        sb.append('}');
        return sb.toString();
    }
}

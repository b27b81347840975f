/*
 * Node holding a char and an int; a visitor receives it through w.
 */
package unnamed;

public final class CharValueNode extends dz4 {
    public char charValue;
    public int intValue;

    @Override
    public final void a(final pl9 visitor) {
        visitor.w(this);
    }
}

/*
 * Two-argument lambda that casts its first argument to the composer and forwards the stored
 * modifier, density and timeout to ComposeUtilsKt.defaultColorBox.
 */
package unnamed;

public final class ContentLambda2 extends er4 implements xf3 {
    public final Modifier2 $content;
    public final float $density;
    public final long $timeoutMillis;

    public ContentLambda2(Modifier2 modifier2, float f, long j, int i) {
        super(2);
        this.$content = modifier2;
        this.$density = f;
        this.$timeoutMillis = j;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        lh1 composer = (lh1) o;
        ((Number) o1).intValue();
        // The flags come from MiscUtils.interleaveBits(1), not from the incoming int.
        int flags = MiscUtils.interleaveBits(1);
        ComposeUtilsKt.defaultColorBox(this.$content, this.$density, this.$timeoutMillis, composer, flags);
        return c69.a;
    }
}

/*
 * Two-argument callback that renders one of two composables with the stored key and change flags;
 * variant, fixed by the constructor used, picks which one.
 */
package unnamed;

public final class ContentLambda implements xf3 {
    public final int changed;
    public final Object content;
    public final int key;
    public final int variant;

    public ContentLambda(int i, int i2, jf3 function) {
        this.variant = 0;
        this.key = i;
        this.content = function;
        this.changed = i2;
    }

    public ContentLambda(wh5 item, int i, int i2, int i3) {
        this.variant = 1;
        this.content = item;
        this.key = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.variant != 0) {
            // Variant 1 renders the stored item through ContentHost.render with zba.a(1), while
            // variant 0 passes changed OR 1 to showCtaPager. The second argument must be a
            // non-null Integer, or the cast or the getClass call throws.
            lh1 composer = (lh1) obj;
            ((Integer) obj2).getClass();
            ContentHost.render((wh5) this.content, this.key, this.changed, composer, zba.a(1));
            return c69.a;
        }
        lh1 composer = (lh1) obj;
        ((Integer) obj2).getClass();
        CtaPagerContentKt.showCtaPager(this.key, (jf3) this.content, composer, zba.a(this.changed | 1));
        return c69.a;
    }
}

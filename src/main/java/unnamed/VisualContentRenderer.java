/*
 * Callback that redraws a banner with the values captured at construction. Each invoke forwards
 * those values to BannerKt.Banner, together with the first argument and flags derived from
 * changedFlags.
 */
package unnamed;

public final class VisualContentRenderer implements SuspendFunction2 {

    public final int marginDp;
    public final int heightDp;
    public final int paddingDp;
    public final int changedFlags;
    public final int extraFlags;
    public final int widthDp;
    public final Integer badgeCount;
    public final Action onClick;
    public final Modifier2 contentState;
    public final Action onDismiss;

    public VisualContentRenderer(Modifier2 modifier2State, int i, int i2, int i3, int i4, Action action, Integer num, Action action2, int i5, int i6) {
        this.contentState = modifier2State;
        this.widthDp = i;
        this.heightDp = i2;
        this.paddingDp = i3;
        this.marginDp = i4;
        this.onClick = action;
        this.badgeCount = num;
        this.onDismiss = action2;
        this.changedFlags = i5;
        this.extraFlags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked; its value is not used.
        lh1 composer = (lh1) obj;
        ((Integer) obj2).getClass();
        // The low bit of changedFlags is always set before MiscUtils.interleaveBits runs, so for
        // example 0 and 1 produce the same flags.
        int flags = MiscUtils.interleaveBits(this.changedFlags | 1);
        BannerKt.Banner(this.contentState, this.widthDp, this.heightDp, this.paddingDp, this.marginDp, this.onClick, this.badgeCount, this.onDismiss, composer, flags, this.extraFlags);
        return c69.a;
    }
}

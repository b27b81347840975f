/*
 * Two-argument callback that draws a pair of strings with the composer. Kind 0 uses
 * ComposeLayouts.drawLabelAndValue and every other kind uses k6a.c, both with
 * MiscUtils.interleaveBits(1) as the flags.
 */
package unnamed;

public final class StringAction implements xf3 {
    public final String first;
    public final String second;
    public final int kind;

    public StringAction(String first, int flags, int kind, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        c69 unit = c69.a;
        String str = this.second;
        String str2 = this.first;
        lh1 composer = (lh1) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                ComposeLayouts.drawLabelAndValue(str2, str, composer, MiscUtils.interleaveBits(1));
                return unit;
            default:
                k6a.c(str2, str, composer, MiscUtils.interleaveBits(1));
                return unit;
        }
    }
}

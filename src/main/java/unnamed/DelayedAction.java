/*
 * Two-argument callback that reruns a bwb function with the stored modifier, name, description and
 * action. Kind 0 calls bwb.b and every other kind calls bwb.c. Both pass the composer and the
 * stored flags with bit 0 set, run through MiscUtils.interleaveBits.
 */
package unnamed;

public final class DelayedAction implements xf3 {
    public final String name;
    public final String description;
    public final Action action;
    public final int flags;
    public final int kind;
    public final Modifier2 modifier;

    public DelayedAction(Modifier2 modifier2, String name2, String description2, Action action2, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.name = name2;
        this.description = description2;
        this.action = action2;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        c69 unit = c69.a;
        int i = this.flags;
        switch (kind) {
            case 0:
                lh1 composer = (lh1) composerArg;
                ((Integer) changedArg).getClass();
                // ORing in 1 sets the lowest bit before interleaving. For example, flags 6 become
                // 7.
                int b1 = MiscUtils.interleaveBits(i | 1);
                bwb.b(this.modifier, this.name, this.description, this.action, composer, b1);
                return unit;
            default:
                lh1 composer2 = (lh1) composerArg;
                ((Integer) changedArg).getClass();
                int b12 = MiscUtils.interleaveBits(i | 1);
                bwb.c(this.modifier, this.name, this.description, this.action, composer2, b12);
                return unit;
        }
    }
}

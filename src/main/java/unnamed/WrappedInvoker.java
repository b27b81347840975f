/*
 * Two-argument callback that runs ComposeHelper.compose on the given composer with the captured
 * enabled flag and content, then returns the unit result.
 */
package unnamed;

public final class WrappedInvoker extends BaseLambda implements TwoArgFunction {
    public final boolean enabled;
    public final TwoArgFunction content;
    public final int changed;
    
    public WrappedInvoker(boolean enabled, TwoArgFunction content, int changed) {
        super(2);
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle)composerArg;
        ((Number)changedArg).intValue();
        // The captured mask with bit 1 set is what gets used.
        int arg = MiscUtils.interleaveBits(this.changed | 1);
        ComposeHelper.compose(this.enabled, this.content, composer, arg);
        return UnitResult.INSTANCE;
    }
}

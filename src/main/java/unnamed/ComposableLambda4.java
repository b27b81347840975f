/*
 * Holds every argument of one AlertButton.render call, so the same call can be replayed later with
 * only a composer supplied when invoke runs.
 */
package unnamed;

public final class ComposableLambda4 implements TwoArgFunction {

    public final MotionSpec animationSpec;
    public final String label;
    public final Action modifier;
    public final Modifier2 session;
    public final boolean enabled;
    public final boolean focusable;
    public final boolean visible;
    public final int flags;
    public final int changed;
    public final String tag;

    public ComposableLambda4(
            Modifier2 session,
            MotionSpec animationSpec,
            String label,
            Action modifier,
            boolean enabled,
            boolean focusable,
            boolean visible,
            String tag,
            int flags,
            int changed) {
        this.session = session;
        this.animationSpec = animationSpec;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusable = focusable;
        this.visible = visible;
        this.tag = tag;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // The second argument is unboxed and discarded, so it must be a non-null Integer or the
        // call throws before rendering.
        ComposerHandle composer2 = (ComposerHandle) composer;
        ((Integer) num).intValue();
        // All captured fields pass through unchanged except flags, which is ORed with 1 before
        // interleaveBits; for flags 4 the value handed to interleaveBits is 5.
        AlertButton.render(
                this.session,
                this.animationSpec,
                this.label,
                this.modifier,
                this.enabled,
                this.focusable,
                this.visible,
                this.tag,
                composer2,
                MiscUtils.interleaveBits(this.flags | 1),
                this.changed);
        return UnitValue.INSTANCE;
    }
}

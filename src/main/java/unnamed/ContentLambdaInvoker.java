/*
 * Captures the ten arguments of a ContentComposables.content call and replays them when invoked
 * with a Composer. The flags value it receives is unboxed but not used. Each replay sends the
 * captured changedFlags with bit 0 set, run through MiscUtils.interleaveBits, and passes the
 * captured defaultFlags unchanged.
 */
package unnamed;

// Re-invokes the content composable with the captured arguments
public final class ContentLambdaInvoker extends Lambda implements Function2 {

    public final Function0 content;

    public final Modifier2 modifier;

    public final boolean enabled;

    public final ModifierState modifierState;

    public final ContentCallbacks callbacks;

    public final DpValue dp;

    public final TextStyleSource textStyle;

    public final ComposableContent layoutOptions;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Every argument goes into a final field as it is, so each replay sees the same values.
     */
    public ContentLambdaInvoker(Function0 content, Modifier2 modifier, boolean enabled, ModifierState modifierState, ContentCallbacks callbacks, DpValue dp, TextStyleSource textStyle, ComposableContent layoutOptions, int changedFlags, int defaultFlags) {
        super(2);

        this.content = content;

        this.modifier = modifier;

        this.enabled = enabled;

        this.modifierState = modifierState;

        this.callbacks = callbacks;

        this.dp = dp;

        this.textStyle = textStyle;

        this.layoutOptions = layoutOptions;

        this.changedFlags = changedFlags;

        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {

        Composer compose = (Composer) composer;

        ((Number) flags).intValue();

        // Bit 0 is set on every invoke, whatever changedFlags held; for example, changedFlags 6
        // becomes 7 before interleaving.
        int updatedFlags = MiscUtils.interleaveBits(changedFlags | 1);
        // defaultFlags is forwarded without any bit change.
        int defaults = this.defaultFlags;

        // Forwards the captured arguments, then returns Unit so the
        // lambda fits Function2.
        ContentComposables.content(content, modifier, enabled, modifierState, callbacks, dp, textStyle, layoutOptions, compose, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one CameraScreen.content call so it can be replayed with a Composer.
 * invoke passes the stored content, click action, modifier, enabled flag and options through
 * unchanged.
 */
package unnamed;

public final class StepContentLambda extends Lambda implements Function2 {
    public final StepContent content;
    public final Action onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final CameraState options;
    public final int changedFlags;

    public StepContentLambda(StepContent content, Action onClick, Modifier2 modifier, boolean enabled, CameraState options, int changedFlags) {
        super(2);
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The second argument is only unboxed and ignored. Flags come solely from changedFlags
        // with bit 1 set, so a changedFlags of 4 yields interleaveBits(5).
        int flags = MiscUtils.interleaveBits(changedFlags | 1);
        CameraScreen.content(content, onClick, modifier, enabled, options, composer, flags);
        return Unit.INSTANCE;
    }
}

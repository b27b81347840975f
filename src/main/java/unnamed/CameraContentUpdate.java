/*
 * Two-argument callback that re-renders the camera screen from captured settings plus the
 * navigation options it receives, then returns Unit.
 */
package unnamed;

public final class CameraContentUpdate extends Lambda implements Function2 {
    public final boolean enabled;
    public final Function1 onEvent;
    public final boolean showHdr;
    public final CameraState state;
    public final int changedFlags;

    public CameraContentUpdate(
            boolean enabled, Function1 onEvent, boolean showHdr, CameraState state,
            int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.showHdr = showHdr;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object optionsArg, Object flagsArg) {
        NavStartOptions options =
                (NavStartOptions) optionsArg;
        ((Number) flagsArg).intValue();
        // Sets bit 0 of the captured change flags before interleaveBits, so render always sees
        // that bit set.
        int flags = MiscUtils.interleaveBits(changedFlags | 1);
        CameraScreen.render(
                enabled, onEvent, showHdr, state, options, flags);
        return Unit.INSTANCE;
    }
}

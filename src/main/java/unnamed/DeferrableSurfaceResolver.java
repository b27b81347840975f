/*
 * When given a completer, stores it on the surface under the surface's lock, either as the
 * termination completer or as the close completer. It returns a label naming which one was set.
 */
package unnamed;

public final class DeferrableSurfaceResolver implements FutureResolver {
    public final int kind;
    public final SurfaceHandle surface;

    public DeferrableSurfaceResolver(SurfaceHandle surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final Object attachCompleter(BottomSheetSwipeHandler completer) {
        int kind = this.kind;
        SurfaceHandle surface = this.surface;
        // kind 0 selects the termination completer; every other value selects the close completer.
        switch (kind) {
            case 0:
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            default:
                synchronized (surface.lock) {
                    surface.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
        }
    }
}

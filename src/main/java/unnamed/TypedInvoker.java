/*
 * Adapts one of four content renderers to a two-argument function that takes a Composer and an
 * Integer. kind picks SurfaceContent, SheetContent, CardContent or PanelContent. Each is shown
 * with the stored modifier and lambda and a fixed value from JsonReaders.changedFlags, and every
 * call returns Unit.
 */
package unnamed;

public final class TypedInvoker implements Function2 {
    public final int kind;
    public final Modifier2 target;
    public final ComposableLambda3 handler;

    public TypedInvoker(Modifier2 modifier2, ComposableLambda3 composableLambda3, int i, int i2) {
        // Only i2 is kept, as kind; it alone decides which renderer invoke calls.
        this.kind = i2;
        this.target = modifier2;
        this.handler = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableLambda3 composableLambda3 = this.handler;
        Modifier2 modifier2 = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 2 each pass a different fixed number to changedFlags: 55, 385 and 49.
        switch (this.kind) {
            case 0:
                SurfaceContent.show(modifier2, composableLambda3, composer, JsonReaders.changedFlags(55));
                break;
            case 1:
                SheetContent.show(modifier2, composableLambda3, composer, JsonReaders.changedFlags(385));
                break;
            case 2:
                CardContent.show(modifier2, composableLambda3, composer, JsonReaders.changedFlags(49));
                break;
            // Any kind other than 0, 1 or 2 falls through to PanelContent with the same flag value
            // as CardContent.
            default:
                PanelContent.show(modifier2, composableLambda3, composer, JsonReaders.changedFlags(49));
                break;
        }
        return unit;
    }
}

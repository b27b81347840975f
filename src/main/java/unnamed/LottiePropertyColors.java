/*
 * Holds seven fixed PropertyKey constants, one per field from primary to septenary, and a
 * PropertyDispatcher built over the given path source. apply hands a transform, a callback and a
 * completion action straight to that dispatcher.
 */
package unnamed;

public final class LottiePropertyColors {
    public final PropertyDispatcher delegate;
    public final PropertyKey primary;
    public final PropertyKey secondary;
    public final PropertyKey tertiary;
    public final PropertyKey quaternary;
    public final PropertyKey quinary;
    public final PropertyKey senary;
    public final PropertyKey septenary;


    public LottiePropertyColors(PathSource paths) {
        super();
        this.delegate = new PropertyDispatcher(paths);
        this.primary = PropertyKey.PRIMARY;
        this.secondary = PropertyKey.SECONDARY;
        this.tertiary = PropertyKey.TERTIARY;
        this.quaternary = PropertyKey.QUATERNARY;
        this.quinary = PropertyKey.QUINARY;
        this.senary = PropertyKey.SENARY;
        this.septenary = PropertyKey.SEPTENARY;
    }

    public final void apply(TransformSpec transform, UnaryCallback callback, Action onComplete) {
        this.delegate.dispatch(transform, callback, onComplete);
    }
}

/*
 * Binder whose bind always throws ClassCastException; it also exposes a shared ConverterFailure
 * built with 4.
 */
package unnamed;

public final class FailingConverter implements ViewBinder {
    public static final ConverterFailure unsupportedConverter = new ConverterFailure(4);

    @Override
    public final void bind(Object obj, ViewState viewState) {
        throw new ClassCastException();
    }
}

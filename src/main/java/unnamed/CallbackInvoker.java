/*
 * Action that sends a fixed event to an IntegrationPresenter and returns Unit. Variant 0 sends
 * PrimaryEvent and every other variant value sends SecondaryEvent.
 */
package unnamed;

public final class CallbackInvoker implements Action {
    public final int variant;
    public final IntegrationPresenter presenter;

    public CallbackInvoker(IntegrationPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        IntegrationPresenter integrationPresenter = this.presenter;
        switch (variant) {
            case 0:
                integrationPresenter.handleEvent(PrimaryEvent.INSTANCE);
                return unit;
            // Any variant other than 0 lands here, including negative values.
            default:
                integrationPresenter.handleEvent(SecondaryEvent.INSTANCE);
                return unit;
        }
    }
}

/*
 * Runs one of two actions for a clickable screen state, chosen by the id given at construction.
 * Case 0 reads the current indication and swaps it into indicationNode, dropping an ongoing press
 * when the factory changes; any other id runs onClickAction.
 */
package unnamed;

public final class ClickableNodeUpdater implements Function0 {

    public final int id;
    public final ScreenState state;

    public ClickableNodeUpdater(ScreenState screenState, int i) {
        this.id = i;
        this.state = screenState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    // A value that is not an IndicationNodeFactory is reported through
                    // IndicationChecks.fail, with the offending instance appended to the message.
                    Indication currentValueOf = (Indication) KeyUtils.currentValueOf(this.state, androidx.compose.foundation.c.a);
                    if (!(currentValueOf instanceof IndicationNodeFactory)) {
                        IndicationChecks.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: " + currentValueOf);
                    }

                    IndicationNodeFactory indicationNodeFactory = this.state.indicationNode;
                    IndicationNodeFactory indicationNodeFactory2 = this.state.indicationNode = (IndicationNodeFactory) currentValueOf;
                    // A first assignment or an equal factory leaves the press untouched. Otherwise
                    // any existing press is disposed; when there is none, the state is cleared and
                    // refreshed only if no press is pending.
                    if (indicationNodeFactory != null && !Intrinsics.areEqual(indicationNodeFactory2, indicationNodeFactory)) {
                        PressInteraction pressInteraction = this.state.pressedInteraction;
                        if (pressInteraction != null || !this.state.hasPendingPress) {
                            if (pressInteraction != null) {
                                this.state.disposePress(pressInteraction);
                            }
                            this.state.pressedInteraction = null;
                            this.state.updateState();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                this.state.onClickAction.invoke();
                // The click branch returns Boolean.TRUE, while case 0 returns Unit.
                return Boolean.TRUE;
        }
    }
}

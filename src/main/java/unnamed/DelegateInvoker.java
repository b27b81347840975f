/*
 * An action that runs the action stored on its target state. Kind 0 treats the target as
 * ActionState and any other kind as PromptState, and both paths return Unit after calling that
 * action.
 */
package unnamed;

public final class DelegateInvoker implements Action {

    public final int kind;
    public final UiState target;

    public DelegateInvoker(UiState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        UiState target = this.target;
        switch (kind) {
            case 0:
                ((ActionState) target).action.invoke();
                return result;
            default:
                ((PromptState) target).action.invoke();
                return result;
        }
    }
}

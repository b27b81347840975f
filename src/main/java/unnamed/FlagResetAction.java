/*
 * Clears the running flag on its AnimationState2 target and returns the shared unit value; both
 * switch branches do the same thing, so kind does not change the outcome.
 */
package unnamed;

public final class FlagResetAction implements Action {
    public final int kind;
    public final AnimationState2 target;

    public FlagResetAction(int kind, AnimationState2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        AnimationState2 target = this.target;
        switch (kind) {
            case 0:
                target.running = false;
                return unit;
            default:
                target.running = false;
                return unit;
        }
    }
}

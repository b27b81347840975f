/*
 * Applies a float to an AnimationTarget in one of three ways chosen by kind. Kinds 0 and 1 need
 * the target's AnimationState. While that state is null, they queue a fresh task with the same
 * arguments on target.pendingTasks, which must be drained once the state exists. Kind 0 sends the
 * interpolated float to the target's ValueUpdater, kind 1 stores it as an int, and any other kind
 * stores the raw value.
 */
package unnamed;

public final class AnimationTask implements Task {
    public final int kind;
    public final AnimationTarget target;
    public final float value;

    public AnimationTask(AnimationTarget target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.kind;
        float value = this.value;
        AnimationTarget target = this.target;
        switch (i)
        {
        case 0: 
            AnimationState animationstate = target.state;
            if (animationstate == null)
            {
                target.pendingTasks.add(new AnimationTask(target, value, 0));
            } else
            {
                ValueUpdater valueupdater = target.updater;
                float interpolated = Interpolation.interpolate(animationstate.from, animationstate.to, value);
                valueupdater.update(valueupdater.current, interpolated);
            }
            return;

        case 1: 
            AnimationState animationstate1 = target.state;
            if (animationstate1 == null)
            {
                target.pendingTasks.add(new AnimationTask(target, value, 1));
            } else
            {
                // The cast truncates toward zero, so an interpolated 2.9 is stored as 2 and -2.9
                // as -2.
                target.setIntValue((int)Interpolation.interpolate(animationstate1.from, animationstate1.to, value));
            }
            return;

        default: 
            target.setFloatValue(value);
            return;
        }
    }
}

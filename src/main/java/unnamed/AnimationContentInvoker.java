/*
 * Holds the arguments of one call to androidx.compose.animation.a.a and replays that call when
 * invoked with a Composer. The incoming flags object is only unboxed. The call instead receives
 * this.flags with bit 0 set, passed through MiscUtils.interleaveBits.
 */
package unnamed;

// Re-invokes the animation composable with the captured arguments
public final class AnimationContentInvoker extends Lambda implements Function2 {

    public final AnimatedState state;

    public final Modifier2 composer;

    public final Function1 modifier;

    public final Combiner animationSpec;

    public final Function1 label;

    public final ComposableContent transition;

    public final int flags;

    public AnimationContentInvoker(AnimatedState state, Modifier2 composer, Function1 content, Combiner animationSpec, Function1 label, ComposableContent transition, int flags) {
        super(2);

        this.state = state;

        this.composer = composer;

        // The constructor argument named content is stored in the field named modifier, and is
        // passed third to the composable.
        this.modifier = content;

        this.animationSpec = animationSpec;

        this.label = label;

        this.transition = transition;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer compose = (Composer) composer;
        ((Number) flags).intValue();

        int updatedFlags = MiscUtils.interleaveBits(this.flags | 1);

        androidx.compose.animation.a.a(state, this.composer, modifier, animationSpec, label, transition, compose, updatedFlags);

        return Unit.INSTANCE;
    }
}

/*
 * Builds a modifier that draws an animated shadow. invoke collects visibleState as Compose state,
 * passes its current boolean with enabled and config to animateShadow, and returns the empty
 * modifier extended with a draw callback over the animated value. The replace group opened at the
 * start is closed before returning, so callers see one balanced group.
 */
package unnamed;

public final class AnimatedShadowContent extends Lambda implements ThreeArgFunction {
    public final EventSource visibleState;
    public final boolean enabled;
    public final ShadowConfig config;

    public AnimatedShadowContent(EventSource visibleState, boolean enabled, ShadowConfig config) {
        super(3);
        this.visibleState = visibleState;
        this.enabled = enabled;
        this.config = config;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier2 modifier = (Modifier2) modifierObj;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        composer.startReplaceGroup(-891038934);
        boolean booleanValue = (Boolean) StateCollectors.collectAsState(this.visibleState, composer, 0).getValue();
        AnimatedValue animatedShadow = ShadowAnimations.animateShadow(this.enabled, booleanValue, this.config, composer, 0);
        DrawShadowCallback callback = new DrawShadowCallback(animatedShadow, 1);
        Modifier2 simpleVoyModifier2 = androidx.compose.ui.draw.a.c(ModifierCompanion.EMPTY, callback);
        composer.end(false);
        return simpleVoyModifier2;
    }
}

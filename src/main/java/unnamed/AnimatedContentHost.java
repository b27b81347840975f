/*
 * Renders content for a key by casting transitionSpec to ScopeConfig and calling its show with the
 * key and a content lambda. The call is skipped when all four arguments read unchanged.
 */
package unnamed;

/**
 * Shows the content for a key through the given scope config.
 */
public abstract class AnimatedContentHost {
    public static final void animatedContent(ContentScope contentScope, Object transitionSpec, int contentAlignment, Object contentKey, Composer composer, int i) {
        composer.startRestartGroup(1439843069);
        int i2 = (composer.changed(contentScope) ? 4 : 2) | i | (composer.changed(transitionSpec) ? 32 : 16)
                | (composer.changed(contentAlignment) ? 256 : 128) | (composer.changed(contentKey) ? 2048 : 1024);
        // AnimatedContentLambda receives the alignment, scope and key. transitionSpec must be a
        // ScopeConfig, or the cast throws ClassCastException.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            ((ScopeConfig) transitionSpec).show(contentKey, ComposableLambda2.composableLambda(980966366, new AnimatedContentLambda(contentAlignment, contentScope, contentKey), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes with the same four arguments and the original flags.
            endRestartGroup.block = new ComposableLambdaWrapper2(contentScope, transitionSpec, contentAlignment, contentKey, i);
        }
    }
}

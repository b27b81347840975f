/*
 * Acts as a two-argument composable callback that renders content tagged with a string. The mode
 * picks the composable: 0 shows a no-results message, 1 and 2 wrap remembered text content, and
 * any other shows an action link. Each call treats its first argument as the composer and its
 * second as the changed-flags Integer, and always returns the unit value.
 */
package unnamed;

public final class TaggedComposableLambda implements TwoArgFunction {
    public final int mode;
    public final Action content;
    public final String tag;

    /**
     * The third argument is not stored, and only the order of the arguments differs from the other
     * constructor.
     */
    public TaggedComposableLambda(String accountName, Action content_fn, int ignored, int mode) {
        this.mode = mode;
        this.tag = accountName;
        this.content = content_fn;
    }

    public TaggedComposableLambda(Action content_fn, String accountName, int mode) {
        this.mode = mode;
        this.content = content_fn;
        this.tag = accountName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Action content = this.content;
        UnitValue result = UnitValue.INSTANCE;
        String tag = this.tag;

        switch (mode) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) p1;
                ((Integer) p2).getClass();
                AddAccountComposables.noResultsMessage(tag, content, composer, MiscUtils.interleaveBits(1));
                return result;
            }
            case 1: {
                ComposerHandle composer = (ComposerHandle) p1;
                int changed = ((Integer) p2).intValue();
                // Composes unless the composer allows skipping. The second argument is false only
                // when the low two flag bits equal 2; for example, changed 2 passes 0 and false,
                // and changed 0 passes 0 and true.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The remembered block is keyed by the fixed group number, and its TextContent
                    // carries kind 1, where mode 2 uses kind 0.
                    ContentLambda block = LambdaFactories.remember(412745025, new TextContent(tag, 1), composer);
                    ContentComposables.withContent(content, null, false, null, null, null, block, composer, 805306368);
                } else {
                    // When composing is skipped, the composer skips the group so the earlier
                    // output stays in place.
                    composer.skipGroup();
                }
                return result;
            }
            case 2: {
                ComposerHandle composer = (ComposerHandle) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    ContentLambda block = LambdaFactories.remember(404746051, new TextContent(tag, 0), composer);
                    ContentComposables.withContent(content, null, false, null, null, null, block, composer, 805306368);
                } else {
                    composer.skipGroup();
                }
                return result;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) p1;
                ((Integer) p2).getClass();
                ComposeMenuBadges.ActionLink(tag, content, composer, MiscUtils.interleaveBits(1));
                return result;
            }
        }
    }
}

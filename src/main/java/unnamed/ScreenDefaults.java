/*
 * Provides one shared default ScreenStyle, built once at class load. It also provides a render
 * function that keeps one remembered value in the composer and passes it with a content factory to
 * LambdaHelper.create.
 */
package unnamed;

public abstract class ScreenDefaults {
    public static final ScreenStyle DEFAULT;

    static {
        FullScreenContent fullScreenContent = new FullScreenContent(0);
        ScreenScope screenScope = ScopeFactory.create(DefaultContext.INSTANCE);
        StyleToken styleToken = StyleTokens.defaultToken();
        long spacing = Spacing.of(0, 0, 15);
        DEFAULT = new ScreenStyle(null, 0, false, 0.0F, fullScreenContent, 0.0F, false, screenScope, styleToken, spacing, EmptyListHolder.INSTANCE, 0, 0, 0, LayoutAxis.Vertical, 0, 0);
    }

    public static final ScreenContent render(ComposeHost composer) {
        Object[] objArr = new Object[0];
        PreferenceTransaction contentFactory = ScreenContent.contentFactory;
        // Slot 0 is checked twice and the results are OR-ed. A new WearableExtenderFactory is
        // created only on first composition, when the sentinel is returned, or after a reported
        // change. Otherwise the remembered instance is reused.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == RememberSentinel.EMPTY) {
            rememberedValue = new WearableExtenderFactory(18);
            composer.updateRememberedValue(rememberedValue);
        }
        return (ScreenContent) LambdaHelper.create(objArr, contentFactory, (ValueInitializer) rememberedValue, composer, 0);
    }
}

/*
 * Holds the arguments of one ScreenHost.render call and replays them when invoked with a composer,
 * so the same screen can be rendered again with identical inputs. It returns UnitResult.INSTANCE,
 * and the second argument is unboxed but otherwise unused.
 */
package unnamed;

public final class ScreenContentLambda implements BinaryFunction {
    public final ContentAlignment $contentAlignment;
    public final UnaryFunction $content;
    public final ContentPadding $contentPadding;
    public final boolean $contentPaddingPresetOptOut;
    public final EffectHandlers $effectHandlers;
    public final int $$changed;
    public final int $flags;
    public final EventSink $eventSink;
    public final ScreenStateHolder $stateHolder;
    public final ScreenViewModel $viewModel;
    public final Modifier2 $wrappedNavigator;

    /**
     * Parameter order differs from field order: mask is stored in $flags and changed in $$changed.
     * Swapping them would change which value gets the force bit.
     */
    public ScreenContentLambda(int mask, int changed, EffectHandlers effectHandlers, ContentAlignment contentAlignment, EventSink eventSink, ContentPadding contentPadding, UnaryFunction content, ScreenStateHolder stateHolder, Modifier2 wrappedNavigator, ScreenViewModel viewModel, boolean contentPaddingPresetOptOut) {
        this.$wrappedNavigator = wrappedNavigator;
        this.$stateHolder = stateHolder;
        this.$viewModel = viewModel;
        this.$eventSink = eventSink;
        this.$effectHandlers = effectHandlers;
        this.$contentPadding = contentPadding;
        this.$contentPaddingPresetOptOut = contentPaddingPresetOptOut;
        this.$contentAlignment = contentAlignment;
        this.$content = content;
        this.$$changed = changed;
        this.$flags = mask;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ComposeContext fails here with ClassCastException before
        // render runs.
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The captured flags get the force bit before ChangeFlags.update; $$changed passes
        // through unchanged.
        ScreenHost.render(ChangeFlags.update(this.$flags | 1), this.$$changed, this.$effectHandlers, this.$contentAlignment, this.$eventSink, composer, this.$contentPadding, this.$content, this.$stateHolder, this.$wrappedNavigator, this.$viewModel, this.$contentPaddingPresetOptOut);
        return UnitResult.INSTANCE;
    }
}

/*
 * Two-argument callback that replays one FieldContent.render call with arguments captured at
 * construction. The composer arrives as the first argument and an Integer as the second; that
 * Integer is only null-checked. The two stored int values startPadding and endPadding are passed
 * through MiscUtils.interleaveBits before rendering. The result is always UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker implements TwoArgFunction {

    public final Modifier2 modifier;
    public final LazyScope colors;
    public final TextStyleSpec textStyle;
    public final InteractionTracker interactionSource;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final int maxLines;
    public final UtilityHelper keyboardOptions;
    public final PaddingSpec contentPadding;
    public final DecorationSpec decoration;
    public final VisualTransform visualTransformation;
    public final ComposableLambda3 backgroundContent;
    public final int startPadding;
    public final int endPadding;

    public ComposableInvoker(Modifier2 modifier, LazyScope colors, TextStyleSpec textStyle, InteractionTracker interactionSource, boolean enabled, ShapeSpec shape, int maxLines, UtilityHelper keyboardOptions, PaddingSpec contentPadding, DecorationSpec decoration, VisualTransform visualTransformation, ComposableLambda3 backgroundContent, int startPadding, int endPadding) {
        this.modifier = modifier;
        this.colors = colors;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.shape = shape;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.contentPadding = contentPadding;
        this.decoration = decoration;
        this.visualTransformation = visualTransformation;
        this.backgroundContent = backgroundContent;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type throws ClassCastException here, before anything is
        // rendered.
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of startPadding is forced on before mixing, while endPadding is mixed as
        // stored.
        int errorCheckers = MiscUtils.interleaveBits(this.startPadding | 1);
        int errorCheckers2 = MiscUtils.interleaveBits(this.endPadding);
        FieldContent.render(this.modifier, this.colors, this.textStyle, this.interactionSource, this.enabled, this.shape, this.maxLines, this.keyboardOptions, this.contentPadding, this.decoration, this.visualTransformation, this.backgroundContent, composer, errorCheckers, errorCheckers2);
        return UnitValue.INSTANCE;
    }
}

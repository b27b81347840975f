package unnamed;

/**
 * Stores every argument of FieldContent.render, together with two change-flag words, so a later
 * composition can call render with only a composer. invoke rebuilds the flags and forwards the
 * fields in constructor order.
 */
public final class ComposableWrapper implements SuspendFunction2 {
    public final Buffer2 modifier;
    public final Function1 content;
    public final Modifier2 layoutModifier;
    public final TextStyle colors;
    public final ExceptionThrowers shape;
    public final Function1 onDismiss;
    public final EventSource dialogProperties;
    public final TypographyOptions typography;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final TextStyleOptions textStyle;
    public final KeyboardOptionsSpec keyboardOptions;
    public final boolean singleLine;
    public final ComposableLambda3 contentPadding;
    public final int changedFlags;
    public final int changedFlagsOther;

    public ComposableWrapper(Buffer2 modifier, Function1 content, Modifier2 layoutModifier, TextStyle colors, ExceptionThrowers shape, Function1 onDismiss, EventSource dialogProperties, TypographyOptions typography, boolean enabled, int maxLines, int minLines, TextStyleOptions textStyle, KeyboardOptionsSpec keyboardOptions, boolean singleLine, ComposableLambda3 contentPadding, int changedFlags, int changedFlagsOther) {
        this.modifier = modifier;
        this.content = content;
        this.layoutModifier = layoutModifier;
        this.colors = colors;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.dialogProperties = dialogProperties;
        this.typography = typography;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.changedFlagsOther = changedFlagsOther;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is forced on in the first flag word before interleaving. The second word is
        // interleaved as stored.
        int changed = MiscUtils.interleaveBits(this.changedFlags | 1);
        int changedOther = MiscUtils.interleaveBits(this.changedFlagsOther);
        // The arguments follow the constructor's field order. Several neighbours share a type,
        // such as content and onDismiss or maxLines and minLines, so swapping them would still
        // compile but pass the wrong values.
        FieldContent.render(this.modifier, this.content, this.layoutModifier, this.colors, this.shape, this.onDismiss, this.dialogProperties, this.typography, this.enabled, this.maxLines, this.minLines, this.textStyle, this.keyboardOptions, this.singleLine, this.contentPadding, composer, changed, changedOther);
        return Unit.INSTANCE;
    }
}

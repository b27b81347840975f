/*
 * Holds every argument of a labeled-button call and replays it. invoke takes the composer as its
 * first argument and calls helpers.drawLabeledButton with the stored values.
 */
package unnamed;

public final class l46 extends er4 implements xf3 {
    public final ComposeHelpers helpers;
    public final String text;
    public final xf3 onClick;
    public final EventSource source;
    public final xf3 onFocus;
    public final xf3 onHover;
    public final xf3 onLongPress;
    public final an8 modifier;
    public final a66 shape;
    public final xf3 content;
    public final int flags;

    public l46(ComposeHelpers helpers, String text, xf3 onClick, EventSource source, xf3 onFocus, xf3 onHover, xf3 onLongPress, an8 modifier, a66 shape, xf3 content, int flags) {
        super(2);
        this.helpers = helpers;
        this.text = text;
        this.onClick = onClick;
        this.source = source;
        this.onFocus = onFocus;
        this.onHover = onHover;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        lh1 composer = (lh1)composerArg;
        ((Number)changedArg).intValue();
        // The low bit of the stored flags is forced on before zba.a transforms them.
        int flags = zba.a(this.flags | 1);
        this.helpers.drawLabeledButton(this.text, this.onClick, this.source, this.onFocus, this.onHover, this.onLongPress, this.modifier, this.shape, this.content, composer, flags);
        return c69.a;
    }
}

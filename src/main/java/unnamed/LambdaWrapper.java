/*
 * Two-argument lambda that captures every argument of one ComposeContent.render call and replays
 * that call when invoked with a composer. The fifteen constructor values are stored unchanged. On
 * invoke, both flag words pass through MiscUtils.interleaveBits, and the unit value is returned.
 */
package unnamed;

public final class LambdaWrapper extends ArityLambda implements TwoArgFunction {
    public final TwoArgFunction body;
    public final ThreeArgFunction title;
    public final TwoArgFunction leading;
    public final TwoArgFunction trailing;
    public final TwoArgFunction action;
    public final TwoArgFunction icon;
    public final TwoArgFunction extra;
    public final boolean enabled;
    public final float elevation;
    public final OneArgFunction onClick;
    public final ContentLambda content;
    public final TwoArgFunction trailingContent;
    public final Options options;
    public final int flags;
    public final int extraFlags;

    public LambdaWrapper(TwoArgFunction body, ThreeArgFunction title, TwoArgFunction leading, TwoArgFunction trailing, TwoArgFunction action, TwoArgFunction icon, TwoArgFunction extra, boolean enabled, float elevation, OneArgFunction onClick, ContentLambda content, TwoArgFunction trailingContent, Options options, int i, int i2) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.body = body;
        this.title = title;
        this.leading = leading;
        this.trailing = trailing;
        this.action = action;
        this.icon = icon;
        this.extra = extra;
        this.enabled = enabled;
        this.elevation = elevation;
        this.onClick = onClick;
        this.content = content;
        this.trailingContent = trailingContent;
        this.options = options;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerHandle and the second a Number; the second is
        // unboxed on the next line and then discarded.
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // Bit 0 of flags is forced on before the transform, so a flags value of 6 becomes 7 first;
        // extraFlags is transformed without that change.
        int iInterleaveBits = MiscUtils.interleaveBits(this.flags | 1);
        int iInterleaveBits2 = MiscUtils.interleaveBits(this.extraFlags);
        ContentLambda contentLambda = this.content;
        Options options = this.options;
        // The composer comes after options, followed by the two transformed flag words.
        ComposeContent.render(this.body, this.title, this.leading, this.trailing, this.action, this.icon, this.extra, this.enabled, this.elevation, this.onClick, contentLambda, this.trailingContent, options, composer, iInterleaveBits, iInterleaveBits2);
        return UnitValue.INSTANCE;
    }
}

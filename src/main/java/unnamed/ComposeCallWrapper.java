/*
 * Holds the arguments of one SurfaceWithTitlesAndIcon call so it can be run later as a Function2
 * that takes a Composer and an Integer. Each call replays the same stored values against the
 * composer it receives and returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposeCallWrapper implements Function2 {
    public final String content;
    public final ComposableLambda3 bodyContent;
    public final int defaultsFlags;
    public final boolean enabled;
    public final Action fieldValue;
    public final String hint;
    public final boolean iconVisible;
    public final Function2 leadingContent;
    public final String placeholder;
    public final Modifier2 stateHolder;
    public final String subtitle;
    public final int changedFlags;
    public final Function2 trailingContent;

    public ComposeCallWrapper(Modifier2 stateHolder, String subtitle, String hint, String placeholder, boolean enabled, String line, Action fieldValue, boolean iconVisible, Function2 leadingContent, Function2 trailingContent, ComposableLambda3 bodyContent, int changedFlags, int defaultsFlags) {
        this.stateHolder = stateHolder;
        this.subtitle = subtitle;
        this.hint = hint;
        this.placeholder = placeholder;
        this.enabled = enabled;
        // The constructor parameter line is stored in content, which is passed in the sixth
        // argument position.
        this.content = line;
        this.fieldValue = fieldValue;
        this.iconVisible = iconVisible;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changedFlags gets its lowest bit set before it is passed through
        // MiscUtils.interleaveBits; defaultsFlags is passed unchanged.
        HeaderComponents.SurfaceWithTitlesAndIcon(this.stateHolder, this.subtitle, this.hint, this.placeholder, this.enabled, this.content, this.fieldValue, this.iconVisible, this.leadingContent, this.trailingContent, this.bodyContent, composer, MiscUtils.interleaveBits(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}

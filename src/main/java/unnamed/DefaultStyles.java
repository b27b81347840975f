/*
 * Holds two static defaults: a style local built from FactoryProvider(23), and a color pair.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final StyleLocal LOCAL_STYLE;
    public static final ColorPair DEFAULT_COLORS;

    static {
        LOCAL_STYLE = new StyleLocal(new FactoryProvider(23));
        long color = ColorParsing.fromLong(4282550004L);
        // The second color is the first one with alpha 0.4.
        DEFAULT_COLORS = new ColorPair(color, ColorUtils.withAlpha(color, 0.4f));
    }
}

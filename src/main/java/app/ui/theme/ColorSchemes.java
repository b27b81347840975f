/*
 * Holds the light and dark color schemes as Lazy values, so each ColorScheme is built by its
 * factory on first access. Loading the class also calls RuntimeFlags.set(true).
 */
package app.ui.theme;

import runtime.RuntimeFlags;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ColorSchemes {
    public static final Lazy DarkColors;
    public static final Lazy LightColors;

    static {
        final ColorSchemeFactory light = ColorSchemeFactory.Light;
        LightColors = LazyKt.lazy(light);
        final ColorSchemeFactory dark = ColorSchemeFactory.Dark;
        DarkColors = LazyKt.lazy(dark);
        RuntimeFlags.set(true);
    }
}

package app.ui.theme;

import runtime.RuntimeFlags;

import util.LazyValue;

public abstract class ColorSchemes {
    public static final LazyValue DarkColors;
    public static final LazyValue LightColors;

    static {
        final ColorSchemeFactory light = ColorSchemeFactory.Light;
        LightColors = new LazyValue(light);
        final ColorSchemeFactory dark = ColorSchemeFactory.Dark;
        DarkColors = new LazyValue(dark);
        RuntimeFlags.set(true);
    }
}

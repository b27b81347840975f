/*
 * A no-argument function object that builds a new ColorScheme on every call. Light, index 0, gives
 * variant 0; Dark, or any other index, gives variant 1.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorSchemeFactory extends Lambda<Object> implements Function0<Object> {
    public static final ColorSchemeFactory Light;
    public static final ColorSchemeFactory Dark;
    public final int index;

    static {
        Light = new ColorSchemeFactory(0);
        Dark = new ColorSchemeFactory(1);
    }

    public ColorSchemeFactory(final int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default:
                return new ColorScheme(1);
            case 0:
                return new ColorScheme(0);
        }
    }
}

/*
 * Builds one of two fixed sets of packed Compose colors, chosen by variant in the constructor.
 * Every color is computed once and stored in a final field, so a ColorScheme never changes after
 * construction.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorScheme {
    /**
     * Kept as given, so a value such as 7 is stored even though it builds the same colors as 0.
     */
    public final int variant;
    public final long primary;
    public final long onPrimary;
    public final long primaryVariant;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long surface;
    public final long onBackground;
    public final long onSurface;
    public final long error;
    public final long onError;
    public final long outline;
    public final long divider;
    public final long scrim;
    public final long shadow;
    public final long tint;

    public ColorScheme(final int variant) {
        this.variant = variant;
        // Variant 1 selects the second palette; any other value uses the first.
        switch (this.variant) {
            // Because every field is final, each branch must assign all of them exactly once; a
            // new color field has to be set in both branches or the class will not compile.
            default:
                this.primary = ColorKt.Color(4287484159L);
                this.onPrimary = ColorKt.Color(4293098875L);
                this.primaryVariant = ColorKt.Color(4285576282L);
                this.secondary = ColorKt.Color(4292927712L);
                this.onSecondary = ColorKt.Color(4281745220L);
                this.background = ColorKt.Color(4279374354L);
                this.surface = ColorKt.Color(4280756007L);
                this.onBackground = ColorKt.Color(4281611316L);
                this.onSurface = ColorKt.Color(0xFF000000L);
                ColorKt.Color(4285295724L);
                ColorKt.Color(4282861904L);
                this.error = ColorKt.Color(4289243304L);
                this.onError = ColorKt.Color(4289243304L);
                ColorKt.Color(4281413683L);
                this.outline = ColorKt.Color(4278208938L);
                this.divider = ColorKt.Color(4281039372L);
                // Shadow and scrim get the same literal here, while in the other palette each one
                // copies another field.
                this.shadow = ColorKt.Color(0xFFFFFFFFL);
                this.scrim = ColorKt.Color(0xFFFFFFFFL);
                this.tint = ColorKt.Color(4294952704L);
                break;
            case 1:
                this.primary = ColorKt.Color(4278938085L);
                this.onPrimary = ColorKt.Color(4291904315L);
                this.primaryVariant = ColorKt.Color(4283472181L);
                this.secondary = ColorKt.Color(4281745220L);
                this.onSecondary = ColorKt.Color(0xFFFFFFFFL);
                this.background = ColorKt.Color(4294638330L);
                this.surface = ColorKt.Color(0xFFFFFFFFL);
                this.onBackground = ColorKt.Color(4293980400L);
                this.onSurface = ColorKt.Color(0xFF000000L);
                ColorKt.Color(4285756275L);
                ColorKt.Color(4282006854L);
                this.error = ColorKt.Color(4292927712L);
                this.onError = ColorKt.Color(4291677647L);
                ColorKt.Color(4281413683L);
                this.outline = ColorKt.Color(4293129727L);
                this.divider = ColorKt.Color(4293589225L);
                // These two lines must come after primary and primaryVariant are set, because Java
                // forbids reading a blank final field before it is assigned. They copy those
                // values, so changing primary in this branch also changes scrim.
                this.scrim = this.primary;
                this.shadow = this.primaryVariant;
                this.tint = ColorKt.Color(4294952704L);
        }
    }
}

package app.ui.theme;

import colors.BaseColors;

/**
 * Two fixed palettes chosen by variant. Every final field is assigned in both branches, so a new
 * field must be set in each.
 */
public final class ColorScheme implements ColorPalette {
    /**
     * Stored exactly as given. Values other than 0 and 1 are kept but build the first palette.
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
            default:
                this.primary = androidx.compose.ui.graphics.a_2.c(4287484159L);
                this.onPrimary = androidx.compose.ui.graphics.a_2.c(4293098875L);
                this.primaryVariant = androidx.compose.ui.graphics.a_2.c(4285576282L);
                this.secondary = androidx.compose.ui.graphics.a_2.c(4292927712L);
                this.onSecondary = androidx.compose.ui.graphics.a_2.c(4281745220L);
                this.background = androidx.compose.ui.graphics.a_2.c(4279374354L);
                this.surface = androidx.compose.ui.graphics.a_2.c(4280756007L);
                this.onBackground = androidx.compose.ui.graphics.a_2.c(4281611316L);
                // onSurface is BLACK in both palettes.
                this.onSurface = BaseColors.BLACK;
                androidx.compose.ui.graphics.a_2.c(4285295724L);
                androidx.compose.ui.graphics.a_2.c(4282861904L);
                this.error = androidx.compose.ui.graphics.a_2.c(4289243304L);
                this.onError = androidx.compose.ui.graphics.a_2.c(4289243304L);
                androidx.compose.ui.graphics.a_2.c(4281413683L);
                this.outline = androidx.compose.ui.graphics.a_2.c(4278208938L);
                this.divider = androidx.compose.ui.graphics.a_2.c(4281039372L);
                // In this palette shadow and scrim are both WHITE. In the second palette they
                // follow primary colors instead.
                this.shadow = BaseColors.WHITE;
                this.scrim = BaseColors.WHITE;
                // tint has the same value in both palettes.
                this.tint = androidx.compose.ui.graphics.a_2.c(4294952704L);
                break;
            case 1:
                this.primary = androidx.compose.ui.graphics.a_2.c(4278938085L);
                this.onPrimary = androidx.compose.ui.graphics.a_2.c(4291904315L);
                this.primaryVariant = androidx.compose.ui.graphics.a_2.c(4283472181L);
                this.secondary = androidx.compose.ui.graphics.a_2.c(4281745220L);
                this.onSecondary = BaseColors.WHITE;
                this.background = androidx.compose.ui.graphics.a_2.c(4294638330L);
                this.surface = BaseColors.WHITE;
                this.onBackground = androidx.compose.ui.graphics.a_2.c(4293980400L);
                this.onSurface = BaseColors.BLACK;
                androidx.compose.ui.graphics.a_2.c(4285756275L);
                androidx.compose.ui.graphics.a_2.c(4282006854L);
                this.error = androidx.compose.ui.graphics.a_2.c(4292927712L);
                this.onError = androidx.compose.ui.graphics.a_2.c(4291677647L);
                androidx.compose.ui.graphics.a_2.c(4281413683L);
                this.outline = androidx.compose.ui.graphics.a_2.c(4293129727L);
                this.divider = androidx.compose.ui.graphics.a_2.c(4293589225L);
                // scrim and shadow copy primary and primaryVariant, so these two lines must stay
                // after those fields are assigned.
                this.scrim = this.primary;
                this.shadow = this.primaryVariant;
                this.tint = androidx.compose.ui.graphics.a_2.c(4294952704L);
        }
    }
}

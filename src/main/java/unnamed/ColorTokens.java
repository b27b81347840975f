/*
 * Maps colors and role numbers to entries of the ColorPalette supplied through the LightPalette
 * composition local. resolveColor finds which palette slot a given color equals and returns the
 * content color paired with it. When no pairing applies, it falls back to the ambient content
 * color. colorForRole and currentColorForRole turn a role's ordinal into a single palette entry.
 */
package unnamed;

public abstract class ColorTokens {
    public static final LocalKey LightPalette = new LocalKey(SwitchValueSupplier.DefaultColorPalette);
    public static final LocalKey DarkPalette = new LocalKey(SwitchValueSupplier.TrueValue);

    public static final long resolveColor(long color, Composer composer) {
        composer.V(-1680936624);
        ColorPalette palette = (ColorPalette) composer.j(LightPalette);
        long primary = palette.primary;
        long content = palette.onSurface;
        // Slots are tested in a fixed order and the first match wins, so if two slots hold the
        // same value the earlier pairing is used.
        if (ColorUtils.matches(color, primary)) {
            content = palette.onPrimary;
        } else if (ColorUtils.matches(color, palette.secondary)) {
            content = palette.onSecondary;
        } else if (ColorUtils.matches(color, palette.tertiary)) {
            content = palette.onTertiary;
        } else if (ColorUtils.matches(color, palette.background)) {
            content = palette.onBackground;
        } else if (ColorUtils.matches(color, palette.error)) {
            content = palette.onError;
        } else if (ColorUtils.matches(color, palette.primaryContainer)) {
            content = palette.onPrimaryContainer;
        } else if (ColorUtils.matches(color, palette.secondaryContainer)) {
            content = palette.onSecondaryContainer;
        } else if (ColorUtils.matches(color, palette.tertiaryContainer)) {
            content = palette.onTertiaryContainer;
        } else if (ColorUtils.matches(color, palette.errorContainer)) {
            content = palette.onErrorContainer;
        } else if (ColorUtils.matches(color, palette.inverseSurface)) {
            content = palette.inverseOnSurface;
        } else if (!ColorUtils.matches(color, palette.surface)) {
            if (ColorUtils.matches(color, palette.surfaceVariant)) {
                content = palette.onSurfaceVariant;
            } else if (!ColorUtils.matches(color, palette.surfaceBright) && !ColorUtils.matches(color, palette.surfaceContainer) && !ColorUtils.matches(color, palette.surfaceContainerHigh) && !ColorUtils.matches(color, palette.surfaceContainerHighest) && !ColorUtils.matches(color, palette.surfaceContainerLow) && !ColorUtils.matches(color, palette.surfaceContainerLowest)) {
                content = ColorUtils.UNSPECIFIED;
            }
        }
        // 16 marks an unspecified color; fall back to the current content color
        long resolved = content == 16L ? ((ColorUtils) composer.j(ContentColorLocal.KEY)).value : content;
        composer.p(false);
        return resolved;
    }



    /**
     * The role is mapped through its ordinal. Ordinals with no case (11, 12, 15, 16, 21, 22, 27,
     * 28, 32, 33, anything above 45 or below 0) return the unspecified color.
     */
    public static final long colorForRole(ColorPalette palette, int role) {
        switch (ExceptionUtilsKt.ordinal(role)) {
            case 0: return palette.background;
            case 1: return palette.error;
            case 2: return palette.errorContainer;
            case 3: return palette.inverseOnSurface;
            case 4: return palette.inversePrimary;
            case 5: return palette.inverseSurface;
            case 6: return palette.onBackground;
            case 7: return palette.onError;
            case 8: return palette.onErrorContainer;
            case 9: return palette.onPrimary;
            case 10: return palette.onPrimaryContainer;
            case 13: return palette.onSecondary;
            case 14: return palette.onSecondaryContainer;
            case 17: return palette.onSurface;
            case 18: return palette.onSurfaceVariant;
            case 19: return palette.onTertiary;
            case 20: return palette.onTertiaryContainer;
            case 23: return palette.outline;
            case 24: return palette.outlineVariant;
            case 25: return palette.primary;
            case 26: return palette.primaryContainer;
            case 29: return palette.scrim;
            case 30: return palette.secondary;
            case 31: return palette.secondaryContainer;
            case 34: return palette.surface;
            case 35: return palette.surfaceBright;
            case 36: return palette.surfaceContainer;
            case 37: return palette.surfaceContainerHigh;
            case 38: return palette.surfaceContainerHighest;
            case 39: return palette.surfaceContainerLow;
            case 40: return palette.surfaceContainerLowest;
            case 41: return palette.surfaceDim;
            case 42: return palette.surfaceTint;
            case 43: return palette.surfaceVariant;
            case 44: return palette.tertiary;
            case 45: return palette.tertiaryContainer;
        }
        return ColorUtils.UNSPECIFIED;
    }

    public static final long currentColorForRole(int colorRole, Composer composer) {
        // Only LightPalette is read here; DarkPalette is not consulted by any method in this
        // class.
        ColorPalette palette = (ColorPalette) composer.j(LightPalette);
        return colorForRole(palette, colorRole);
    }
}

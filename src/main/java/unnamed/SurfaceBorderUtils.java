/*
 * Surface helpers. drawSurface resolves defaulted content color and elevation, provides the
 * content color and the accumulated elevation to children, and renders a remembered
 * SurfaceContent. applyBorder builds a shadow, border, background and clip modifier chain for a
 * shape. resolveSurfaceColor tints the palette's surface color according to elevation when the
 * overlay is enabled.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;

public abstract class SurfaceBorderUtils {
    public static final ProvidableLocal LOCAL_ELEVATION = new ProvidableLocal(LocalDefaults.ELEVATION_FACTORY);

    public static final void drawSurface(UiModifier modifier, ShapeSpec shape, long color, long contentColor, float elevation, ComposableBlock content, ComposeContext composer, int changed, int defaults) {
        // Bit 8 of defaults means no content color was given, so one is derived from the
        // background color. Bit 32 means no elevation was given, so 0 is used.
        long resolvedContentColor = (defaults & 8) != 0 ? PaletteLocals.contentColorFor(color, composer) : contentColor;
        float resolvedElevation = (defaults & 32) != 0 ? 0.0f : elevation;
        LocalBinding[] bindings = new LocalBinding[2];
        ProvidableLocal localElevation = LOCAL_ELEVATION;
        // Children read absoluteElevation through LOCAL_ELEVATION; here it is the inherited
        // value plus this surface's own elevation.
        float absoluteElevation = ((DpValue) composer.consume(localElevation)).value + resolvedElevation;
        bindings[0] = ContentColorLocals.localContentColor.provides(new ColorValue(resolvedContentColor));
        bindings[1] = localElevation.provides(new DpValue(absoluteElevation));
        // SurfaceContent receives both absoluteElevation and the surface's own resolved elevation,
        // and it runs inside the two provided locals.
        LocalProviders.provide(bindings, ComposableLambdas.remember(-70914509, new SurfaceContent(modifier, shape, color, absoluteElevation, null, resolvedElevation, content), composer), composer, 56);
    }

    public static final UiModifier applyBorder(UiModifier modifier, ShapeSpec shape, long color, BorderSpec border, float elevation) {
        UiModifier base = ModifierCompanion.INSTANCE;
        UiModifier shadowed;
        // A shadow layer using the shape is added only for positive elevation; otherwise the
        // modifier is chained with the empty companion.
        if (elevation > 0.0f) {
            long shadowColor = ShadowDefaults.COLOR;
            shadowed = modifier.then(androidx.compose.ui.graphics.a.b(base, 1.0f, 1.0f, 1.0f, elevation, 0.0f, TransformOrigins.CENTER, shape, false, shadowColor, shadowColor));
        } else {
            shadowed = modifier.then(base);
        }
        if (border != null) {
            // base becomes a border element only when a border is given; otherwise it stays the
            // empty companion and adds nothing.
            base = new BorderModifierNodeElement(border.width, border.brush, shape);
        }
        // Order matters: shadow, then border, then background color, and the outer clip uses the
        // same shape.
        return ClipModifiers.clip(androidx.compose.foundation.a.a(shadowed.then(base), color, shape), shape);
    }

    public static final long resolveSurfaceColor(long color, float elevation, ComposeContext composer) {
        ColorPalette palette = (ColorPalette) composer.consume(PaletteLocals.palette);
        boolean overlayEnabled = (Boolean) composer.consume(PaletteLocals.elevationOverlayEnabled);
        long surface = palette.surface;
        // Only the exact palette surface color, with the overlay enabled, is tinted; other colors
        // are returned unchanged.
        if (ColorValue.areEqual(color, surface) && overlayEnabled) {
            if (DpValue.areEqual(elevation, 0.0f)) {
                return surface;
            }
            // Overlay alpha grows logarithmically with the elevation.
            float alpha = ((float) Math.log(elevation + 1.0f) * 4.5f + 2.0f) / 100.0f;
            // With elevation 1, alpha is (ln 2 × 4.5 + 2) / 100 ≈ 0.051, so onSurface at about 5%
            // opacity is composited over the surface color.
            color = ColorMath.compositeOver(ColorValue.withAlpha(palette.onSurface, alpha), surface);
        }
        return color;
    }
}

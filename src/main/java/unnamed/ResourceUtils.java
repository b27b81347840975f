/*
 * Compose helpers that read platform values from composition locals. resolveColor looks up a color
 * resource against the current context's theme and converts the ARGB int to a color long. The two
 * modifier builders append padding in which each side is the larger of the combined insets and a
 * requested dp, and bits of the value argument control the defaults and whether top and bottom
 * consider the insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

public abstract class ResourceUtils {
    public static ResourceCache cache;

    public static final long resolveColor(int id, ComposeScope composer) {
        // The Context and the Resources are both consumed from composition locals, so this must
        // run during composition. The theme comes from the context, while the lookup goes through
        // the consumed Resources.
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        final Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.c);
        final Resources.Theme theme = context.getTheme();
        final ThreadLocal threadLocal = ThreadLocalHolder.local;
        return ColorConversions.fromArgb(resources.getColor(id, theme));
    }

    public static final Modifier2 applyInsetModifier(Modifier2 modifier2, float dp, ComposeScope composer, final int value) {
        // When bit 0x1 is set, the passed dp is replaced by 0, so each side becomes max(inset, 0),
        // which is the inset alone.
        if ((value & 0x1) != 0x0) {
            dp = 0.0f;
        }
        int clampVertical;
        // Bit 0x4 clears clampVertical, which makes top and bottom use dp directly instead of the
        // inset maximum.
        if ((value & 0x4) != 0x0) {
            clampVertical = 0;
        }
        else {
            clampVertical = 1;
        }
        WeakHashMap holders = InsetsRegistry.holders;
        AndroidInsets primary = InsetsHolders.current(composer).primary;
        AndroidInsets secondary = InsetsHolders.current(composer).secondary;
        PaddingSpec padding = InsetsPadding.toPadding(new UnionInsets(primary, secondary), composer);
        // Start and end are resolved as left-to-right whatever the actual layout direction is.
        LayoutDir direction = LayoutDir.Ltr;
        float startInset = androidx.compose.foundation.layout.a.g(padding, direction);
        // Horizontal sides always take the larger value. For example, a 24dp start inset with dp
        // 16 gives 24, and with dp 32 gives 32.
        float start = ((DpValue) Comparisons.maxOf(new DpValue(startInset), new DpValue(dp))).value;
        float topInset = padding.topPadding();
        Comparable topMax = Comparisons.maxOf(new DpValue(topInset), new DpValue(dp));
        // With vertical clamping off, topMax is discarded and top falls back to dp. For example,
        // topInset 48 with dp 8 gives 48 when clamped and 8 when not.
        DpValue topValue = (DpValue) (clampVertical == 0 ? null : topMax);
        float top = topValue != null ? topValue.value : dp;
        float endInset = androidx.compose.foundation.layout.a.f(padding, direction);
        float end = ((DpValue) Comparisons.maxOf(new DpValue(endInset), new DpValue(dp))).value;
        float bottomInset = padding.bottomPadding();
        Comparable bottomMax = Comparisons.maxOf(new DpValue(bottomInset), new DpValue(dp));
        DpValue bottomValue = (DpValue) (clampVertical != 0 ? bottomMax : null);
        float bottom = bottomValue != null ? bottomValue.value : dp;
        return modifier2.then(androidx.compose.foundation.layout.a.n(ModifierCompanion.INSTANCE, start, top, end, bottom));
    }

    public static final Modifier2 applyPaddingModifier(Modifier2 modifier2, final float dp, final float dp2, final float dp3, final float dp4, ComposeScope composer, final int value) {
        int clampVertical;
        // Follows the same rule as applyInsetModifier, but with a separate dp for start, top, end
        // and bottom, and bit 0x20 controls vertical clamping. No bit replaces the dp values with
        // 0.
        if ((value & 0x20) != 0x0) {
            clampVertical = 0;
        }
        else {
            clampVertical = 1;
        }
        WeakHashMap holders = InsetsRegistry.holders;
        AndroidInsets primary = InsetsHolders.current(composer).primary;
        AndroidInsets secondary = InsetsHolders.current(composer).secondary;
        PaddingSpec padding = InsetsPadding.toPadding(new UnionInsets(primary, secondary), composer);
        LayoutDir direction = LayoutDir.Ltr;
        float startInset = androidx.compose.foundation.layout.a.g(padding, direction);
        float start = ((DpValue) Comparisons.maxOf(new DpValue(startInset), new DpValue(dp))).value;
        float topInset = padding.topPadding();
        Comparable topMax = Comparisons.maxOf(new DpValue(topInset), new DpValue(dp2));
        DpValue topValue = (DpValue) (clampVertical == 0 ? null : topMax);
        float top = topValue != null ? topValue.value : dp2;
        float endInset = androidx.compose.foundation.layout.a.f(padding, direction);
        float end = ((DpValue) Comparisons.maxOf(new DpValue(endInset), new DpValue(dp3))).value;
        float bottomInset = padding.bottomPadding();
        Comparable bottomMax = Comparisons.maxOf(new DpValue(bottomInset), new DpValue(dp4));
        DpValue bottomValue = (DpValue) (clampVertical != 0 ? bottomMax : null);
        float bottom = bottomValue != null ? bottomValue.value : dp4;
        return modifier2.then(androidx.compose.foundation.layout.a.n(ModifierCompanion.INSTANCE, start, top, end, bottom));
    }
}

/*
 * Replays a captured text composable call with a composer supplied later. Kind 0 calls
 * TextComposables.renderText and any other kind calls renderStyledText, both with the same
 * captured content, modifier, style, change callback, integer and boolean options and style map.
 * The constructor stores the TextContent argument in $modifier and the Modifier2 argument in
 * $value.
 */
package unnamed;

import java.util.Map;

public final class LayoutLambda implements BinaryFunction {
    public final int $$changed;
    public final TextContent $modifier;
    public final TextStyleSpec $style;
    public final Map $styles;
    public final Modifier2 $value;
    public final UnaryFunction $onValueChange;
    public final int $singleLine;
    public final boolean $enabled;
    public final int $readOnly;
    public final int $maxLines;
    public final int kind;

    public LayoutLambda(TextContent textContent, Modifier2 modifier, TextStyleSpec textStyle, UnaryFunction function1, int i, boolean z, int i2, int i3, Map map, int i4, int i5) {
        this.kind = i5;
        this.$modifier = textContent;
        this.$value = modifier;
        this.$style = textStyle;
        this.$onValueChange = function1;
        this.$singleLine = i;
        this.$enabled = z;
        this.$readOnly = i2;
        this.$maxLines = i3;
        this.$styles = map;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int i2 = this.$$changed;
        switch (i) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The captured change flags are ORed with 1 and passed through
                // MiscUtils.interleaveBits before the call; the Integer argument is only
                // null-checked.
                int i32 = MiscUtils.interleaveBits(i2 | 1);
                TextComposables.renderText(this.$modifier, this.$value, this.$style, this.$onValueChange, this.$singleLine, this.$enabled, this.$readOnly, this.$maxLines, this.$styles, composer, i32);
                return unit;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as kind 0, differing only in the function called.
                int i33 = MiscUtils.interleaveBits(i2 | 1);
                TextComposables.renderStyledText(this.$modifier, this.$value, this.$style, this.$onValueChange, this.$singleLine, this.$enabled, this.$readOnly, this.$maxLines, this.$styles, composer2, i33);
                return unit;
        }
    }
}

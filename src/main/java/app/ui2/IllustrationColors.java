package app.ui2;

import com.welsarix.duomobile.R;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/** Illustration layer names mapped to their color resources. */
public abstract class IllustrationColors {
    /**
     * Keys are illustration layer names. A lookup needs the exact spelling and case.
     */
    public static final Map fills;
    public static final Map strokes;

    static {
        // The array size must equal the nine fill entries, or a slot is left null.
        Pair[] fillPairs = new Pair[9];
        Integer num = R.color.illustration_background;
        fillPairs[0] = new Pair("Background Fill", num);
        Integer num2 = R.color.illustration_object;
        fillPairs[1] = new Pair("Object Fill", num2);
        Integer num3 = R.color.illustration_green;
        fillPairs[2] = new Pair("Green Fill", num3);
        Integer num4 = R.color.illustration_avatar_foreground;
        fillPairs[3] = new Pair("Avatar Foreground Fill", num4);
        Integer num5 = R.color.illustration_avatar_background;
        fillPairs[4] = new Pair("Avatar Background Fill", num5);
        Integer num6 = R.color.illustration_object_highlight;
        fillPairs[5] = new Pair("Object Highlight Fill", num6);
        Integer num7 = R.color.illustration_object_interior_lines;
        fillPairs[6] = new Pair("Object Interior Lines Fill", num7);
        Integer num8 = R.color.illustration_object_dark_interior;
        Pair fill = new Pair("Object Interior Dark Fill", num8);
        Integer num9 = R.color.illustration_object_outline;
        Pair fill2 = new Pair("Object Outline Fill", num9);
        // The last two fills go in slots 7 and 8, after the interior-lines entry.
        fillPairs[7] = fill;
        fillPairs[8] = fill2;
        fills = MapsKt.mapOf(fillPairs);
        // The outline and dark-interior colors are shared with fills, under stroke names.
        Pair[] strokePairs = new Pair[5];
        Integer num10 = R.color.illustration_border;
        strokePairs[0] = new Pair("Border Stroke", num10);
        Integer num11 = R.color.illustration_object_outline;
        strokePairs[1] = new Pair("Object Outline Stroke", num11);
        Integer num12 = R.color.illustration_object_dark_interior;
        strokePairs[2] = new Pair("Object Interior Dark Stroke", num12);
        Integer num13 = R.color.illustration_text;
        strokePairs[3] = new Pair("Text Stroke", num13);
        Integer num14 = R.color.illustration_object_lighter_outline;
        strokePairs[4] = new Pair("Lighter Stroke", num14);
        strokes = MapsKt.mapOf(strokePairs);
    }
}

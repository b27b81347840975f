/*
 * Maps illustration layer names to color resource ids in two static tables, nine fill entries and
 * five stroke entries, built once when the class loads. The same color resource can appear under
 * both a fill and a stroke name, as the object outline and dark interior colors do.
 */
package app.ui2;

import com.welsarix.duomobile.R;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/** Illustration layer names mapped to their color resources. */
public abstract class IllustrationColors {
    public static final Map fills;
    public static final Map strokes;

    static {
        // Keys are the exact layer name strings, so a lookup only matches when name and case are
        // identical.
        Pair[] fillPairs = new Pair[9];
        fillPairs[0] = new Pair("Background Fill", R.color.illustration_background);
        fillPairs[1] = new Pair("Object Fill", R.color.illustration_object);
        fillPairs[2] = new Pair("Green Fill", R.color.illustration_green);
        fillPairs[3] = new Pair("Avatar Foreground Fill", R.color.illustration_avatar_foreground);
        fillPairs[4] = new Pair("Avatar Background Fill", R.color.illustration_avatar_background);
        fillPairs[5] = new Pair("Object Highlight Fill", R.color.illustration_object_highlight);
        fillPairs[6] = new Pair("Object Interior Lines Fill", R.color.illustration_object_interior_lines);
        fillPairs[7] = new Pair("Object Interior Dark Fill", R.color.illustration_object_dark_interior);
        fillPairs[8] = new Pair("Object Outline Fill", R.color.illustration_object_outline);
        // mapOf produces a read-only map, so callers cannot add layers at run time.
        fills = MapsKt.mapOf(fillPairs);
        Pair[] strokePairs = new Pair[5];
        strokePairs[0] = new Pair("Border Stroke", R.color.illustration_border);
        strokePairs[1] = new Pair("Object Outline Stroke", R.color.illustration_object_outline);
        strokePairs[2] = new Pair("Object Interior Dark Stroke", R.color.illustration_object_dark_interior);
        strokePairs[3] = new Pair("Text Stroke", R.color.illustration_text);
        strokePairs[4] = new Pair("Lighter Stroke", R.color.illustration_object_lighter_outline);
        strokes = MapsKt.mapOf(strokePairs);
    }
}

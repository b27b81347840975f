/*
 * Maps the layer names used in illustrations to color resource ids, with one map for fills and one
 * for strokes. Both are built once in the static initializer, so they exist before any caller
 * reads them.
 */
package unnamed;

import com.welsarix.duomobile.R;

import java.util.Map;

public abstract class IllustrationColors {
    /**
     * Nine fill layer names, each keyed to an R.color id.
     */
    public static final Map fillColors;
    /**
     * Five stroke layer names. Two of them share color ids with fills: the object outline and the
     * dark interior.
     */
    public static final Map strokeColors;

    static {
        Pair[] illustrationFills = new Pair[]{
                new Pair("Background Fill", R.color.illustration_background),
                new Pair("Object Fill", R.color.illustration_object),
                new Pair("Green Fill", R.color.illustration_green),
                new Pair("Avatar Foreground Fill", R.color.illustration_avatar_foreground),
                new Pair("Avatar Background Fill", R.color.illustration_avatar_background),
                new Pair("Object Highlight Fill", R.color.illustration_object_highlight),
                new Pair("Object Interior Lines Fill", R.color.illustration_object_interior_lines),
                new Pair("Object Interior Dark Fill", R.color.illustration_object_dark_interior),
                new Pair("Object Outline Fill", R.color.illustration_object_outline)
        };
        fillColors = MapFactoryKt.mapOf(illustrationFills);
        // Later pairs would overwrite earlier ones on a duplicate name, but every name here is
        // distinct.
        strokeColors = MapFactoryKt.mapOf(new Pair("Border Stroke", R.color.illustration_border), new Pair("Object Outline Stroke", R.color.illustration_object_outline), new Pair("Object Interior Dark Stroke", R.color.illustration_object_dark_interior), new Pair("Text Stroke", R.color.illustration_text), new Pair("Lighter Stroke", R.color.illustration_object_lighter_outline));
    }
}

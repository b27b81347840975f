/*
 * Declares two shared MultiTargetProperty constants: a Float translation-alpha value keyed 10 and
 * a Rect clip bound keyed 11.
 */
package unnamed;

import android.graphics.Rect;

public abstract class AnimationProperties {
    public static final MultiTargetProperty TRANSLATION_ALPHA = new MultiTargetProperty("translationAlpha", Float.class, 10);

    public static final MultiTargetProperty CLIP_BOUNDS = new MultiTargetProperty("clipBounds", Rect.class, 11);
}

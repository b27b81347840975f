/*
 * Supplies view outlines for three kinds of owner, chosen by kind. Kind 0 asks a Chip's background
 * drawable for its outline, kind 1 sets a rounded rectangle from stored bounds and a corner
 * radius, and any other kind uses a stored path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 1:
                final RoundedOutlineHost shadowDrawableWrapper = (RoundedOutlineHost) target;
                RectF rect = shadowDrawableWrapper.bounds;
                // The outline is left untouched when there is no drawable or the bounds are empty.
                // The float bounds are truncated to ints, so a left edge of 3.8 becomes 3.
                if (shadowDrawableWrapper.drawable != null && !rect.isEmpty()) {
                    outline.setRoundRect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom, shadowDrawableWrapper.cornerRadius);
                    return;
                }
                return;
            default:
                Path path = ((PathOutlineHost) target).path;
                // An empty path leaves the outline unchanged.
                if (!path.isEmpty()) {
                    outline.setPath(path);
                    return;
                }
                return;
            case 0:
                ChipBackgroundDrawable chipDrawable = ((Chip) target).chipDrawable;
                // Without a chip drawable the outline is set fully transparent, alpha 0, rather
                // than left as it is.
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                } else {
                    outline.setAlpha(0.0f);
                }
        }
    }
}

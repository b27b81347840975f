/*
 * ConstraintLayout helper base that can copy its own visibility and elevation onto the views it
 * references. init scans the styled attributes for two indices that switch these features on.
 * onAttachedToWindow then sets each referenced sibling's visibility and adds the helper's
 * elevation to its translationZ. The overridden setters call applyLayoutFeatures after updating
 * the helper, and subclasses supply measureLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewsHelper extends ConstraintHelperBase {
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Attributes are read against the ConstraintLayout styleable. Index 6 sets
            // applyVisibility, index 22 sets applyElevation, and every other index is ignored.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, LayoutStyleables.CONSTRAINT_LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // A TypedArray must be recycled once read so the framework can reuse it.
            obtainStyledAttributes.recycle();
        }
    }

    public abstract void measureLayout(VirtualLayoutWidget widget, int widthMeasureSpec, int heightMeasureSpec);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is done unless init set at least one of the two flags.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Referenced views are resolved through the parent's id-to-view map, so a helper whose
            // direct parent isn't a ConstraintLayout changes nothing.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Only the first count entries of ids are used, and ids with no view in the parent
                // are skipped.
                for (int i = 0; i < this.count; i++) {
                    int id = this.ids[i];
                    View view = (View) constraintLayout.a.get(id);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the existing translationZ. With elevation 4, a
                        // view at 2 ends at 6. Zero or negative elevation leaves views unchanged,
                        // and each attach adds the elevation again.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        // After the helper's own elevation changes, applyLayoutFeatures is called so the change
        // can reach the layout.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        applyLayoutFeatures();
    }

    public ReferencedViewsHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

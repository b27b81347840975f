/*
 * An animation update listener for two kinds of view, selected by kind. Kind 0 pushes the animated
 * float into a value sink, and also into the app bar's drawable when that drawable is a sink. Any
 * other kind copies a stored animator's current float into a progress arc view and redraws it.
 * view and subject are cast per branch, so kind must match the objects passed to the constructor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrador.sdk2.inquiry.selfie.view.Pi2ProgressArcView;

import java.util.Iterator;

public final class ViewAnimationUpdater
implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;
    public final Object subject;

    public ViewAnimationUpdater(View view, Object subject, int kind) {
        this.kind = kind;
        this.view = view;
        this.subject = subject;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object subject = this.subject;
        View view = this.view;
        switch (kind) {
            default: {
                Pi2ProgressArcView arcView = (Pi2ProgressArcView) view;
                ValueAnimator arcAnimator = (ValueAnimator) subject;
                int i = Pi2ProgressArcView.i;
                valueAnimator.getClass();
                // The value is read from the stored animator, not the one passed in, so the arc
                // follows subject even when the listener is attached elsewhere.
                Object animatedValue = arcAnimator.getAnimatedValue();
                animatedValue.getClass();
                arcView.d = (Float) animatedValue;
                // invalidate schedules a redraw, so the new value becomes visible.
                arcView.invalidate();
                return;
            }
            case 0: {
                AppBarLayout appBarLayout = (AppBarLayout) view;
                ValueSink sink = (ValueSink) subject;
                int i = AppBarLayout.C;
                float value = (Float) valueAnimator.getAnimatedValue();
                sink.setValue(value);
                Drawable drawable = appBarLayout.y;
                // Only a drawable that implements ValueSink receives the value; any other drawable
                // is left unchanged.
                if (drawable instanceof ValueSink) {
                    ((ValueSink) drawable).setValue(value);
                }
                // s must be empty here; if it has any element, the update ends with the exception
                // built by IteratorErrors.unexpectedElement.
                Iterator iterator = appBarLayout.s.iterator();
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator);
                }
                return;
            }
        }
    }
}

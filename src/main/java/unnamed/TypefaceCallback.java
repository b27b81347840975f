/*
 * Font-load callback that applies a loaded Typeface to a weakly held TextView. On success it
 * rebuilds the typeface at the stored weight if one is set. Only while the helper still marks an
 * async font as pending does it store the typeface on the helper and set it on the view. The
 * change is posted when the view is attached and applied directly otherwise, and failures are
 * ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback
extends FontResultCallback {
    public final int weight;
    public final WeakReference<TextView> viewRef;
    public final TextStyleHelper helper;
    public final int style;

    public TypefaceCallback(TextStyleHelper helper, int weight, int style, WeakReference viewRef) {
        this.helper = helper;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFailure(int reason) {
    }

    @Override
    public final void onSuccess(Typeface typeface) {
        int weightValue = this.weight;
        // A weight of -1 means no override. Style bit 2 is Typeface.ITALIC, so style 3 (bold and
        // italic) gives italic true.
        if (weightValue != -1) {
            boolean italic = (this.style & 2) != 0;
            typeface = WeightedTypefaces.create(typeface, weightValue, italic);
        }
        TextStyleHelper styleHelper = this.helper;
        boolean pending = styleHelper.asyncFontPending;
        if (pending) {
            styleHelper.fontTypeface = typeface;
            TextView textView = (TextView)this.viewRef.get();
            if (textView != null) {
                boolean attached = textView.isAttachedToWindow();
                int textStyle = styleHelper.typefaceStyle;
                if (attached) {
                    TypefaceApplier applier = new TypefaceApplier(textView, typeface, textStyle, 0);
                    // Posting defers setTypeface to the attached view's message queue.
                    textView.post(applier);
                } else {
                    textView.setTypeface(typeface, textStyle);
                }
            }
        }
    }
}

/*
 * A singleton function reference to the binding's inflate, called with an inflater, a parent and
 * an attach flag. It inflates the selfie review item layout and adds it to the parent when asked.
 * It returns a binding holding the root ConstraintLayout, the image view and the label view, and
 * passes any missing view's resource name to throwNullPointerMessage.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SelfieReviewItemBinder extends AdaptedFunctionReference implements ThreeArgFunction {
    public static final SelfieReviewItemBinder INSTANCE = new SelfieReviewItemBinder(3, Pi2SelfieReviewItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/selfie/databinding/Pi2SelfieReviewItemBinding;", 0);

    public SelfieReviewItemBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Inflates without attaching and adds the view afterward, so v is always the item root,
        // even when attachToParent is true.
        View v = p0.inflate(R.layout.pi2_selfie_review_item, p1, false);
        if (attachToParent) {
            p1.addView(v);
        }
        // i records which required view is missing: it starts as the image ID and switches to the
        // label ID once the image is found.
        int i = R.id.image;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(v, R.id.image);
        if (image != null) {
            TextView label = (TextView) ViewFinder.findChildViewById(v, R.id.label);
            if (label != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must be one.
                return new Pi2SelfieReviewItemBinding((ConstraintLayout) v, image, label);
            }
            i = R.id.label;
        }
        // For example, if the image is found but the label is not, the message carries the label's
        // resource name.
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        return null;
    }
}

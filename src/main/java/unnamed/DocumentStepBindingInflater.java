/*
 * Function object of arity 3 that inflates the document step layout and wraps its root and two
 * required FrameLayouts in a Pi2FragmentDocumentStepBinding. It is shared through INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsarix.duomobile.R;

public final class DocumentStepBindingInflater extends InflaterReference implements Function3 {
    public static final DocumentStepBindingInflater INSTANCE = new DocumentStepBindingInflater(3, Pi2FragmentDocumentStepBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/document/databinding/Pi2FragmentDocumentStepBinding;", 0);

    public DocumentStepBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attach = (Boolean) o2;
        // Called only so that a null inflater fails here with a NullPointerException.
        layoutInflater.getClass();
        // Inflated with attachToRoot false, so the returned view is always the layout root. When
        // attach is true, the view is added to the parent by hand.
        View inflate = layoutInflater.inflate(R.layout.pi2_fragment_document_step, viewGroup, false);
        if (attach) {
            viewGroup.addView(inflate);
        }
        // id tracks the view being looked up, first bottom_sheet and then content, so the error
        // message names the first one missing.
        int id = R.id.bottom_sheet;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.find(inflate, R.id.bottom_sheet);
        if (frameLayout != null) {
            id = R.id.content;
            FrameLayout frameLayout2 = (FrameLayout) ViewLookup.find(inflate, R.id.content);
            if (frameLayout2 != null) {
                return new Pi2FragmentDocumentStepBinding((FrameLayout) inflate, frameLayout, frameLayout2);
            }
        }
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }
}

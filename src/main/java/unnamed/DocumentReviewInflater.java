/*
 * Singleton three-argument function reference that casts its arguments to a LayoutInflater, a
 * parent ViewGroup and a boxed attach flag. It passes them to Pi2DocumentReviewBinding.inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DocumentReviewInflater extends AdaptedFunctionReference implements ThreeArgFunction {
    public static final DocumentReviewInflater INSTANCE = new DocumentReviewInflater(3, Pi2DocumentReviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/document/databinding/Pi2DocumentReviewBinding;", 0);

    public DocumentReviewInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of other types throw ClassCastException, and a null third argument throws when
        // it is unboxed.
        return Pi2DocumentReviewBinding.inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}

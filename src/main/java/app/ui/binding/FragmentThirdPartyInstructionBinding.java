/*
 * Binds the third-party instruction screen's two buttons and its root. It also offers a static
 * inflate that forwards to the shared inflater instance, so screens need not call the constructor
 * themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.restore.thirdparty.ThirdPartyInstructionBindingInflater;

/** View binding of {@code fragment_third_party_instruction}: its two buttons and the root. */
public final class FragmentThirdPartyInstructionBinding implements ViewBinding {
    public final Button btnMaybeLater;
    public final Button btnSetPassword;
    public final ConstraintLayout rootView;

    /**
     * Unlike the other bindings here, the buttons come first and the root last. Passing the root
     * first does not compile, but swapping the two buttons does and binds them to the wrong
     * fields.
     */
    public FragmentThirdPartyInstructionBinding(Button btnMaybeLater, Button btnSetPassword, ConstraintLayout rootView) {
        this.btnMaybeLater = btnMaybeLater;
        this.btnSetPassword = btnSetPassword;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentThirdPartyInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ThirdPartyInstructionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}

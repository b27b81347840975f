/*
 * Inflates the third-party instruction layout and builds its binding, checking that six required
 * child views exist. The checks run in a fixed order, and missingId always holds the ID under
 * test, so the first absent view is the one named in the thrown NullPointerException. The binding
 * keeps only the two buttons and the root; the other four views are checked but not stored.
 */
package app.restore.thirdparty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentThirdPartyInstructionBinding;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBindings;

public final class ThirdPartyInstructionBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentThirdPartyInstructionBinding> {
    public static final ThirdPartyInstructionBindingInflater INSTANCE = new ThirdPartyInstructionBindingInflater();

    @Override // functions.Function3
    public final FragmentThirdPartyInstructionBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attach) {
        // Unboxing throws if attach is null.
        boolean attachToParent = attach.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated without being attached, so the parent only supplies layout params;
        // when attaching is requested, it is done by hand next.
        View inflate = layoutInflater.inflate(R.layout.fragment_third_party_instruction, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attaching was requested with a null parent.
            viewGroup.addView(inflate);
        }
        int missingId = R.id.btn_maybe_later;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_maybe_later);
        if (button != null) {
            missingId = R.id.btn_set_password;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_set_password);
            if (button2 != null) {
                missingId = R.id.desc_third_party_instruction;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.desc_third_party_instruction)) != null) {
                    missingId = R.id.illustration_third_party_instruction;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.illustration_third_party_instruction)) != null) {
                        missingId = R.id.padding_third_party_instruction;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.padding_third_party_instruction)) != null) {
                            missingId = R.id.title;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // view must be one.
                                return new FragmentThirdPartyInstructionBinding(button, button2, (ConstraintLayout) inflate);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which is what the message
        // shows.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

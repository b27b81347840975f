/*
 * Function-reference singleton that inflates the sandbox overlay layout and wraps it in a
 * SandboxOverlayBinding, matching an (LayoutInflater, ViewGroup, Boolean) inflate signature. It
 * inflates without attaching, adds the view to the parent only when the flag is true, then looks
 * up the child stub and the floating action button. Both views must exist; otherwise it reports
 * the missing view's resource name through throwNullPointer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.workflow1.ui.WorkflowViewStub;

public final class PiSandboxOverlayInflater extends CallableReferenceBase implements ThreeArgFunction {
    /**
     * Arity 3, the owner class, the method name and its JVM signature describe the referenced
     * inflate method to CallableReferenceBase.
     */
    public static final PiSandboxOverlayInflater INSTANCE = new PiSandboxOverlayInflater(3, SandboxOverlayBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/sandbox/databinding/Pi2SandboxOverlayBinding;", 0);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup viewGroup = (ViewGroup) second;
        boolean booleanValue = (Boolean) third;
        layoutInflater.getClass();
        // attachToRoot is false, so the parent changes only through the explicit addView when the
        // boolean argument is true.
        View inflate = layoutInflater.inflate(R.layout.pi2_sandbox_overlay, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i tracks which id is being looked up, so the error names the first missing view. For
        // example, child_stub is named when the stub is absent, and floating_action_button when
        // only the button is missing.
        int i = R.id.child_stub;
        WorkflowViewStub workflowViewStub = (WorkflowViewStub) ViewFinder.findChildViewById(inflate, R.id.child_stub);
        if (workflowViewStub != null) {
            i = R.id.floating_action_button;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(inflate, R.id.floating_action_button);
            if (floatingActionButton != null) {
                return new SandboxOverlayBinding((CoordinatorLayout) inflate, workflowViewStub, floatingActionButton);
            }
        }
        ExceptionHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public PiSandboxOverlayInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

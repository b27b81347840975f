/*
 * View binding for the selfie-submitting screen layout. inflate builds the view tree, finds six
 * required child views by id, and wraps them with the root. getRoot returns that root. The lookups
 * run in a fixed chain that stops at the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class SelfieSubmittingScreenBinding implements ViewBinding2 {
    public final ConstraintLayout root;
    public final ConstraintLayout animationContainer;
    public final TextView body;
    public final ConstraintLayout contentContainer;
    public final Pi2NavigationBar navigationBar;
    public final ThemeableLottieAnimationView pendingAnimation;
    public final TextView title;

    /**
     * The root comes first, followed by the children in the order inflate finds them.
     */
    public SelfieSubmittingScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, Pi2NavigationBar pi2NavigationBar, ThemeableLottieAnimationView themeableLottieAnimationView, TextView textView2) {
        this.root = constraintLayout;
        this.animationContainer = constraintLayout2;
        this.body = textView;
        this.contentContainer = constraintLayout3;
        this.navigationBar = pi2NavigationBar;
        this.pendingAnimation = themeableLottieAnimationView;
        this.title = textView2;
    }

    public static SelfieSubmittingScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated without attaching it, and the flag decides whether it is added to
        // viewGroup. viewGroup must be non-null when the flag is true.
        View view = layoutInflater.inflate(R.layout.pi2_selfie_submitting_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // i always holds the id currently being looked up, so after a failure it names the first
        // missing view. Each lookup runs only if the one before it succeeded.
        int i = R.id.animation_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.b(view, R.id.animation_container);
        if (constraintLayout != null) {
            i = R.id.body;
            TextView textView = (TextView) ViewFinder.b(view, R.id.body);
            if (textView != null) {
                i = R.id.content_container;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.b(view, R.id.content_container);
                if (constraintLayout2 != null) {
                    i = R.id.navigation_bar;
                    Pi2NavigationBar pi2NavigationBar = (Pi2NavigationBar) ViewFinder.b(view, R.id.navigation_bar);
                    if (pi2NavigationBar != null) {
                        i = R.id.pending_animation;
                        ThemeableLottieAnimationView themeableLottieAnimationView = (ThemeableLottieAnimationView) ViewFinder.b(view, R.id.pending_animation);
                        if (themeableLottieAnimationView != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewFinder.b(view, R.id.title);
                            if (textView2 != null) {
                                // The root view is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                return new SelfieSubmittingScreenBinding((ConstraintLayout) view, constraintLayout, textView, constraintLayout2, pi2NavigationBar, themeableLottieAnimationView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. Example: if title is missing, i still
        // holds R.id.title and the message carries that id's resource name.
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

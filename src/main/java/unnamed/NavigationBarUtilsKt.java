/*
 * Binds a NavigationState to a Pi2NavigationBar and its host view. applyNavigationState shows,
 * hides, enables and wires the back, close and menu buttons. It then tags the view with a fresh
 * back-press handler and, when the state asks for it, attaches a back handler built from the state
 * and the back and close callbacks. The default variant supplies a fixed menu callback, and the
 * static fields wrap fixed ScreenContentLambda2 cases under fixed keys.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public abstract class NavigationBarUtilsKt {

    /**
     * Each lambda pairs one ScreenContentLambda2 case, 15 to 19, with its own key and false as
     * second argument.
     */
    public static final ComposableLambda3 backButtonLambda = new ComposableLambda3(new ScreenContentLambda2(15), false, -1495035738);
    public static final ComposableLambda3 closeButtonLambda = new ComposableLambda3(new ScreenContentLambda2(16), false, 1103908199);
    public static final ComposableLambda3 helpButtonLambda = new ComposableLambda3(new ScreenContentLambda2(17), false, -592115160);
    public static final ComposableLambda3 menuButtonLambda = new ComposableLambda3(new ScreenContentLambda2(18), false, 2006828777);
    public static final ComposableLambda3 extraButtonLambda = new ComposableLambda3(new ScreenContentLambda2(19), false, 1655791244);

    public static final void applyNavigationState(NavigationState navigationState, NoArgFunction onBack, NoArgFunction onClose, NoArgFunction onMenu, Pi2NavigationBar pi2NavigationBar, View view) {
        // A null state, bar or view throws NullPointerException before any view is touched.
        navigationState.getClass();
        pi2NavigationBar.getClass();
        view.getClass();
        boolean canNavigate = navigationState.e;
        boolean isVisible = navigationState.c;

        RadioViews radioViews = pi2NavigationBar.s;
        // When the state's c flag is false, all three buttons become GONE and keep their previous
        // listeners and enabled state.
        if (!isVisible) {
            ((ImageView) radioViews.backButton).setVisibility(8);
            ((ImageView) radioViews.closeButton).setVisibility(8);
            ((ImageView) radioViews.menuButton).setVisibility(8);
        } else {
            ImageView backButton = (ImageView) radioViews.backButton;
            ImageView menuButton = (ImageView) radioViews.menuButton;
            ImageView closeButton = (ImageView) radioViews.closeButton;
            // Shown buttons use VISIBLE or INVISIBLE rather than GONE, so a hidden one still takes
            // its space; flags a, b and f pick each one.
            backButton.setVisibility(navigationState.a ? 0 : 4);
            backButton.setOnClickListener(new ClickCallbackListener(onBack, 0));
            closeButton.setVisibility(navigationState.b ? 0 : 4);
            closeButton.setOnClickListener(new ClickCallbackListener(onClose, 1));
            menuButton.setVisibility(navigationState.f ? 0 : 4);
            menuButton.setOnClickListener(new ClickCallbackListener(onMenu, 2));
            // The e flag enables or disables all three buttons together.
            backButton.setEnabled(canNavigate);
            closeButton.setEnabled(canNavigate);
            menuButton.setEnabled(canNavigate);
        }
        ScreenTaskRunner backPressTask = new ScreenTaskRunner(navigationState, onBack, onClose, 26);
        // The tag is replaced on every call, whatever d says.
        view.setTag(R.id.pi2_back_press_handler, new BackPressHandler());
        // The back handler is attached only when the state's d flag is set; the task is built
        // either way.
        if (navigationState.d) {
            ResultMapper.attachBackHandler(view, backPressTask);
        }
    }

    /**
     * Same as applyNavigationState, with a WearableExtenderFactory(19) used as the menu callback.
     */
    public static void applyNavigationStateDefault(NavigationState navigationState, NoArgFunction onBack, NoArgFunction onClose, Pi2NavigationBar pi2NavigationBar, View view) {
        WearableExtenderFactory menuClick = new WearableExtenderFactory(19);
        applyNavigationState(navigationState, onBack, onClose, menuClick, pi2NavigationBar, view);
    }
}

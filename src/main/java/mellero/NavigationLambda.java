/*
 * Four shared single-argument functions in one class, told apart by id: 0 hides the soft keyboard
 * for a view, 1 accepts any text, 2 navigates to the push denying destination, and 3 navigates
 * with BluetoothEnablementArgs. The untyped invoke casts its argument to suit each id and sends
 * the two navigation ids to the NavController overload.
 */
package mellero;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import com.welsarix.duomobile.R;
import android.view.inputmethod.InputMethodManager;

public final class NavigationLambda extends Lambda implements Function1 {
    public final int id;
    public static final NavigationLambda clickHandler = new NavigationLambda(0);
    public static final NavigationLambda textCheck = new NavigationLambda(1);
    public static final NavigationLambda denyDestination = new NavigationLambda(2);
    public static final NavigationLambda approveDestination = new NavigationLambda(3);

    /**
     * Only id 2 has its own branch here; every other id, 3 included, falls to the Bluetooth
     * enablement navigation.
     */
    public final void invoke(NavController withNavigationController) {
        switch (this.id) {
            case 2:
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                withNavigationController.navigate(R.id.push_denying_destination, null, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                withNavigationController.navigate(new BluetoothEnablementArgs());
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The argument must be a View; its context supplies the input method service and
                // its window token names the window.
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((InputMethodManager) it.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(it.getWindowToken(), 0);
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Any non-null string passes, so this check never rejects text.
                return Boolean.TRUE;
            case 2:
                invoke((NavController) obj);
                return Unit.INSTANCE;
            default:
                invoke((NavController) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * id selects the branch in both invoke methods; only ids 0 to 3 are created here.
     */
    public NavigationLambda(int i) {
        super(1);
        this.id = i;
    }
}

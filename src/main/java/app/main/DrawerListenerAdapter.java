package app.main;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import backhandling.BackHandler;
import backhandling.CallbackDelegate;
import checks.Intrinsics;
import drawer.DrawerListenerBase;

import java.util.Objects;

/**
 * The width field picks the behaviour. 0 treats target as a BackPressCallback; any other value
 * treats it as a NavigationView. The cast fails if target has the other type.
 */
public final class DrawerListenerAdapter extends DrawerListenerBase {

    public final int width;

    public final Object target;

    public DrawerListenerAdapter(int i, Object obj) {
        this.width = i;
        this.target = obj;
    }

    @Override
    public final void a(View view) {
        // In mode 0, a() passes true to the callback and b() passes false.
        switch (this.width) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "drawerView");
                ((BackPressCallback) this.target).e(true);
                break;
            default:
                // Events for any other drawer view are ignored.
                if (view == ((NavigationView) this.target)) {
                    BackHandler statusBarBackground = ((NavigationView) this.target).A;
                    // A null A throws here instead of inside the posted task.
                    Objects.requireNonNull(statusBarBackground);
                    view.post(new androidx.activity.k_2(21, statusBarBackground));
                    break;
                }
                break;
        }
    }

    @Override
    public final void b(View view) {
        switch (this.width) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "drawerView");
                ((BackPressCallback) this.target).e(false);
                break;
            default:
                if (view == ((NavigationView) this.target)) {
                    BackHandler statusBarBackground = ((NavigationView) this.target).A;
                    CallbackDelegate delegate = statusBarBackground.callbackDelegate;
                    if (delegate != null) {
                        delegate.stopListening(statusBarBackground.backView);
                    }
                    NavigationView navigationView = (NavigationView) this.target;
                    if (navigationView.w && navigationView.t != 0) {
                        navigationView.t = 0;
                        navigationView.g(navigationView.getWidth(), navigationView.getHeight());
                        break;
                    }
                }
                break;
        }
    }
}

package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * The width field picks the behaviour. 0 treats target as a BackPressCallback, which the drawer
 * enables while it is open. (The other value stood for NavigationView's own drawer listener, which
 * the Material library registers itself.)
 */
public final class DrawerListenerAdapter extends DrawerLayout.SimpleDrawerListener {

    public final int width;

    public final Object target;

    public DrawerListenerAdapter(int i, Object obj) {
        this.width = i;
        this.target = obj;
    }

    @Override
    public final void onDrawerOpened(View view) {
        // In mode 0, opening passes true to the callback and closing passes false.
        if (this.width == 0) {
            Intrinsics.checkNotNullParameter(view, "drawerView");
            ((BackPressCallback) this.target).setEnabled(true);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        if (this.width == 0) {
            Intrinsics.checkNotNullParameter(view, "drawerView");
            ((BackPressCallback) this.target).setEnabled(false);
        }
    }
}

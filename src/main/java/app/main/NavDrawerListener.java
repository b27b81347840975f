/*
 * Reports drawer opens and closes to the onDrawerEvent callback as "open" and "close". A MenuItem
 * stored in pendingMenuItem is navigated to only once the drawer has fully closed, not while it is
 * still animating.
 */
package app.main;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import android.view.MenuItem;
import android.view.View;






public final class NavDrawerListener implements DrawerLayout.DrawerListener {
  public final NavController navController;
  public final Function1 onDrawerEvent;
  public MenuItem pendingMenuItem;

  public NavDrawerListener(NavController navController, Function1 onDrawerEvent) {
    Intrinsics.checkNotNullParameter(navController, "navController");
    this.navController = navController;
    this.onDrawerEvent = onDrawerEvent;
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    onDrawerEvent.invoke("open");
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    // The close event is reported before the pending navigation starts.
    onDrawerEvent.invoke("close");
    MenuItem menuItem = pendingMenuItem;
    if (menuItem != null) {
      NavController controller = navController;
      NavBackStackEntry currentBackStackEntry = controller.getCurrentBackStackEntry();
      int currentDestinationId = menuItem.getItemId();
      // Navigates only if the item is not already the current destination. Either way
      // pendingMenuItem is cleared, so a later close does not act on it.
      if (currentBackStackEntry == null || currentDestinationId != currentBackStackEntry.getDestination().getId()) {
        NavigationUI.onNavDestinationSelected(menuItem, controller);
      }
      this.pendingMenuItem = null;
    }
  }

  /**
   * Slides and state changes are ignored; only full opens and closes matter here.
   */
  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
  }

  @Override
  public void onDrawerStateChanged(int newState) {
  }
}

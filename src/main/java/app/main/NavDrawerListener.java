package app.main;

import app.callbacks.CallbackAdapter;

import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.internal.auth.MenuNavigation;

import drawer.DrawerListener;

import functions.Function1;

import intrinsics.Intrinsics;

import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavigationController;

/**
 * A menu choice is held in pendingMenuItem and navigated only after the drawer closes.
 */
public final class NavDrawerListener implements DrawerListener {
  public final NavigationController navController;
  public final Function1 onDrawerEvent;
  public MenuItem pendingMenuItem;

  public NavDrawerListener(NavController navController, CallbackAdapter onDrawerEvent) {
    Intrinsics.checkNotNullParameter(navController, "navController");
    this.navController = navController;
    this.onDrawerEvent = onDrawerEvent;
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    // Callers receive the plain strings "open" and "close".
    onDrawerEvent.invoke("open");
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    onDrawerEvent.invoke("close");
    MenuItem menuItem = pendingMenuItem;
    if (menuItem != null) {
      NavigationController controller = navController;
      NavBackStackEntry currentBackStackEntry = controller.getCurrentBackStackEntry();
      int currentDestinationId = menuItem.getItemId();
      // Navigates only if the item is not already the current destination. Otherwise
      // pendingMenuItem stays set and is checked again on the next close.
      if (currentBackStackEntry == null || currentDestinationId != currentBackStackEntry.destinationId) {
        MenuNavigation.onNavDestinationSelected(menuItem, controller);
        this.pendingMenuItem = null;
      }
    }
  }

  @Override
  public void onDrawerMoved(View drawerView) {
    // Drawer movement is ignored apart from the null check.
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
  }
}

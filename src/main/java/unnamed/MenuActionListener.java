/*
 * Listener for menu events with two callbacks, one for a selected menu item and one for a
 * performed menu action.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
   void onMenuItemSelected(MenuOwner menu, MenuItem item);

   void onActionPerformed(MenuOwner menu, MenuAction action);
}

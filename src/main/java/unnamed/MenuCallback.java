package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

// Methods: onPrepareMenu (optional), onCreateMenu (required), onMenuItemSelected (required),
//   onMenuClosed (optional)
public interface MenuCallback {
    void onCreateMenu(Menu menu, MenuInflater inflater);
    boolean onMenuItemSelected(MenuItem item);

    /**
     * The default bodies do nothing, so implementers override only the optional hooks.
     */
    default void onPrepareMenu(Menu menu) {
    }

    default void onMenuClosed(Menu menu) {
    }
}

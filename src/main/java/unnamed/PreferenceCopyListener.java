/*
 * Adds a single copy item to a view's context menu for a preference. When the item is chosen, it
 * puts the preference text on the clipboard and confirms with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.welsarix.duomobile.R;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override // android.view.View.OnCreateContextMenuListener
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        Preference preference = this.preference;
        CharSequence text = preference.e();
        // The header and copy item are added only when G is true and e() returns non-empty text;
        // otherwise the menu gets nothing from here.
        if (preference.G && !TextUtils.isEmpty(text)) {
            contextMenu.setHeaderTitle(text);
            contextMenu.add(0, 0, 0, R.string.copy).setOnMenuItemClickListener(this);
        }
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Preference preference = this.preference;
        Context context = preference.a;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        // The text is read again at click time, so the clip holds whatever e() returns then,
        // labelled "Preference".
        CharSequence text = preference.e();
        Object[] formatArgs = {text};
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Preference", text));
        Toast.makeText(context, context.getString(R.string.preference_copied, formatArgs), 0).show();
        // Returning true reports the click as handled.
        return true;
    }
}

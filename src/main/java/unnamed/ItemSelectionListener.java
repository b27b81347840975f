/*
 * Handles item selection for one of three owners chosen by kind: a DropDownPreference, a
 * PopupListWindow, or, for any other kind, a SearchView. The owner is cast on each call, so it
 * must match the kind given at construction. onNothingSelected does nothing for any kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    private final void onEmptyA(AdapterView adapterView) {
    }

    private final void onEmptyB(AdapterView adapterView) {
    }

    private final void onEmptyC(AdapterView adapterView) {
    }

    public ItemSelectionListener(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 0:
                ListPreference preference = (DropDownPreference) owner;
                // Negative positions are ignored. Otherwise the string at that position in N0
                // becomes the value only when it differs from O0, so reselecting the current entry
                // makes no setValue call.
                if (position >= 0) {
                    String value = preference.N0[position].toString();
                    if (!value.equals(preference.O0)) {
                        preference.setValue(value);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // -1 is AdapterView.INVALID_POSITION. For a real position, the drop-down list, if
                // one exists, has its selection shown again.
                if (position != -1) {
                    PopupDropDownList list = ((PopupListWindow) owner).dropDownList;
                    if (list != null) {
                        list.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) owner).n(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
        }
    }
}

/*
 * Recycler view holder whose item view is the root LinearLayout of an add-account-type binding,
 * kept so the row's views can be reached.
 */
package app.accountlist2;

import app.ui.binding.AddAccountTypeBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AccountListWrapper extends RecyclerView.ViewHolder {
    public static final int DEFAULT_FLAGS = 0;

    public final AddAccountTypeBinding source;

    public AccountListWrapper(AddAccountTypeBinding source) {
        super(source.getRootLinearLayout());
        this.source = source;
    }
}

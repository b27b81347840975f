/*
 * Ties one RecyclerView row to its AccountCardView, which is passed to the base class as the item
 * view, and to the AccountCardActionListener given for that row.
 */
package app.accountlist2;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

public final class AccountCardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final AccountCardView cardView;

    public final AccountCardActionListener actionListener;

    public AccountCardViewHolder(AccountCardView cardView, AccountCardActionListener actionListener) {
        super(cardView);
        this.cardView = cardView;
        this.actionListener = actionListener;
    }
}

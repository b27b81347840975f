package app.accountlist2;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

/**
 * Holds the card view and the callbacks object bound with it, for reuse by the RecyclerView.
 */
public final class AccountCardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final AccountCardView cardView;

    public final AccountCardView2 callbacks;

    public AccountCardViewHolder(AccountCardView cardView, AccountCardView2 callbacks) {
        super(cardView);
        this.cardView = cardView;
        this.callbacks = callbacks;
    }
}

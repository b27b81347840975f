package app.accountlist2;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters the account cards by the search query: a card matches when its account name or its
 * account type label contains the query, ignoring case. An empty query keeps every card.
 */
public final class AccountCardFilter extends Filter {
    public final AccountCardAdapter adapter;

    public AccountCardFilter(AccountCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        List all = adapter.allItems;
        List matches;
        if (constraint == null || constraint.length() == 0) {
            matches = all;
        } else {
            String query = constraint.toString().toLowerCase(Locale.ROOT).trim();
            matches = new ArrayList();
            for (Object item : all) {
                AccountCardViewModel card = (AccountCardViewModel) item;
                if (card.getAccountName().toLowerCase(Locale.ROOT).contains(query)
                        || card.getAccountLabel().toLowerCase(Locale.ROOT).contains(query)) {
                    matches.add(card);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}

/*
 * Tells a GridLayoutManager how many columns each adapter position spans, so the two header rows
 * stretch across the grid and accounts sit one per column.
 */
package app.accountlist2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AccountSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanSize;

    public final AccountCardAdapter accountAdapter;

    public AccountSpanSizeLookup(int spanSize, AccountCardAdapter accountAdapter) {
        this.spanSize = spanSize;
        this.accountAdapter = accountAdapter;
    }

    // The first two rows take the full span, account rows take one.
    @Override
    public final int getSpanSize(int position) {
        int result;
        AccountCardAdapter accountAdapter = this.accountAdapter;
        accountAdapter.getClass();
        // With spanSize 3, positions 0 and 1 get 3 and position 2 onward get 1.
        if (position < 2) {
            result = this.spanSize;
        } else {
            result = 1;

        }
        return result;
    }
}

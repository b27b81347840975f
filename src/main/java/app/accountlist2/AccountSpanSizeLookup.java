package app.accountlist2;

import recycler.SpanSizeLookup;

/**
 * Positions 0 and 1 get spanSize each, e.g. 3 in a 3-column grid, so they fill whole lines.
 */
public final class AccountSpanSizeLookup extends SpanSizeLookup {
    public final int spanSize;

    public final AccountListAdapter accountAdapter;

    public AccountSpanSizeLookup(int spanSize, AccountListAdapter accountAdapter) {
        this.spanSize = spanSize;
        this.accountAdapter = accountAdapter;
    }

    // The first two rows take the full span, account rows take one.
    @Override
    public final int getSpanSize(int position) {
        int result;
        AccountListAdapter accountAdapter = this.accountAdapter;
        accountAdapter.getClass();
        if (position < 2) {
            result = this.spanSize;
        } else {
            result = 1;

        }
        return result;
    }
}

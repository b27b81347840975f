/*
 * Completion callback for saving a new account order: values passed to a(Object) are ignored, and
 * onCompleted closes ReorderAccountsActivity.
 */
package com.welsarix.duomobile.screens;

import com.welsarix.duokit.accounts.AccountSubscriber;

final class ReorderAccountsActivity$1 extends AccountSubscriber {
    final ReorderAccountsActivity activity;

    ReorderAccountsActivity$1(ReorderAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
    }

    @Override
    public final void onCompleted() {
        // Finish activity now that the accounts are reordered
        this.activity.finish();
    }
}

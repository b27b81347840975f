/*
 * Completion callback for saving an edited account: it ignores values passed to a(Object) and
 * closes EditAccountActivity once onCompleted is called.
 */
package com.welsarix.duomobile.screens;

import com.welsarix.duokit.accounts.AccountSubscriber;

final class EditAccountActivity$1 extends AccountSubscriber {
    final EditAccountActivity activity;

    EditAccountActivity$1(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
    }

    @Override
    public final void onCompleted() {
        // Finish Edit activity now that account is saved
        this.activity.finish();
    }
}

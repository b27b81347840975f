/*
 * Lazy initializer for GardeLiaViewModel that either parses the push transaction JSON or finds the
 * account owning it. The account lookup goes through getPushTransaction, so it forces the
 * transaction parse first if that has not run.
 */
package app.push.ui;

import kotlin.jvm.functions.Function0;


import accounts.DuoAccount;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duokit.model.PushTransaction;

public final class TransactionLookup extends Lambda implements Function0 {
    public final int kind;
    public final GardeLiaViewModel viewModel;

    public TransactionLookup(GardeLiaViewModel gardeLiaViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = gardeLiaViewModel;
    }

    private final PushTransaction parseTransaction() {
        GardeLiaViewModel gardeLiaViewModel = this.viewModel;
        String transactionKey = gardeLiaViewModel.transactionKey;
        // A null transactionKey makes gson return null; malformed JSON throws JsonSyntaxException
        // out of the lazy value.
        return gardeLiaViewModel.gson.fromJson(transactionKey, PushTransaction.class);
    }

    private final Object lookupAccount() {
        String pkey;
        DuoAccount duoAccount;
        GardeLiaViewModel gardeLiaViewModel = this.viewModel;
        PushTransaction pushTransaction = gardeLiaViewModel.getPushTransaction();
        // With no transaction the account is null without touching the repository; otherwise the
        // repository's result, possibly null, is returned as is.
        if (pushTransaction != null) {
            pkey = pushTransaction.getPkey();
            duoAccount = gardeLiaViewModel.accountsRepository.getDuoAccount(pkey);
        } else {
            duoAccount = null;
        }
        return duoAccount;
    }

    @Override
    public final Object invoke() {
        // Kind 0 looks up the account; every other value parses the transaction.
        // GardeLiaViewModel creates one of each.
        switch (this.kind) {
            case 0:
                return lookupAccount();
            default:
                return parseTransaction();
        }
    }
}

/*
 * A coroutine body that, when run, removes from the accounts repository every account the given
 * restore manager lists as restored, keyed by each account's pkey.
 */
package pelrozo;

import java.util.Iterator;

import accounts.DuoAccount;
import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import kotlin.coroutines.Continuation;

public final class DeleteAccountsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InstantRestoreManager backupManager;

    public DeleteAccountsJob(InstantRestoreManager instantRestoreManager, Continuation continuation) {
        super(2, continuation);
        this.backupManager = instantRestoreManager;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DeleteAccountsJob(this.backupManager, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        DeleteAccountsJob job = (DeleteAccountsJob) create(object, (Continuation) object2);
        Object unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure, so no account is cleared.
        kotlin.ResultKt.throwOnFailure(object);
        Iterator it = this.backupManager.restoredAccounts.iterator();
        while (it.hasNext()) {
            // Each element is cast to DuoAccount, so any other element type throws
            // ClassCastException and leaves the later accounts uncleared.
            OtpAccount otpAccount = (DuoAccount) it.next();
            AccountsRepository accountsRepository = this.backupManager.accountsRepository;
            String pkey = otpAccount.pkey;
            accountsRepository.clearAccount(pkey);
        }
        return kotlin.Unit.INSTANCE;
    }
}

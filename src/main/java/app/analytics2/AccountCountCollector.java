/*
 * Counts the accounts in an AnalyticsInputs list by kind and reports the totals as one
 * AccountCountsEvent through the emitter held by that same AnalyticsInputs. It is a two-argument
 * coroutine lambda. invoke builds a fresh copy through create, bound to the same inputs, and then
 * runs invokeSuspend. invokeSuspend does all the work with no suspension point and returns Unit.
 * Each count comes from its own walk over the list, so the list is read once per count plus once
 * for the total.
 */
package app.analytics2;

import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.ThirdPartyAccount;
import analytics.events.AccountCountsEvent;
import com.welsarix.duokit.accounts.OtpAccount;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class AccountCountCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * This object supplies both the account list and the emitter, and create hands the same object
     * to every new copy.
     */
    public final AnalyticsInputs state;

    public AccountCountCollector(AnalyticsInputs analyticsInputs, Continuation continuation) {
        super(2, continuation);
        this.state = analyticsInputs;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountCountCollector(this.state, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so a failed start never reaches the
        // counting.
        kotlin.ResultKt.throwOnFailure(obj);
        AnalyticsInputs state = this.state;
        UserPropertyLogger userPropertyLogger = state.analyticsEmitter;
        List accounts = state.accounts;
        ArrayList duoAccounts = new ArrayList<>();
        for (Object account : (Iterable) accounts) {
            if (account instanceof DuoAccount) {
                duoAccounts.add(account);
            }
        }
        int duoCount = duoAccounts.size();
        ArrayList thirdPartyAccounts = new ArrayList<>();
        for (Object account : (Iterable) accounts) {
            if (account instanceof ThirdPartyAccount) {
                thirdPartyAccounts.add(account);
            }
        }
        int thirdPartyCount = thirdPartyAccounts.size();
        ArrayList offlineAccounts = new ArrayList<>();
        for (Object account : (Iterable) accounts) {
            if (account instanceof OfflineAccount) {
                offlineAccounts.add(account);
            }
        }
        ArrayList winOfflineAccounts = new ArrayList<>();
        // Offline accounts are split by account type. An offline account of any other type falls
        // into neither the WIN_OFFLINE_ACCOUNT count nor the MAC_OFFLINE_ACCOUNT count, but it
        // still counts toward the total.
        for (Object account : offlineAccounts) {
            if (((OfflineAccount) account).getAccountType() == OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT) {
                winOfflineAccounts.add(account);
            }
        }
        int winOfflineCount = winOfflineAccounts.size();
        ArrayList offlineAccounts2 = new ArrayList<>();
        for (Object account : (Iterable) accounts) {
            if (account instanceof OfflineAccount) {
                offlineAccounts2.add(account);
            }
        }
        ArrayList macOfflineAccounts = new ArrayList<>();
        for (Object account : offlineAccounts2) {
            if (((OfflineAccount) account).getAccountType() == OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT) {
                macOfflineAccounts.add(account);
            }
        }
        int macOfflineCount = macOfflineAccounts.size();
        // The last argument is the whole list size, not a sum of the four counts. For example, a
        // list of three elements that match none of the type tests gives 0, 0, 0, 0 and 3.
        userPropertyLogger.logEvent(new AccountCountsEvent(duoCount, thirdPartyCount, winOfflineCount, macOfflineCount, accounts.size()));
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built rather than this one being reused, and the first argument must
        // be a CoroutineScope or the cast throws. invokeSuspend then runs directly on the calling
        // thread, and Unit is returned.
        AccountCountCollector accountCountCollector = (AccountCountCollector) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        accountCountCollector.invokeSuspend(unit);
        return unit;
    }
}

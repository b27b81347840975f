/*
 * Coroutine body that loads the account to customize and its original accent colour into the view
 * model. It looks up the account by key and publishes it. It then stores either the account's own
 * accent colour or, when that is absent, the colour resolved from the account's logo URI. For an
 * unknown key, nothing is set, so the view model's original colour stays unset and reading it
 * keeps throwing.
 */
package app.customize;

import accounts.OtpAccount;


import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAccountColorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $accountKey;
    public final CustomizeAccountViewModel viewModel;

    public LoadAccountColorJob(CustomizeAccountViewModel customizeAccountViewModel, String accountKey, Continuation continuation) {
        super(2, continuation);
        this.viewModel = customizeAccountViewModel;
        this.$accountKey = accountKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAccountColorJob(this.viewModel, this.$accountKey, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        CustomizeAccountViewModel customizeAccountViewModel = this.viewModel;
        OtpAccount account = customizeAccountViewModel.accountsRepository.getAccount(this.$accountKey);
        if (account != null) {
            // MutableLiveData.setValue must run on the main thread, so this job has to be launched
            // on the main dispatcher.
            customizeAccountViewModel.accountLiveData.setValue(account);
            Integer color = account.cardAccentColor;
            if (color == null) {
                color = Integer.valueOf(customizeAccountViewModel.topColorProvider.resolveColor(account.getLogoUri()));
            }
            // The value is written through the shared property reference so that
            // getOriginalAccountColor reads it back.
            customizeAccountViewModel.originalColorHolder$delegate.setValue(customizeAccountViewModel, CustomizeAccountViewModel.$$delegatedProperties[0], Integer.valueOf(color.intValue()));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAccountColorJob loadAccountColorJob = (LoadAccountColorJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the whole body runs before invoke returns.
        loadAccountColorJob.invokeSuspend(unit);
        return unit;
    }
}

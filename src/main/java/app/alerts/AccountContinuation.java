package app.alerts;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
    public AlertRepository currentRepository;
    public DuoAccount account;
    public String id;
    public Object result;
    public int label;
    public final AlertRepository repository;

    public AccountContinuation(AlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so fetchAlertFromServer resumes using the repository, account and id
        // saved here, not its null arguments.
        this.label |= Integer.MIN_VALUE;
        return AlertRepository.fetchAlertFromServer(this.repository, null, null, this);
    }
}

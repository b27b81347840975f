/*
 * Saves the suspended state of SecurityAlertRepository.fetchAlertFromServer so that method can
 * pick up where it stopped.
 */
package app.alerts;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
    public SecurityAlertRepository currentRepository;
    public DuoAccount account;
    public String id;
    public Object result;
    public int label;
    public final SecurityAlertRepository repository;

    public AccountContinuation(SecurityAlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption, then re-enters fetchAlertFromServer
        // with null arguments, since the account and id it needs are kept in this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAlertFromServer(null, null, this);
    }
}

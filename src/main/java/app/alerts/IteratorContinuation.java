/*
 * Saves the suspended state of SecurityAlertRepository.fetchAlertWithRetry, including the account,
 * id and an iterator, so the method can resume partway through its iteration.
 */
package app.alerts;

import accounts.DuoAccount;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public SecurityAlertRepository currentRepository;
    public DuoAccount account;
    public String id;
    public Object accountIterator;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SecurityAlertRepository repository;

    public IteratorContinuation(SecurityAlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption; fetchAlertWithRetry is re-entered with null
        // arguments because its state is saved in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAlertWithRetry(null, null, this);
    }
}

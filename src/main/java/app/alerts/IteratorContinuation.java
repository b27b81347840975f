package app.alerts;

import accounts.DuoAccount;
import lambdas.AccountIterator;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import continuations.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public AlertRepository currentRepository;
    public DuoAccount account;
    public String id;
    public AccountIterator accountIterator;
    public Iterator iterator;
    public Object result;
    public int label;
    public final AlertRepository repository;

    public IteratorContinuation(AlertRepository alertRepository, Continuation continuation) {
        super(continuation);
        this.repository = alertRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so fetchAlertWithRetry resumes from the saved account, id and
        // iterators, continuing the iteration rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return AlertRepository.fetchAlertWithRetry(this.repository, null, null, this);
    }
}

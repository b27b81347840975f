/*
 * Keeps the state of a suspended SecretsCleanupViewModel.deleteSecrets call, holding the iterator
 * and owner across suspension points, and re-enters deleteSecrets with itself when resumed.
 */
package app.settings;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {

  public SecretsCleanupViewModel owner;
  public Iterator iterator;
  public Object result;
  public int label;
  public final SecretsCleanupViewModel target;

  public IteratorContinuation(SecretsCleanupViewModel secretsCleanupViewModel,
                              Continuation continuation) {
    super(continuation);
    this.target = secretsCleanupViewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // Stores the resumed value so that deleteSecrets can read it through this continuation after
    // re-entry.
    this.result = object;
    // Sign bit marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    return this.target.deleteSecrets(this);
  }
}

/*
 * Holds the suspension state of RestoreManager.performRestore. invokeSuspend keeps the resumed
 * result, marks the re-entry with the sign bit of label, and calls back in with null placeholders
 * for the three arguments.
 */
package app.restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformRestoreContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final RestoreManager this$0;

  public PerformRestoreContinuation(RestoreManager manager, Continuation continuation) {
    super(continuation);
    this.this$0 = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.performRestore(null, null, null, this);
  }
}

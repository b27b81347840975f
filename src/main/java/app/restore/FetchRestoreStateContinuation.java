/*
 * Holds the suspension state of RestoreManager.fetchRestoreState. invokeSuspend stores the resumed
 * value, sets the sign bit of label and re-enters that method with this object so it continues
 * from the recorded label.
 */
package app.restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRestoreStateContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final RestoreManager this$0;

  public FetchRestoreStateContinuation(RestoreManager manager, Continuation continuation) {
    super(continuation);
    this.this$0 = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchRestoreState(null, this);
  }
}

/*
 * Holds the suspension state of RestoreManager.reportReconnectState. L$0 carries the manager
 * across the suspension, and resuming re-enters the method with the sign bit of label set so it
 * continues from the stored label.
 */
package app.restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportReconnectStateContinuation extends ContinuationImpl {
  public RestoreManager L$0;
  public Object result;
  public int label;
  public final RestoreManager this$0;

  public ReportReconnectStateContinuation(RestoreManager manager, Continuation continuation) {
    super(continuation);
    this.this$0 = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.reportReconnectState(this);
  }
}

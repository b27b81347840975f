/*
 * Resumption object for PushRequestRetrier.sendWithRetry, holding an account, a retrier reference
 * and an int across suspensions. invokeSuspend stores the result, sets the sign bit of label and
 * re-enters sendWithRetry with null, 0 and itself.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

import accounts.DuoAccount;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public DuoAccount duoAccount;
  public PushRequestRetrier roundTripTimeSeconds;
  public int label;
  public final PushRequestRetrier owner;
  public Object result;
  public int uuid;

  public RetryContinuation(PushRequestRetrier pushRequestRetrier, Continuation continuation) {
    super(continuation);
    this.owner = pushRequestRetrier;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.sendWithRetry(null, 0, this);
  }
}

/*
 * Keeps IrReactivationHandler.reactivate's working values across a suspension: an account, the
 * instant restore token, a push key and the reply. On resumption it stores the result, sets the
 * sign bit of label and re-enters reactivate with null for all three value arguments and itself as
 * the continuation.
 */
package pelrozo;

import com.welsarix.duokit.model.IrReactivation;

import kotlin.coroutines.Continuation;

import accounts.DuoAccount;

public final class ReactivateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object holder;
  public DuoAccount duoAccount;
  public String instantRestoreToken;
  public String pushKey;
  public int label;
  public final IrReactivationHandler owner;
  public IrReactivation reactivation;
  public Object result;

  public ReactivateContinuation(
      IrReactivationHandler irReactivationHandler, Continuation continuation) {
    super(continuation);
    this.owner = irReactivationHandler;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.reactivate(null, null, null, this);
  }
}

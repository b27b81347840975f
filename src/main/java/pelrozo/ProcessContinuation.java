/*
 * When resumed, invokeSuspend records the delivered result, sets the sign bit of label and
 * re-enters requestStatusFromServer with this object, whose two untyped slots and label carry the
 * saved state.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

/**
 * Saved state for DuoRestoreRepository.requestStatusFromServer across suspensions.
 */
public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object L$0;
  public Object L$1;
  public int label;
  public final DuoRestoreRepository owner;
  public Object result;

  public ProcessContinuation(DuoRestoreRepository restoreRepository, Continuation continuation) {
    super(continuation);
    this.owner = restoreRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.requestStatusFromServer(this);
  }
}

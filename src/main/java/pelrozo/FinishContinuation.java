package pelrozo;

import kotlin.coroutines.Continuation;

/**
 * Saved state for DuoRestoreRepository.restoreIfEnabled. It keeps the descriptor and data file across
 * a suspension.
 */
public final class FinishContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object parcelFileDescriptor;
  public Object contentDataFile;
  public int label;
  public final DuoRestoreRepository owner;
  public Object result;

  public FinishContinuation(DuoRestoreRepository restoreRepository, Continuation continuation) {
    super(continuation);
    this.owner = restoreRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.restoreIfEnabled(this);
  }
}

/*
 * Resumption object for PrivateKeyBackupStore.resolveFile. invokeSuspend saves the delivered
 * result, sets the sign bit of label and calls resolveFile again with flags 0 and itself.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public PrivateKeyBackupStore L$0;
  public int label;
  public final PrivateKeyBackupStore owner;
  public Object result;

  public LoadContinuation(PrivateKeyBackupStore privateKeyBackupStore, Continuation continuation) {
    super(continuation);
    this.owner = privateKeyBackupStore;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.resolveFile(0, this);
  }
}

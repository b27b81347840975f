/*
 * Holds the suspended state of the GATT client's awaitWithTimeout: the resume label, the saved
 * locals and the last result. When resumed, it re-enters that method with itself as the
 * continuation.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {
   public GattLogger buffer;
   public int label;
   public long offset;
   public final BluetoothGattClient owner;
   public Object result;
   public DataSource source;
   public Object temp;

   public ContinuationState2(BluetoothGattClient owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption before re-entering the suspending method.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitWithTimeout(0L, null, null, this);
   }
}

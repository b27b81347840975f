/*
 * Continuation object for BluetoothGattClient.writeCharacteristic: invokeSuspend stores the
 * incoming result and calls that method again with itself.
 */
package unnamed;

public final class SuspendContinuation11 extends Continuation3 {
    public Object result;
    public int resultState;
    public TrackingCallback callback;
    public GattLogger logger;
    public String stringArg1;
    public String stringArg2;
    public String stringArg3;
    public final BluetoothGattClient client;

    public SuspendContinuation11(BluetoothGattClient bluetoothGattClient, Continuation3 completion) {
        super(completion);
        this.client = bluetoothGattClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit sets only the top bit and keeps the lower bits of resultState.
        this.resultState |= Integer.MIN_VALUE;
        return BluetoothGattClient.writeCharacteristic(this.client, null, null, null, null, null, null, this);
    }
}

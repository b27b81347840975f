/*
 * Saved state for a suspended call to EncryptedCharacteristicReader.readDecryptedCharacteristic;
 * resuming stores the result and calls that method again with this object.
 */
package app.ble;



import kotlin.coroutines.Continuation;

public final class ExchangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EncryptedCharacteristicReader step;
    public String deviceId;
    public String token;
    public Object result;
    public int label;
    public final EncryptedCharacteristicReader reader;

    public ExchangeContinuation(EncryptedCharacteristicReader owner, Continuation continuation) {
        super(continuation);
        this.reader = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        // Sets the sign bit to mark the call as a resumption.
        this.label = ((Integer.MIN_VALUE) ^ label) | label;
        // The arguments are null because a resumed call takes its progress from this object's
        // label and fields, not from new parameters.
        return this.reader.readDecryptedCharacteristic(null, null, null, null, this);
    }
}

/*
 * Suspension state for QrCodeViewModel.loadQrCodeBitmap, holding the owner, the last resumed value
 * and a label.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
    public QrCodeViewModel savedViewModel;
    public Object result;
    public final QrCodeViewModel owner;
    public int label;

    public SuspendContinuation2(QrCodeViewModel qrCodeViewModel, Continuation3 continuation) {
        super(continuation);
        this.owner = qrCodeViewModel;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering loadQrCodeBitmap with this same
        // continuation object.
        this.label |= Integer.MIN_VALUE;
        return QrCodeViewModel.loadQrCodeBitmap(this.owner, this);
    }
}

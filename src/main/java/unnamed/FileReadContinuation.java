/*
 * Continuation frame for a suspend call on FileSaveWorker. It holds the worker, the saved locals,
 * the resumed result and the state label. invokeSuspend records the result, sets the sign bit of
 * label, and re-enters the worker's resume with this same frame.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends BaseContinuation {
    public FileSaveWorker savedWorker;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final FileSaveWorker worker;

    public FileReadContinuation(FileSaveWorker fileSaveWorker, BaseContinuation continuation) {
        super(continuation);
        this.worker = fileSaveWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.resume(this);
    }
}

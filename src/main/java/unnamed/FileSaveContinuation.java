/*
 * Continuation object for FileSaveWorker.save that holds a label, the last resumed result and
 * slots for a saver, a file and two output streams between calls.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileSaveContinuation extends Continuation3 {
    public int label;
    public Object result;
    public FileSaveWorker saver;
    public File file;
    public FileOutputStream backupStream;
    public FileOutputStream outputStream;
    public final FileSaveWorker parent;

    public FileSaveContinuation(
            FileSaveWorker parent,
            Continuation3 completion
    ) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public Object invokeSuspend(Object p1) {
        this.result = p1;
        // Stores the resumed value and sets the sign bit of label, then re-enters parent.save with
        // null as the first argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.parent.save(null, this);
    }
}

/*
 * Request body that streams a file to a ByteSink in 2048-byte chunks and reports upload percent
 * through an ObservableValue that starts at 0.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileRequestBody extends ContentBody {
    public final File file;
    public final ContentType mediaType;
    public final ObservableValue progressSubject;

    public FileRequestBody(File file, ContentType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
        this.progressSubject = StateFactory.create(0);
    }

    @Override
    public final ContentType contentType() {
        return mediaType;
    }

    @Override
    public final long contentLength() {
        // Read from the file on each call, so it follows changes to the file between calls.
        return file.length();
    }

    @Override
    public final void writeTo(ByteSink sink) {
        try {
            long totalBytesRead = file.length();
            byte[] bArr = new byte[2048];
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                int bytesRead = fileInputStream.read(bArr);
                long progress = 0;
                int lastProgress = 0;

                while (bytesRead != -1) {
                    progress += bytesRead;
                    sink.write(bytesRead, bArr);
                    bytesRead = fileInputStream.read(bArr);
                    
                    // Percent of bytes written so far; for example, 5000 of 10000 bytes gives 50.
                    int currentProgress = MathUtil.roundToInt(((float) progress / ((float) totalBytesRead)) * 100.0f);
                    
                    // Publishes only when progress has moved more than one point since the last
                    // update or has reached 100; for example, 10 to 11 is skipped and 10 to 12 is
                    // published.
                    if (currentProgress - lastProgress <= 1 && currentProgress < 100) {
                        continue;
                    }
                    
                    ObservableValue mutableState = this.progressSubject;
                    Integer valueOf = Integer.valueOf(currentProgress);
                    mutableState.update(null, valueOf);
                    lastProgress = currentProgress;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On failure the stream is closed through closeFinally together with the
                    // original throwable, and that throwable then propagates.
                    Closeables.closeFinally(fileInputStream, th);
                }
            }
            fileInputStream.close();
        } catch (Throwable th) {
            // Every error, including IOException, leaves unchecked through rethrow, since writeTo
            // declares none.
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Writes logo bitmaps as PNG files into one directory and returns a file Uri for each. saveLogo
 * names the file after the given string plus ".png" and writes it through an AtomicFile. The Uri
 * it returns is that of the base file. Any failure, including the checked IOException, reaches the
 * caller unchanged.
 */
package app.account.store;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LogoStorage {
    public final File directory;

    public LogoStorage(final File directory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "logosDir");
        this.directory = directory;
    }

    /**
     * s must not be null, because concat on null throws NullPointerException. The same s always
     * maps to the same file, so saving again replaces the earlier logo.
     */
    public final Uri saveLogo(final Bitmap bitmap, final String s) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "logo");
            final String string = s.concat(".png");
            final File file = new File(this.directory, string);
            final AtomicFile atomicFile = new AtomicFile(file);
            final FileOutputStream out = atomicFile.startWrite();
            try {
                // PNG is lossless, so the quality of 100 has no effect. A false result from
                // compress is turned into an IOException, so that the partial file is discarded.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("Unable to compress logo");
                out.flush();
                // finishWrite replaces any earlier file of this name with the new one only once
                // all the bytes are written.
                atomicFile.finishWrite(out);
            }
            catch (IOException ex) {
                // The partial write is discarded here, and the IOException is passed on.
                atomicFile.failWrite(out);
                throw ex;
            }
            finally {
                // close also runs after finishWrite or failWrite. Closing a FileOutputStream that
                // is already closed does nothing.
                out.close();
            }
            // The Uri names the base file, not the temporary file used while writing.
            final Uri uri = Uri.fromFile(atomicFile.getBaseFile());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "fromFile(logoFile.baseFile)");
            return uri;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Hands out AtomicFile wrappers for named files in one fixed directory, creating the base file
 * when it does not exist yet.
 */
package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.io.IOException;

import io.Analytics;

public final class AtomicFileProvider {
    public final File directory;

    public AtomicFileProvider(File file) {
        // A null directory fails here with NullPointerException rather than on first use.
        file.getClass();
        this.directory = file;
    }

    public final AtomicFile getFile(String str) {
        AtomicFile atomicFile = new AtomicFile(new File(this.directory, str));
        if (!atomicFile.getBaseFile().exists()) {
            try {
                atomicFile.getBaseFile().createNewFile();
                return atomicFile;
            } catch (IOException e) {
                Analytics.e("Unable to create internal DuoKit " + str + " file");
                // A creation failure is logged and reported as null, so callers must check the
                // result.
                return null;
            }
        }
        return atomicFile;
    }
}

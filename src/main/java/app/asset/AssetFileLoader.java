package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.activity.m_2;

import executor.TaskRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * Opens asset files and posts results on its executor.
 */
public final class AssetFileLoader {

    public final Executor executor;
    public final String path;
    public final File file;
    public final byte[] keyBytes;
    public final AssetCallback callback;

    public boolean started = false;

    public AssetListener[] listeners;

    public byte[] data;

    /**
     * @param manager  The {@link AssetManager}.
     * @param executor The executor on which this loader posts its work.
     */
    public AssetFileLoader(
        AssetManager manager,
        TaskRunner executor,
        AssetCallback callback,
        String path,
        File file) {
        this.executor = executor;
        this.callback = callback;
        this.path = path;
        this.file = file;

        byte[] keyBytes1;

        final int sdkInt = Build.VERSION.SDK_INT;

        // Only SDK 30 to 34 have a table entry; every other level gets null.
        if (sdkInt > 34) {
            keyBytes1 = null;
        } else {
            keyBytes1 = switch (sdkInt) {
                case 30 -> KeyTable.key30;
                // Levels 31 through 34 share one table entry, and only 30 has its own.
                case 31, 32, 33, 34 -> KeyTable.key31;
                default -> null;
            };
        }

        // Null for any SDK level below 30 or above 34, so code reading keyBytes has to handle its
        // absence.
        this.keyBytes = keyBytes1;
    }

    /**
     * Returns null when openFd throws FileNotFoundException, and the callback fires only if that
     * exception's message mentions compression. Any other IOException reaches the caller.
     */
    public final FileInputStream openAsset(AssetManager manager, String assetPath) throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = manager.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            final String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                // The asset is stored compressed and cannot be opened as a file descriptor.
                callback.onCompressedAsset();
            }
        }
        // The caller owns the returned stream and has to close it.
        return inputStream;
    }

    /**
     * Posts the given code and payload to the executor.
     */
    public final void post(int code, Serializable stream) {
        final m_2 r = new m_2(code, 2, this, stream);
        executor.execute(r);
    }

}

package app.tasks;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ApkDigester {

    public final Application app;

    public ApkDigester(final Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
    }

    /**
     * Returns the SHA-256 digest (32 bytes) of everything left in the stream. The stream is
     * consumed to its end. Both streams are closed on every exit, along with any error thrown.
     */
    public static byte[] sha256(final FileInputStream stream) throws IOException, NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance("SHA-256");
        Throwable streamError = null;
        try {
            final InputStream digestStream = new DigestInputStream(stream, instance);
            Throwable digestError = null;
            try {
                // Buffer size only sets the read chunk size; it does not change the digest.
                final byte[] bytes = new byte[2048];
                // Reading the whole stream feeds every byte into the digest.
                while (digestStream.read(bytes) != -1) {
                }
            } catch (final Throwable e) {
                digestError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(digestStream, digestError);
            }
            // Taken after the inner block, so every byte read has been counted.
            return instance.digest();
        } catch (final Throwable e) {
            streamError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(stream, streamError);
        }
    }
}

/*
 * Immutable pair of an executor and a handler. The constructor rejects null for either one, so
 * equals, hashCode and toString can use both fields without null checks. Two instances are equal
 * only when both fields are equal, and the hash mixes the two field hashes with a fixed
 * multiplier.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadSettings {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadSettings(Executor executor, Handler handler) {
        if (executor == null) {
            ExceptionHelper.throwNullPointerMessage("Null cameraExecutor");
            // The helper always throws, so this throw is never reached; it only tells the compiler
            // that the constructor cannot continue past this point.
            throw null;
        }
        this.cameraExecutor = executor;
        if (handler == null) {
            ExceptionHelper.throwNullPointerMessage("Null schedulerHandler");
            throw null;
        }
        this.schedulerHandler = handler;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraThreadSettings) {
            CameraThreadSettings cameraThreadSettings = (CameraThreadSettings) obj;
            if (this.cameraExecutor.equals(cameraThreadSettings.cameraExecutor) && this.schedulerHandler.equals(cameraThreadSettings.schedulerHandler)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // For executor hash h1 and handler hash h2 the result is ((h1 ^ 1000003) * 1000003) ^ h2,
        // and int overflow in the multiply wraps silently.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }

    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor + ", schedulerHandler=" + this.schedulerHandler + "}";
    }
}

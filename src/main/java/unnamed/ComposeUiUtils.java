package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeUiUtils {
    // 48 masks the night-mode bits of uiMode, 32 means night mode is on.
    public static final boolean isNightMode(lh1 composer) {
        return (((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
    }

    // Murmur3-style scrambling of the object's hash code.
    public static int mixHash(Object obj) {
        // The int casts cut the long products back to 32 bits. A null obj hashes to 0 and stays 0
        // throughout.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }
}

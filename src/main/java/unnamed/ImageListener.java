/*
 * Single-method callback taking an android.media.Image together with an int.
 */
package unnamed;

import android.media.Image;

public interface ImageListener {
    void onImageAvailable(Image image, int i);
}

/*
 * Creates an Android ImageReader from width, height, format and max images, and wraps it in
 * ClassNames.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {
    public static ClassNames create(int i, int i2, int i3, int i4) {
        ImageReader newInstance = ImageReader.newInstance(i, i2, i3, i4);
        return new ClassNames(newInstance);
    }
}

package com.welsarix.duomobile;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

/**
 * Robolectric's legacy graphics have no ImageDecoder for a file descriptor on SDK 34 and later (its
 * native nCreate(fd, length, ...) answers null), so an ImageView can't show a file: URI such as the
 * logo the app draws and stores for a Duo account. This reads the file as the stream decoder does.
 * Under native graphics (a run's @GraphicsMode(NATIVE)) Robolectric's native decoder is kept.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28,
        shadowPicker = FileImageDecoderShadow.Picker.class)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }

    /** Legacy graphics get this shadow, native graphics Robolectric's own. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(FileImageDecoderShadow.class, ShadowNativeImageDecoder.class);
        }
    }
}

/*
 * Action that turns an android.media.Image into a CameraInputImage or converted result, with the
 * path chosen by mode. In mode 0 it checks the image, the jpegQuality value and the format. It
 * then decodes a JPEG's single plane into a Bitmap, or wraps a YUV_420_888 image directly after
 * rewinding its plane buffers, and logs timing and size stats. Any other mode hands the image and
 * jpegQuality to ImageConversions.convert.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageConverter implements Action {

    public final int mode;

    public final Image image;

    public final int jpegQuality;

    /**
     * Note the argument order: the second parameter becomes jpegQuality and the third becomes
     * mode.
     */
    public ImageConverter(Image image, int i, int i2) {
        this.mode = i2;
        this.image = image;
        this.jpegQuality = i;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Image image = this.image;
        CameraInputImage result = null;
        switch (mode) {
            case 0:
                // Taken before validation so that the logged stats cover all of the conversion
                // work.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Checks.checkNotNull(image, "Please provide a valid image");
                int jpegQuality = this.jpegQuality;
                CameraInputImage.validateArgument(jpegQuality);
                // Format 256 is ImageFormat.JPEG and 35 is YUV_420_888, as the message says; any
                // other format fails here.
                Checks.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
                Image.Plane[] planes = image.getPlanes();
                int limit;
                if (image.getFormat() == 256) {
                    // For JPEG, the size logged is the byte limit of the single plane's buffer.
                    limit = image.getPlanes()[0].getBuffer().limit();
                    Checks.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
                    Image.Plane[] planes2 = image.getPlanes();
                    // A JPEG must have exactly one plane; result is still null at this point, so
                    // null is returned if the thrower returns normally.
                    if (planes2 == null || planes2.length != 1) {
                        ExceptionThrowers2.throwIllegalArgumentMessage("Unexpected image format, JPEG should have exactly 1 image plane");
                        return result;
                    }
                    ByteBuffer buffer = planes2[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                    // The decoded Bitmap is passed through BitmapTransforms.transform with its own
                    // width and height and jpegQuality before it is wrapped.
                    result = new CameraInputImage(BitmapTransforms.transform(bitmap, jpegQuality, bitmap.getWidth(), bitmap.getHeight()), 0);
                } else {
                    // Plane buffers are rewound so that a later reader starts at position 0; null
                    // buffers are skipped.
                    for (Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            ((Buffer) plane.getBuffer()).rewind();
                        }
                    }
                    result = new CameraInputImage(image, image.getWidth(), image.getHeight(), jpegQuality);
                    // The size is estimated as 1.5 times the first plane's limit. For example, a
                    // limit of 307200 gives 460800.
                    limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
                }
                // The 5 is passed to logImageStats as given, along with the start time and the
                // computed limit.
                CameraInputImage.logImageStats(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), limit, jpegQuality);
                return result;
            default:
                return ImageConversions.convert(image, this.jpegQuality, null);
        }
    }
}

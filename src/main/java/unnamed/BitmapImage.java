/*
 * Adapts an Android Bitmap to ImageSource. Width and height come from the bitmap, draw paints it
 * at the canvas origin with no Paint, and it always reports itself as shareable. getSize reports
 * the bitmap's allocated bytes and falls back to an estimate from dimensions and config. Equality,
 * hashing and text all depend only on the wrapped bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements ImageSource {
    public final Bitmap bitmap;

    public BitmapImage(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    @Override
    public final int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public final boolean isShareable() {
        return true;
    }


    @Override
    public final void draw(final Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BitmapImage) {
            final BitmapImage bitmapImage = (BitmapImage)o;
            if (EntryMatcher.equal(this.bitmap, bitmapImage.bitmap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public final long getSize() {
        final Bitmap bitmap = this.bitmap;
        int allocationByteCount;
        // A recycled bitmap throws IllegalStateException; the message includes the bitmap, its
        // width, height and config for diagnosis.
        if (bitmap.isRecycled()) {
            final StringBuilder sb = new StringBuilder("Cannot obtain size for recycled bitmap: ");
            sb.append(bitmap);
            sb.append(" [");
            sb.append(bitmap.getWidth());
            sb.append(" x ");
            sb.append(bitmap.getHeight());
            sb.append("] + ");
            sb.append(bitmap.getConfig());
            throw new IllegalStateException(sb.toString().toString());
        }
        try {
            allocationByteCount = bitmap.getAllocationByteCount();
        }
        catch (Exception ex) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            final Bitmap.Config config = bitmap.getConfig();
            int n;
            if (config == Bitmap.Config.ALPHA_8) {
                n = 1;
            }
            else if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                if (config == Bitmap.Config.RGBA_F16) {
                    n = 8;
                }
                else {
                    n = 4;
                }
            }
            else {
                n = 2;
            }
            allocationByteCount = width * height * n;
        }
        return allocationByteCount;
    }

    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the hash is 1231 + 31 × the bitmap's hash, matching
        // an equals that compares only the bitmap.
        return Boolean.hashCode(true) + this.bitmap.hashCode() * 31;
    }

    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=" + true + ')';
    }
}

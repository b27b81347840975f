/*
 * Draws an Android Drawable into a Bitmap sized through BitmapSizing, or returns a
 * BitmapDrawable's own bitmap when its config already matches and the size needs no change (or the
 * flag skips that check); two helpers undo ZigZag encoding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableBitmaps {
    public static Bitmap drawableToBitmap(
            Drawable drawable,
            Bitmap.Config config,
            ScaleType requestedSize,
            ScaleOptions extraSizeOptions,
            boolean avoidSkipEnlargeBugInResize) {
        // Re-use the bitmap from the drawable if possible.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap existingBitmap = bd.getBitmap();
            Bitmap.Config existingConfig = existingBitmap.getConfig();
            // The requested config is normalised the same way as on the drawing path (null or
            // HARDWARE becomes ARGB_8888), so reuse requires the config a new bitmap would get.
            if (existingConfig
                    == (config != null && config != Bitmap.Config.HARDWARE ? config : Bitmap.Config.ARGB_8888)) {
                // This flag skips the size check and returns the bitmap at its current size.
                if (avoidSkipEnlargeBugInResize) {
                    return existingBitmap;
                }
                long adjustedVarying =
                        BitmapSizing.packedTargetSize(
                                existingBitmap.getWidth(),
                                existingBitmap.getHeight(),
                                requestedSize,
                                extraSizeOptions,
                                ScaleType.DIFFERENCE);
                // Width is the high 32 bits and height the low 32, so 0x0000020000000100L gives
                // 512 by 256.
                int srcWidth = (int) (adjustedVarying >> 32);
                int dstHeight = (int) (adjustedVarying & 0x00000000FFFFFFFFL);
                double resizeScale =
                        BitmapSizing.scaleFactor(
                                existingBitmap.getWidth(),
                                existingBitmap.getHeight(),
                                srcWidth,
                                dstHeight,
                                extraSizeOptions);
                if (resizeScale == 1.0) {
                    // The two images are already the same size
                    return existingBitmap;
                }
            }
        }

        Drawable mutableDrawable = drawable.mutate();
        int intrinsicWidth = DrawableSize.width(mutableDrawable);
        // A non-positive reported size falls back to 512, which keeps createBitmap's dimensions
        // positive.
        if (intrinsicWidth <= 0) intrinsicWidth = 512;
        int intrinsicHeight = DrawableSize.height(mutableDrawable);
        if (intrinsicHeight <= 0) intrinsicHeight = 512;

        // The width and height are packed into the high and low 32 bits.
        long adjustedVarying =
                BitmapSizing.packedTargetSize(
                        intrinsicWidth, intrinsicHeight, requestedSize, extraSizeOptions, ScaleType.DIFFERENCE);
        int dstWidth = (int) (adjustedVarying >> 32);
        int dstHeight = (int) (adjustedVarying & 0x00000000FFFFFFFFL);
        double resizeScale =
                BitmapSizing.scaleFactor(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, extraSizeOptions);

        // The unpacked size only feeds the scale. The final size is the source size times that one
        // factor, so 512 by 256 at 0.5 becomes 256 by 128.
        dstWidth = MathUtil.round(intrinsicWidth * resizeScale);
        dstHeight = MathUtil.round(resizeScale * intrinsicHeight);

        // A Canvas cannot draw into a HARDWARE bitmap.
        if (config == null || config == Bitmap.Config.HARDWARE) config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(dstWidth, dstHeight, config);

        // The saved bounds are restored after drawing, so the temporary target bounds do not stay
        // on the drawable.
        int left = mutableDrawable.getBounds().left;
        int top = mutableDrawable.getBounds().top;
        int right = mutableDrawable.getBounds().right;
        int bottom = mutableDrawable.getBounds().bottom;

        mutableDrawable.setBounds(0, 0, dstWidth, dstHeight);
        mutableDrawable.draw(new Canvas(bitmap));
        mutableDrawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    public static int decodeZigZag(int value) {
        // Even inputs halve and odd ones turn negative: 4 gives 2, and 3 gives 1 ^ -1 = -2.
        return value >>> 1 ^ -(value & 1);
    }

    public static long decodeZigZag(long value) {
        return value >>> 1 ^ -(value & 1);
    }
}

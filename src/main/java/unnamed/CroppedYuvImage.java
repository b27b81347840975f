/*
 * Exposes the top-left cropWidth × cropHeight region of a one-byte-per-pixel buffer whose rows are
 * imageWidth bytes apart. The buffer is not copied when the object is created. getCroppedData
 * returns the buffer itself when the crop covers the whole image and otherwise copies the region.
 * getRow copies one cropped row into a reused or new array.
 */
package unnamed;

public final class CroppedYuvImage extends YuvImageBase {
    public final byte[] data;
    public final int imageWidth;
    public final int imageHeight;

    /**
     * The crop dimensions become the base class width and height. Either crop dimension larger
     * than the image throws IllegalArgumentException.
     */
    public CroppedYuvImage(final byte[] data, final int imageWidth, final int imageHeight, final int cropWidth, final int cropHeight) {
        super(cropWidth, cropHeight, (byte)0, 0);
        if (cropWidth <= imageWidth) {
            if (cropHeight <= imageHeight) {
                this.data = data;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
                return;
            }
        }
        ExceptionThrowers2.throwIllegalArgumentMessage("Crop rectangle does not fit within image data.");
        throw null;
    }

    @Override
    public final byte[] getCroppedData() {
        final byte[] data = this.data;
        final int width = this.width;
        final int height = this.height;
        final int imageWidth = this.imageWidth;
        // In this case the internal array is returned without a copy, so a caller that writes into
        // it changes this image.
        if (width == imageWidth && height == this.imageHeight) {
            return data;
        }
        final byte[] array = new byte[width * height];
        int n;
        // With equal widths the cropped rows are contiguous, so a single copy of width × height
        // bytes from offset 0 is enough.
        if (width == imageWidth) {
            n = 0;
            System.arraycopy(data, 0, array, n, array.length);
        }
        else {
            int n2 = 0;
            // Rows are read at a stride of imageWidth and packed at a stride of width. For
            // example, a 320 × 2 crop of a 640-wide image copies source offsets 0 and 640 to
            // targets 0 and 320.
            for (int i = 0; i < height; ++i) {
                System.arraycopy(data, n2, array, i * width, width);
                n2 += imageWidth;
            }
        }
        return array;
    }

    @Override
    public final byte[] getRow(final int row, byte[] array) {
        final int length = 0;
        // Valid rows are 0 to height − 1; anything else is rejected with the row number in the
        // message.
        if (row < 0 || row >= this.height) {
            ExceptionThrowers2.throwIllegalArgumentMessage(StringBuilders.concat(row, "Requested row is outside the image: "));
            return null;
        }
        final int width = this.width;
        // A supplied array is reused when it holds at least width bytes; only its first width
        // bytes are overwritten.
        if (array == null || array.length < width) {
            array = new byte[width];
        }
        System.arraycopy(this.data, row * this.imageWidth, array, length, width);
        return array;
    }
}

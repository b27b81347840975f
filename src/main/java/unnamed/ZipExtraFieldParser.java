/*
 * Callback run for each ZIP extra field with its header id and data size. It reads from a shared
 * source and writes into shared holders. Id 1 (zip64) replaces saturated sizes and the local
 * header offset with 64-bit values. Id 10 (NTFS) skips 4 bytes and passes the remaining sub-fields
 * to NtfsExtraFieldParser, which fills the three time holders. Other ids read nothing. Every error
 * is logged and returns null instead of Unit.
 */
package unnamed;

public final class ZipExtraFieldParser implements SuspendFunction2 {
    public final PollingFlag zip64Flag;
    public final long minExtraLength;
    public final LongHolder compressedSize;
    public final ByteSource source;
    public final LongHolder uncompressedSize;
    public final LongHolder localHeaderOffset;
    public final ErrorHolder modifiedTime;
    public final ErrorHolder accessTime;
    public final ErrorHolder createTime;

    public ZipExtraFieldParser(PollingFlag zip64Flag, long minExtraLength, LongHolder compressedSize, ByteSource source, LongHolder uncompressedSize, LongHolder localHeaderOffset, ErrorHolder modifiedTime, ErrorHolder accessTime, ErrorHolder createTime) {
        this.zip64Flag = zip64Flag;
        this.minExtraLength = minExtraLength;
        this.compressedSize = compressedSize;
        this.source = source;
        this.uncompressedSize = uncompressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.modifiedTime = modifiedTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        int id = (Integer) headerId;
        long len = (Long) dataSize;
        ByteSource source = this.source;
        if (id != 1) {
            if (id == 10) {
                // For example, len 36 skips 4 bytes and then walks sub-fields across the remaining
                // 32 bytes.
                if (len < 4L) {
                    Logger2.error("bad zip: NTFS extra too short");
                    return null;
                }
                source.skip(4L);
                ConfigUtils.forEachExtraField(source, (int) (len - (long) 4), new NtfsExtraFieldParser(modifiedTime, source, accessTime, createTime));
            }
        } else {
            PollingFlag flag = this.zip64Flag;
            // The flag is shared across calls, so a second zip64 field is rejected. It is set
            // before the length check, so even a too-short first field counts as seen.
            if (flag.value) {
                Logger2.error("bad zip: zip64 extra repeated");
                return null;
            }
            flag.value = true;
            if (len < minExtraLength) {
                Logger2.error("bad zip: zip64 extra too short");
                return null;
            }
            // Each field is only present in the zip64 extra when its 32-bit value is saturated,
            // in the order uncompressed size, compressed size, local header offset.
            LongHolder uncompressed = this.uncompressedSize;
            long uncompressedValue = uncompressed.value;
            // Only holders equal to 0xFFFFFFFF consume an 8-byte little-endian read, so the order
            // of the reads follows the field order. For example, if uncompressed is 0xFFFFFFFF and
            // compressed is 1000, one long is read for the uncompressed size and the compressed
            // size is kept.
            uncompressed.value = uncompressedValue == 4294967295L ? source.readLongLe() : uncompressedValue;
            LongHolder compressed = this.compressedSize;
            long compressedValue = compressed.value;
            compressed.value = compressedValue == 4294967295L ? source.readLongLe() : compressedValue;
            LongHolder offset = this.localHeaderOffset;
            offset.value = offset.value == 4294967295L ? source.readLongLe() : offset.value;
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

public final class TransferStats {
    public long bytesRead;
    public long bytesTotal;
    public long bytesWritten;
    public int retryCount;

    // Weights the first value by 1/4 and the second by 3/4; returns the first value when the second is zero.
    public static long mixValues(long compressionSpeed, long speed) {
        if (speed == 0) {
            return compressionSpeed;
        }
        // Each term is divided before it is added. mixValues(100, 200) gives 150 + 25 = 175, while
        // mixValues(7, 1) gives 0 + 1 = 1.
        return ((speed / 4) * 3) + (compressionSpeed / 4);
    }
}

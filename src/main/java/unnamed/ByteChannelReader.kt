package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.coroutineContext
import kotlin.math.min

/**
 * Reads up to [maxLength] bytes from the channel into a pooled array and copies
 * them into [destination] at [destinationOffset].
 */
class ByteChannelReader(
    private val source: ChannelSource,
    private val maxLength: Int,
    private val destination: ByteBuffer,
    private val destinationOffset: Int,
) {
    suspend fun run(): Int {
        val bytes = byteArrayPool.borrow()
        try {
            // The read is capped by both maxLength and the pooled array's size, so it may return
            // fewer bytes than maxLength.
            var count = source.channel.readAvailable(bytes, 0, min(maxLength, bytes.size))
            // A negative count is treated as nothing read, so no bytes are copied and 0 is
            // returned.
            if (count < 0) {
                count = 0
            }
            val chunk = ByteBuffer.wrap(bytes, 0, count).slice().order(ByteOrder.BIG_ENDIAN)
            chunk.copyTo(destination, 0, count, destinationOffset)
            return count
        } finally {
            // The array goes back to the pool even when the read or copy throws.
            byteArrayPool.recycle(bytes)
        }
    }
}

/**
 * Keeps ticking [ticker] until a tick reports that it should stop.
 */
class FrameTickLoop(
    private val mode: RefreshMode,
    private val job: ActiveState,
    private val activeInterval: Int,
    private val inactiveInterval: Int,
    private val ticker: FrameTicker,
) {
    suspend fun run() {
        do {
            // Only WhileActive slows to inactiveInterval while the job is inactive; every other
            // mode always uses activeInterval.
            val interval = when (mode) {
                RefreshMode.WhileActive -> if (job.isActive) activeInterval else inactiveInterval
                else -> activeInterval
            }
            // An unlimited interval is not paced by the frame clock
            val keepRunning = if (interval == Int.MAX_VALUE) {
                runUnpaced(FrameTick(ticker, interval, 0))
            } else {
                coroutineContext.frameClock.withFrame(FrameTick(ticker, interval, 1))
            }
        } while (keepRunning)
    }
}

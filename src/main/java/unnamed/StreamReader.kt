/*
 * Reads a fixed-size packet from a channel and parses all of it; also holds a shared zero-length
 * stack trace array.
 */
package unnamed

import java.io.EOFException
import java.io.Serializable

object StreamReader {
    @JvmField
    val EMPTY_STACK_TRACE: Array<StackTraceElement?> = arrayOfNulls<StackTraceElement>(0)

    @Throws(EOFException::class)
    suspend fun readResult(channel: ChannelSource, size: Int): Serializable {
        val packet = (channel as ChannelSourceImpl).readPacket(size)
        return PacketReader.readAll(packet)
    }
}

/*
 * Sends every value held in an OffsetBitSet to a collector: each element of extraValues when
 * present, then offset plus each set bit index of lowBits, then offset plus 64 plus each set bit
 * index of highBits.
 */
package unnamed

internal class BitmaskFlowCollector(
    private val source: OffsetBitSet
) {
    suspend fun run(collector: ValueCollector) {
        val bits0 = source.highBits
        val bits1 = source.offset
        val singleValue = source.lowBits
        val bitMask = source.extraValues
        bitMask?.forEach { collector.collect(it) }
        if (singleValue != 0L) {
            for (bitIndex in 0 until 64) {
                val mask = 1L shl bitIndex
                if ((singleValue and mask) != 0L) {
                    collector.collect(bits1 + bitIndex)
                }
            }
        }
        if (bits0 != 0L) {
            for (bitIndex in 0 until 64) {
                val mask = (1L shl bitIndex) and bits0
                if (mask != 0L) {
                    // With offset 100, bit 3 of highBits emits 100 + 3 + 64 = 167.
                    collector.collect(bits1 + bitIndex + 64L)
                }
            }
        }
    }
}

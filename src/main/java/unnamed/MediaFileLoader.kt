/*
 * Runs one of two suspend tasks, chosen by constructor. The holder/target form captures a series
 * of pictures and reports their paths. The buffer form reads from a DelimiterSource into a
 * ByteBuffer until it finds a delimiter, fills the accumulator or sees cancellation. invoke
 * dispatches on kind and, for the buffer form, takes the source from its receiver argument.
 */
package unnamed

import java.io.File
import java.nio.ByteBuffer

internal class MediaFileLoader {
  private val kind: Int
  private var initialTotal: Int = 0
  private var destination: ByteBuffer? = null
  private var accumulator: ByteBuffer? = null
  private val targetOrFlag: Any
  private val holderOrChannel: Any

  constructor(holder: HelperOwner, target: Target) {
    kind = 0
    targetOrFlag = target
    holderOrChannel = holder
  }

  constructor(
    initialTotal: Int,
    destination: ByteBuffer,
    accumulator: ByteBuffer,
    finished: FlagHolder,
    channel: ReadChannel
  ) {
    kind = 1
    this.initialTotal = initialTotal
    this.destination = destination
    this.accumulator = accumulator
    targetOrFlag = finished
    holderOrChannel = channel
  }

  suspend operator fun invoke(receiver: Any?): Any {
    return when (kind) {
      0 -> loadFiles(holderOrChannel as HelperOwner, targetOrFlag as Target)
      else -> readDelimited(
        receiver as DelimiterSource,
        accumulator!!,
        destination!!,
        targetOrFlag as FlagHolder,
        holderOrChannel as ReadChannel,
        initialTotal
      )
    }
  }

  /**
   * Returns initialTotal plus the bytes counted before the delimiter, and sets finished.flag when
   * the delimiter was found.
   */
  suspend fun readDelimited(
    source: DelimiterSource,
    accumulator: ByteBuffer,
    destination: ByteBuffer,
    finished: FlagHolder,
    channel: ReadChannel,
    initialTotal: Int
  ): Int {
    var total = initialTotal
    source.read(1)
    while (true) {
      var delimiterPosition = DelimiterSearch.readUntilDelimiter(source, destination, accumulator)
      // A zero count means nothing was consumed. If the delimiter match covers all that remains in
      // destination, the read is finished; on cancellation it stops; otherwise it requests more
      // bytes.
      if (delimiterPosition == 0) {
        val leftover = DelimiterSearch.matchesDelimiter(source, destination)
        if (leftover == destination.remaining()) {
          finished.flag = true
          break
        } else if ((channel as BufferedReadChannel).isCancelled()) break
        source.read(destination.remaining())
      } else {
        // A non-positive count means the delimiter was reached
        if (delimiterPosition <= 0) {
          finished.flag = true
          // For example, a count of -5 sets finished and adds 5 to total.
          delimiterPosition = -delimiterPosition
        }
        total += delimiterPosition
      }
      // The loop stops once the accumulator is full or the delimiter is seen; otherwise it asks
      // for at least one more byte.
      if (!accumulator.hasRemaining() || finished.flag) break
      source.read(1)
    }
    return total
  }

  suspend fun loadFiles(holder: HelperOwner, target: Target): Any {
    val count = target.captureCount
    val paths = ArrayList<String?>(count)
    var i = 0
    // Pictures are taken one after another, and a failed capture records null so positions match
    // capture order; three captures with the second failing give [p1, null, p3].
    while (i < count) {
      val result = holder.cameraController.takePicture()
      paths.add(if (result.exceptionOrNull() == null) (result.getOrNull() as File).absolutePath else null)
      i++
    }
    (holder.viewHolder as ViewBindingHolder).binding.root.isHapticFeedbackEnabled = true
    (holder.viewHolder as ViewBindingHolder).binding.root.performHapticFeedback(16, 2)
    // The callback runs even when count is 0, with an empty list and the current camera
    // properties.
    target.onCaptured.invoke(paths.toList(), holder.cameraController.getProperties())
    return Unit
  }
}

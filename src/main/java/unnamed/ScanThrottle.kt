package unnamed

import java.util.ArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScanThrottle(private val logger: GattLogger, private val scanTimestamps: ArrayList<Long>, scope: CoroutineScope, private val clock: Clock2) {
  suspend fun awaitScanSlot() {
    // The lock is released before delaying, so other callers are not blocked while this one waits.
    val delayDuration: Duration? = synchronized(scanTimestamps) {
      val currentTimeMillis = clock.currentTimeMillis()
      // Forget scans that fell out of the throttling window.
      scanTimestamps.removeIf { it <= currentTimeMillis - SCAN_WINDOW.inWholeMilliseconds }
      val size = scanTimestamps.size
      logger.log("$size scans have been requested in the last ${SCAN_WINDOW.toLong(DurationUnit.SECONDS)}s")
      logger.log("Scan requested")
      val wait: Duration? = if (scanTimestamps.size >= 5) {
        logger.log("BLE scans are likely being throttled")
        // Timestamps are kept in time order, so the fifth newest entry decides the wait. For example,
        // if that scan was 12s ago, the wait is 30 - 12 + 1 = 19s.
        SCAN_WINDOW - (currentTimeMillis - scanTimestamps[size - 5]).milliseconds + THROTTLE_PADDING
      } else {
        null
      }
      // The slot is reserved at the time the scan will actually start.
      scanTimestamps.add(currentTimeMillis + (wait?.inWholeMilliseconds ?: 0L))
      scanTimestamps.sort()
      wait
    }
    if (delayDuration != null) {
      logger.log("Delaying scan start for $delayDuration")
      delay(delayDuration)
    }
  }

  companion object {
    val SCAN_WINDOW: Duration = 30.seconds
    val THROTTLE_PADDING: Duration = 1.seconds
  }
}

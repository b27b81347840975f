/*
 * Wraps suspend read and write tasks so that each attempt reports a start event and one outcome
 * event to a tracker, then returns the result or rethrows the exception unchanged. runTracedInvoke
 * and runTracedCheck both send their events through recordEvent, which calls
 * CiStaticFacade.resume() before forwarding to the tracker. recordDuration takes the same path for
 * a duration value, and parseTlsVersion maps protocol names to TlsVersion constants.
 */
package unnamed

import java.util.concurrent.CancellationException

object CoroutineUtils {
    /**
     * Only the five exact, case-sensitive names match; any other string makes require throw
     * IllegalArgumentException, so the null after it is not reached.
     */
    fun parseTlsVersion(version: String): TlsVersion? {
        return when (version) {
            "SSLv3" -> TlsVersion.SSL_3_0
            "TLSv1" -> TlsVersion.TLS_1_0
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.3" -> TlsVersion.TLS_1_3
            else -> {
                require(false) { "Unexpected TLS version: $version" }
                null
            }
        }
    }

    suspend fun runTracedInvoke(
        tracker: Tracker,
        task: SuspendInvoker
    ): Any? {
        recordEvent(tracker, ReadCharAttemptStarted, null)
        try {
            val result = task()
            // A result that is not a ReadCharResult throws ClassCastException here, which the
            // Throwable clause records as ReadUnexpectedFailure.
            val payload = result as ReadCharResult
            recordEvent(tracker, ReadCharAttemptSucceeded, payload.value)
            return result
        } catch (ioError: ReadIOFailure) {
            recordEvent(tracker, ReadCharAttemptFailure, null)
            throw ioError
        } catch (protocolError: ReadProtocolFailure) {
            recordEvent(tracker, ReadCharAttemptFailure, null)
            throw protocolError
        } catch (cancellation: CopyableCancellation) {
            recordEvent(tracker, ReadCopyableCancellation, null)
            throw cancellation
        } catch (cancellation: CancellationException) {
            recordEvent(tracker, ReadCancellation, null)
            throw cancellation
        } catch (error: Throwable) {
            recordEvent(tracker, ReadUnexpectedFailure, null)
            throw error
        }
    }

    suspend fun runTracedCheck(
        tracker: Tracker,
        task: SuspendChecker
    ): Boolean {
        recordEvent(tracker, WriteCharAttemptStarted, null)
        try {
            val result = task()
            // A false result records the same WriteCharAttemptFailure event as a thrown I/O or
            // protocol error, but it is returned rather than thrown.
            val namedEvent = if (result) {
                WriteCharAttemptSuccess
            } else {
                WriteCharAttemptFailure
            }
            recordEvent(tracker, namedEvent, null)
            return result
        } catch (ioError: ReadIOFailure) {
            recordEvent(tracker, WriteCharAttemptFailure, null)
            throw ioError
        } catch (protocolError: ReadProtocolFailure) {
            recordEvent(tracker, WriteCharAttemptFailure, null)
            throw protocolError
        } catch (cancellation: CopyableCancellation) {
            recordEvent(tracker, WriteCopyableCancellation, null)
            throw cancellation
        } catch (cancellation: CancellationException) {
            recordEvent(tracker, WriteCancellation, null)
            throw cancellation
        } catch (error: Throwable) {
            recordEvent(tracker, WriteUnexpectedFailure, null)
            throw error
        }
    }

    fun recordEvent(
        tracker: TrackingCallback,
        namedEvent: NamedEvent,
        payload: String?
    ) {
        namedEvent.toString()
        CiStaticFacade.resume()
        tracker.onEvent(namedEvent, null, payload)
    }

    fun recordDuration(
        tracker: TrackingCallback,
        durationMs: Long?
    ) {
        CiStaticFacade.resume()
        tracker.onEvent(DurationEvent, durationMs, null)
    }
}

typealias SuspendInvoker = suspend () -> Any?

typealias SuspendChecker = suspend () -> Boolean

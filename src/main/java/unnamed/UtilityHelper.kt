/*
 * Bundles many small interface implementations into one class whose tag field selects behavior.
 * matchesSocket, createAdapter, map and toString branch on the tag. Most other overrides return
 * fixed values: unknown capture states, an empty tag bundle, a -1 timestamp and no-op release and
 * cancel. The companion object holds preallocated instances, a lazily created shared instance, and
 * static helpers for HMAC-SHA1, creating back stack entries, deleting grouped spans around the
 * cursor, and reading a file line by line.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Only tags 3, 11 and 15 are checked in this class; every other tag takes the default branch.
 */
class UtilityHelper(@JvmField val tag: Int) :
    InstanceFactory,
    FailureListener,
    SocketAdapterFactory,
    ByteArrayFunction,
    CaptureResultSnapshot,
    Cancelable,
    Releasable,
    SettingsContinuation,
    ValueParser,
    ContextResolver {

    /**
     * Unchecked cast: null passes through, and a non-null value that is not a ByteArray throws
     * ClassCastException.
     */
    override fun apply(path: Any?): Any? = path as ByteArray?
    override fun get(): Any = ToggleState(true)
    /**
     * Tag 11 matches by class-name prefix, so no compile-time reference to that socket class is
     * needed; every other tag needs BouncyCastleSupport.isSupported and a BCSSLSocket instance.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean = when (tag) {
        11 -> socket::class.java.getName().startsWith("com.google.android.gms.org.conscrypt.")
        else -> BouncyCastleSupport.isSupported && socket is BCSSLSocket
    }

    /**
     * Tag 11 walks up superclasses until one is named OpenSSLSocketImpl; if the chain runs out,
     * Failures.raise is called and null is returned. Other tags always get
     * BouncyCastleSocketAdapter(0) without inspecting the socket.
     */
    override fun createAdapter(sslSocket: SSLSocket): TlsSocketAdapter? {
        if (tag == 11) {
            val socketClassInitial: Class<*> = sslSocket::class.java
            var socketClass: Class<*> = socketClassInitial
            // Walk up the hierarchy until the OpenSSL implementation class is found
            while (socketClass.simpleName != "OpenSSLSocketImpl") {
                socketClass = socketClass.superclass ?: run {
                    Failures.raise("No OpenSSLSocketImpl superclass of socket of type ${socketClassInitial}")
                    return null
                }
            }
            return OpenSslSocketAdapter(socketClass)
        }
        return BouncyCastleSocketAdapter(0)
    }

    override fun tagBundle() = CaptureTagBundle.empty

    override fun afState() = FocusState.UNKNOWN

    override fun aeState(): ExposureState = ExposureState.UNKNOWN

    override fun awbState() = WhiteBalanceState.UNKNOWN

    override fun release() = Unit

    override fun cancel() = Unit

    /**
     * Logs only failed tasks and returns null either way.
     */
    override fun handleReportEnqueued(task: PendingTask): Any? {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    /**
     * Tag 3 reads one float and scales it by f. Otherwise it reads two numbers, wrapped in an
     * array when peek returns 1, treats them as percentages and scales them: [50, 25] with f = 2
     * gives (1.0, 0.5).
     */
    override fun map(reader: JsonTokenReader, f: Float): Any {
        return when (tag) {
            3 -> JsonNumbers.readFloat(reader) * f
            else -> {
                val isStartingArray = reader.peek() == 1
                if (isStartingArray) {
                    reader.beginArray()
                }
                val x = reader.nextDouble().toFloat()
                val y = reader.nextDouble().toFloat()
                // Skipping leftover values lets arrays longer than two entries be consumed, so
                // endArray meets the closing bracket.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                if (isStartingArray) {
                    reader.endArray()
                }
                ScalePair((x / 100.0f) * f, (y / 100.0f) * f)
            }
        }
    }

    override fun toString(): String {
        return when (tag) {
            15 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * Levels 4 (Log.INFO) and above always pass; verbose (2) and debug (3) only log when the
     * FirebaseCrashlytics tag is enabled for that level.
     */
    fun isLoggable(i: Int) = 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)

    fun logVerbose(msg: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebug(msg: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(
        msg: String?,
        throwable: Exception?
    ) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }

    override fun timestamp() = -1L

    override fun flashMode() = 1

    /**
     * The level check uses the logger's tag, but the message is written under "MobileVisionBase"
     * with the logger's prefix added.
     */
    override fun onError(e: Exception?) {
        val logger = ModelLoaderLogging.logger
        if (Log.isLoggable(logger.tag as String, Log.ERROR)) {
            Log.e("MobileVisionBase", logger.withPrefix("Error preloading model resource"), e)
        }
    }

    override fun captureResult(): CaptureResult? = null

    /**
     * Three steps in sequence, each taking the previous result: a main-dispatcher step with the
     * context, StepRunner in DEFAULT mode, and a second main-dispatcher step with the result.
     */
    suspend fun resolveAsync(context: Context) {
        val loaded = withContext(Dispatchers.Main, MainThreadStep(context, null, 7))
        val result = StepRunner.runStep(StepMode.DEFAULT, ResultStep(loaded, 2))
        withContext(Dispatchers.Main, MainThreadStep(result, null, 6))
    }

    companion object {
        /**
         * Set by ensureInstance with tag 0; stays null until that is called.
         */
        @JvmField
        var instance: UtilityHelper? = null

        @JvmField
        val instanceOne = UtilityHelper(tag = 1)
        @JvmField
        val imageDeleter = UtilityHelper(tag = 2)
        @JvmField
        val instanceThree = UtilityHelper(tag = 3)
        @JvmField
        val instanceFour = UtilityHelper(tag = 4)
        @JvmField
        val tagFive = UtilityHelper(tag = 5)
        @JvmField
        val imageCloser = UtilityHelper(tag = 6)
        /**
         * These two fields hold Log2 objects, not UtilityHelper instances.
         */
        @JvmField
        val getImageHash = Log2(11)
        @JvmField
        val imageHashInvalidator = Log2(12)
        @JvmField
        val instanceEight = UtilityHelper(tag = 8)
        @JvmField
        val instanceNine = UtilityHelper(tag = 9)

        @JvmStatic
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun hmacSha1(keyBytes: ByteArray, value: ByteArray, testMode: Boolean): ByteArray {
            val signingKey = SecretKeySpec(keyBytes, "RAW")
            val mac = if (testMode) Mac.getInstance("HmacSHA1", "CCJ") else try {
                Mac.getInstance("HmacSHA1")
            } catch (e: NoSuchAlgorithmException) {
                Mac.getInstance("HMAC-SHA-1")
            }
            mac.init(signingKey)
            return mac.doFinal(value)
        }

        @JvmStatic
        fun createSession(
            navigator: NavHostContext?,
            destination: NavDestinationNode,
            arguments: Bundle?,
            hostLifecycleState: HostLifecycleState,
            viewModel: ViewModelStoreSource?
        ): BackStackEntry {
            // A fresh random UUID per call gives two entries for the same destination distinct
            // ids.
            val id = UUID.randomUUID().toString()
            return BackStackEntry(
                navigator,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                id,
                null
            )
        }

        /**
         * Deletes every GroupedSpan that touches a window around a collapsed cursor, firstPosition
         * before it and lastPosition after it. Returns true only when something was deleted inside
         * a batch edit.
         */
        @JvmStatic
        fun deleteSpansInRange(
            editInfo: EditorConnection,
            editable: Editable?,
            firstPosition: Int,
            lastPosition: Int,
            forceDelete: Boolean
        ): Boolean {
            if (editable == null) return false
            if (firstPosition < 0 || lastPosition < 0) return false
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Fails when there is no selection or when the selection is not a bare cursor.
            if (start == -1 || end == -1 || start != end) return false
            // forceDelete counts code points, so a surrogate pair counts as one step; the else
            // branch counts UTF-16 units.
            if (forceDelete) {
                // Step back by code points; a broken surrogate pair yields -1
                var remainingBefore = maxOf(firstPosition, 0)
                val startLength = editable.length
                if (start < 0 || startLength < start || remainingBefore < 0) {
                    start = -1
                } else {
                    var waitingHighSurrogate = false
                    // Walking backward, a low surrogate must be followed by a high one. With "a😀"
                    // and the cursor at 3, one step passes indices 2 and 1, so start becomes 1.
                    // Running past index 0 clamps to 0 unless a pair is half read.
                    while (remainingBefore > 0) {
                        start--
                        if (start < 0) {
                            start = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            waitingHighSurrogate = false
                            remainingBefore--
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }
                // Step forward by code points; a broken surrogate pair yields -1
                var remainingAfter = maxOf(lastPosition, 0)
                val endLength = editable.length
                if (end < 0 || endLength < end || remainingAfter < 0) {
                    end = -1
                } else {
                    var waitingLowSurrogate = false
                    // Walking forward, end moves past the high surrogate and then the low one;
                    // with the cursor at 0 before "😀b" and one step, end becomes 2. Reaching the
                    // end clamps to the length unless a pair is half read.
                    while (remainingAfter > 0) {
                        if (end >= endLength) {
                            end = if (waitingLowSurrogate) -1 else endLength
                            break
                        }
                        val c = editable[end]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            waitingLowSurrogate = false
                            remainingAfter--
                            end++
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            waitingLowSurrogate = true
                        }
                    }
                }
                // A broken surrogate pair on either side aborts, and nothing is deleted.
                if (start == -1 || end == -1) return false
            } else {
                // Plain clamping: with the cursor at 5, a window of 10 before and 3 after, and
                // length 6, the range is 0..6.
                start = Math.max(start - firstPosition, 0)
                end = Math.min(end + lastPosition, editable.length)
            }
            // The range grows to cover every overlapping span completely, so no partial span is
            // left: range 4..6 with a span at 2..8 deletes 2..8.
            val spans = editable.getSpans(start, end, GroupedSpan::class.java)
            if (spans.isNullOrEmpty()) return false
            for (span in spans) {
                start = Math.min(editable.getSpanStart(span), start)
                end = Math.max(editable.getSpanEnd(span), end)
            }
            val spanStart: Int = maxOf(start, 0)
            val spanEnd = minOf(end, editable.length)
            // The batch edit wraps the delete, so the editor connection sees it as one edit.
            editInfo.beginBatchEdit()
            editable.delete(spanStart, spanEnd)
            editInfo.endBatchEdit()
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLines(file: File): ArrayList<*> = FileReader(file).use { reader ->
            val list = ArrayList<Any?>()
            reader.forEachLine(LineCollector(6, list))
            list
        }

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (instance == null) {
                instance = UtilityHelper(tag = 0)
            }
        }
    }
}

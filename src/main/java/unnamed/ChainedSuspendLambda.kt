/*
 * Packs thirty coroutine bodies into one two-argument suspend lambda: the constructor fixes
 * [kind], and invoke, create and invokeSuspend each branch on it. A call to invoke casts its
 * argument, asks create for a fresh instance built from this one's slots (placing the argument in
 * input for the kinds that take it) and runs that copy's invokeSuspend with Unit. Each body is a
 * state machine keyed by label. Before a suspending call it stores the locals it will need in
 * primary, secondary and input and sets label, so the resumed call can restore them and carry on
 * after that call. Most bodies report an illegal resume for a label they do not know and pass a
 * resumed result through throwOnFailure first.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier

import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableResponse
import com.welsarix.duomobile.wearable.HandheldMessageListenerService
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment
import com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.function.Consumer

import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.Continuation

import org.json.JSONException
import org.json.JSONObject

/**
 * One class for many suspend lambdas: [kind] picks the body that [invokeSuspend] runs,
 * and the untyped slots hold captured values and the locals kept across suspensions.
 */
@Suppress("UNCHECKED_CAST")
class ChainedSuspendLambda : BaseSuspendLambda, BinaryFunction {
    /**
     * Chooses the body; it is set once per constructor call and passed unchanged by create to the
     * new instance, except in the fallback branch, which always builds kind 29.
     */
    val kind: Int
    /**
     * Resume point of the running body: zero on first entry, set just before each suspending call
     * and read on re-entry. Kind 5 stores its page index here instead, which works because that
     * body never suspends.
     */
    var label: Int = 0
    /**
     * Holds a constructor argument until the body runs, after which most bodies reuse it for a
     * local kept across a suspension; create reads it, so copies are meant to be made from an
     * instance whose slots still hold the arguments.
     */
    var primary: Any? = null
    /**
     * Same double use as primary: a constructor argument first, then saved state such as the
     * watcher job in kind 0 or the text classifier holder in kind 22.
     */
    var secondary: Any? = null
    /**
     * Receives the invoke argument for the kinds whose create copies it in; in other kinds it
     * holds a constructor argument, and bodies overwrite it with the scope or other locals before
     * suspending.
     */
    var input: Any? = null
    /**
     * The only slot fixed for the instance's life; bodies read their fixed argument from it and
     * never use it for saved state.
     */
    val captured: Any?

    constructor(
        policy: StartPolicy,
        upstream: UpstreamFlow,
        shared: SharedState,
        initial: Any?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        // Kind 11 keeps the start policy and upstream in the mutable slots and the shared state in
        // captured; the initial value in input is handed to the kind 10 handler it builds, as that
        // handler's captured value.
        kind = 11
        primary = policy
        secondary = upstream
        captured = shared
        input = initial
    }

    /**
     * Kind 2 only: the animation target goes to input, while the spec state is read when the
     * animation starts and the listener state when it ends.
     */
    constructor(
        target: Any?,
        animation: ValueAnimatorState,
        specState: MutableValueState,
        listenerState: MutableValueState,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        kind = 2
        input = target
        primary = animation
        secondary = specState
        captured = listenerState
    }

    /**
     * Used by kinds 22 and 29: the value in input is the object whose lock the body takes, and
     * block is the function run once the lock is held.
     */
    constructor(value: Any?, block: BinaryFunction, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        input = value
        captured = block
    }

    /**
     * Four-value form for kinds 4, 6, 12 to 16, 19 and 27, which need three mutable slots plus
     * captured; the caller passes the kind, so only the order of values to slots is fixed here.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        primary = first
        secondary = second
        input = third
        captured = fourth
    }

    /**
     * Three-value form used by kinds 1, 7, 8, 10, 18, 20 and 28; input stays null here, and create
     * fills it with the invoke argument for those kinds.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        primary = first
        secondary = second
        captured = third
    }

    /**
     * The marker only separates this overload from the three-value one above and is never read;
     * the values land in secondary, input and captured for kinds 21, 24 and 25.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
        marker: Boolean,
    ) : super(2, continuation) {
        this.kind = kind
        secondary = first
        input = second
        captured = third
    }

    /**
     * Two-value form for kinds 9, 17 and 23, which keep primary free for the state they save
     * across a suspension.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        secondary = first
        captured = second
    }

    /**
     * Only captured is set; kinds 0, 3 and 26 reach everything else through it or through the
     * invoke argument.
     */
    constructor(value: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        captured = value
    }

    /**
     * create copies label back out as the index, so the index survives into each new instance even
     * though label is otherwise a resume point.
     */
    constructor(
        index: Int,
        tracker: PageTracker,
        onChange: UnaryFunction,
        forwardText: String,
        backwardText: String,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        kind = 5
        label = index
        primary = tracker
        secondary = onChange
        input = forwardText
        captured = backwardText
    }

    // Copies the input stream into the writer's channel in pooled chunks.
    private fun copyStream(result: Any?): Any? {
        // Stream and pool come from captured and secondary, which this body never overwrites, so
        // they can be reread on resume; buffer and scope are the locals that must be saved.
        val stream = captured as InputStream
        val pool = secondary as ByteArrayPool
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val buffer: ByteArray
        val scope: ChannelWriterScope
        lateinit var failure: Throwable
        var resumeFailed = false
        // A nonzero label means a resume after writeRange suspended: buffer and scope come back
        // from primary and input, and a failed write is kept as the failure to close the channel
        // with rather than thrown here.
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            buffer = primary as ByteArray
            scope = input as ChannelWriterScope
            try {
                ResultChecks.throwOnFailure(result)
            } catch (error: Throwable) {
                failure = error
                resumeFailed = true
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = input as ChannelWriterScope
            // First entry borrows one buffer from the pool; each path that ends the copy recycles
            // it and closes the stream, while a suspension keeps it in primary.
            buffer = pool.borrow() as ByteArray
        }
        if (!resumeFailed) {
            copy@ while (true) {
                val read = try {
                    var count: Int
                    do {
                        // A read of zero bytes is retried at once, so only a positive count or the
                        // end-of-stream value leaves this loop; for example reads of 0, 0 and 512
                        // yield 512.
                        count = stream.read(buffer, 0, buffer.size)
                    } while (count == 0)
                    count
                } catch (error: Throwable) {
                    failure = error
                    break@copy
                }
                // A negative count marks end of stream: the buffer goes back to the pool and the
                // stream is closed, while the channel is left open.
                if (read < 0) {
                    pool.recycle(buffer)
                    stream.close()
                    return unit
                }
                var offset = 0
                var remaining = read
                val channel = try {
                    val target = scope.channel
                    // Buffer and scope are saved and label set before writing, so a suspension in
                    // writeRange below resumes with them in place.
                    input = scope
                    primary = buffer
                    label = 1
                    // writeSome writes without suspending and may take only part of the chunk; a
                    // zero return stops the loop. For example, an 8192-byte read where writeSome
                    // takes 5000 and then 0 leaves offset 5000 and remaining 3192.
                    while (remaining > 0) {
                        val written = target.writeSome(offset, remaining, buffer)
                        if (written == 0) {
                            break
                        }
                        offset += written
                        remaining -= written
                    }
                    target
                } catch (error: Throwable) {
                    failure = error
                    break@copy
                }
                val outcome: Any?
                if (remaining != 0) {
                    // Whatever writeSome left is written by the suspending writeRange; if it
                    // suspends, the body returns, and the next resume re-enters at label 1 and
                    // reads the next chunk.
                    val written = try {
                        channel.writeRange(buffer, offset, remaining, this)
                    } catch (error: Throwable) {
                        failure = error
                        break@copy
                    }
                    outcome = if (written !== suspended) unit else written
                } else {
                    outcome = unit
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
        }
        // Reached only through a failure from a read, a write or the resumed result; the channel
        // is closed with that error, and buffer and stream are released even when closing throws.
        try {
            scope.channel.closeWithError(failure)
        } catch (error: Throwable) {
            pool.recycle(buffer)
            stream.close()
            throw error
        }
        pool.recycle(buffer)
        stream.close()
        return unit
    }

    // Downloads a remote font, registers its typeface and notifies the listener; on failure the font is dropped.
    private fun loadRemoteFont(result: Any?): Any? {
        // Font name, loader and listener sit in input, secondary and captured, which this body
        // never overwrites; only the file is saved, in primary.
        val fontName = input as String
        val loader = secondary as b
        val step = label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        lateinit var fontFile: File
        // Step 0 is the first entry, step 1 resumes after the call that receives the font name and
        // file, and step 2 resumes after the notification on the main dispatcher.
        when (step) {
            0 -> ResultChecks.throwOnFailure(result)
            1 -> fontFile = primary as File
            2 -> {}
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // A resume at step 2 means the listener task has finished; a failed result there still
            // reaches the catch below and drops the font that was just put.
            if (step == 2) {
                ResultChecks.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            if (step == 1) {
                ResultChecks.throwOnFailure(result)
            } else {
                // The file is saved in primary and label set before the call, so a resume at step
                // 1 continues with the same file.
                fontFile = b.b(loader)
                primary = fontFile
                label = 1
                if (b.a(loader, fontName, fontFile, this) === suspended) {
                    return suspended
                }
            }
            // The typeface is built from the downloaded file and put under the font name, and the
            // file is deleted once it has been read.
            val typeface = Typeface.createFromFile(fontFile)
            loader.d.put(fontName, LoadedFont(typeface))
            fontFile.delete()
            DispatcherRegistry.defaultDispatcher
            // The listener is told on the main dispatcher through FontReadyTask; primary is
            // cleared because no local is needed after this point.
            val dispatcher = MainDispatchers.main
            val notify = FontReadyTask(captured as FontListener, typeface, secondary as b, fontName, null, 3)
            primary = null
            label = 2
            if (CoroutineBuilders.runWithContext(dispatcher, notify, this) === suspended) {
                return suspended
            }
            return UnitValue.INSTANCE
        } catch (e: Exception) {
            loader.d.put(fontName, null)
            ListHelpers.removeWhere(loader.e, FontNameMatcher(fontName, 12))
        }
        return UnitValue.INSTANCE
    }

    // Stores the fetched session settings one value after the other, then the time of the update.
    private fun applySessionSettings(result: Any?): Any? {
        // The store and its keys are read from captured on every entry, so only the three ValueRef
        // holders need saving across suspensions.
        val store = (captured as RemoteSettingsSource).settingsStore
        val durationKey = SettingsStore.cacheDurationKey
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        lateinit var samplingRate: ValueRef
        lateinit var sessionTimeout: ValueRef
        lateinit var cacheDuration: ValueRef
        val resumeStep: Int
        // Each label is a point after one store write: 1 the sessions flag, 2 the timeout, 3 the
        // sampling rate, 4 the cache duration, 5 the default duration, 6 the update time.
        // resumeStep tells the blocks below which writes are already done.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val settings = input as JSONObject
                Log.d("SessionConfigFetcher", "Fetched settings: $settings")
                samplingRate = ValueRef()
                sessionTimeout = ValueRef()
                cacheDuration = ValueRef()
                var sessionsEnabled: Boolean? = null
                // Values are read only from the app_quality object; a JSONException is logged and
                // any value read before it is still stored, while settings without that key store
                // only the default duration and the time.
                if (settings.has("app_quality")) {
                    val quality = settings.get("app_quality") as JSONObject
                    try {
                        sessionsEnabled = if (quality.has("sessions_enabled")) {
                            quality.get("sessions_enabled") as Boolean
                        } else {
                            null
                        }
                        if (quality.has("sampling_rate")) {
                            samplingRate.value = quality.get("sampling_rate") as Double
                        }
                        if (quality.has("session_timeout_seconds")) {
                            sessionTimeout.value = quality.get("session_timeout_seconds") as Int
                        }
                        if (quality.has("cache_duration")) {
                            cacheDuration.value = quality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                // The holders are saved in input, primary and secondary before the first write;
                // each later write saves only the holders its successors still read.
                if (sessionsEnabled != null) {
                    input = samplingRate
                    primary = sessionTimeout
                    secondary = cacheDuration
                    label = 1
                    if (store.updateConfigValue(SettingsStore.sessionsEnabledKey, sessionsEnabled, this) === suspended) {
                        return suspended
                    }
                }
                resumeStep = 1
            }
            1 -> {
                // At label 1 all three holders are restored, at 2 only sampling rate and cache
                // duration, at 3 only cache duration, and at 4 and 5 none, matching what was saved
                // before each write.
                cacheDuration = secondary as ValueRef
                sessionTimeout = primary as ValueRef
                samplingRate = input as ValueRef
                ResultChecks.throwOnFailure(result)
                resumeStep = 1
            }
            2 -> {
                cacheDuration = primary as ValueRef
                samplingRate = input as ValueRef
                ResultChecks.throwOnFailure(result)
                resumeStep = 2
            }
            3 -> {
                cacheDuration = input as ValueRef
                ResultChecks.throwOnFailure(result)
                resumeStep = 3
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                resumeStep = 4
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                resumeStep = 5
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Runs only on a first pass or a resume after the sessions flag; a missing timeout skips
        // the write without suspending.
        if (resumeStep <= 1) {
            val timeout = sessionTimeout.value as Int?
            if (timeout != null) {
                input = samplingRate
                primary = cacheDuration
                secondary = null
                label = 2
                if (store.updateConfigValue(SettingsStore.sessionTimeoutKey, timeout, this) === suspended) {
                    return suspended
                }
            }
        }
        // The sampling rate is written third; before suspending, cacheDuration moves to input
        // because it is the only holder still needed.
        if (resumeStep <= 2) {
            val rate = samplingRate.value as Double?
            if (rate != null) {
                input = cacheDuration
                primary = null
                secondary = null
                label = 3
                if (store.updateConfigValue(SettingsStore.samplingRateKey, rate, this) === suspended) {
                    return suspended
                }
            }
        }
        // Resuming at label 4 means a duration from the settings was just written, so the one-day
        // default must be skipped; when that write does not suspend, the flag is set below.
        var durationStored = resumeStep == 4
        if (resumeStep <= 3) {
            val duration = cacheDuration.value as Int?
            if (duration != null) {
                input = null
                primary = null
                secondary = null
                label = 4
                if (store.updateConfigValue(durationKey, duration, this) === suspended) {
                    return suspended
                }
                durationStored = true
            }
        }
        // The default is skipped on a resume from label 5, because resumeStep is then above 4.
        if (resumeStep <= 4 && !durationStored) {
            // One day when the settings carry no cache duration.
            input = null
            primary = null
            secondary = null
            label = 5
            if (store.updateConfigValue(durationKey, 86400, this) === suspended) {
                return suspended
            }
        }
        // The update time is written last, in milliseconds since the epoch, so it is stored only
        // after all values above. Example: {app_quality:{session_timeout_seconds:1800}} writes the
        // timeout at label 2, skips rate and duration, writes the default at label 5 and then the
        // time at label 6.
        val currentTimeMillis = System.currentTimeMillis()
        input = null
        primary = null
        secondary = null
        label = 6
        return if (store.updateConfigValue(SettingsStore.cacheUpdatedTimeKey, currentTimeMillis, this) !== suspended) {
            unit
        } else {
            suspended
        }
    }

    // Fetches the settings JSON and hands it on, or reports the failure text.
    private fun fetchSettings(result: Any?): Any? {
        // Three suspending calls share one exit path: label 1 after the success callback, 2 after
        // the bad-code report, 3 after the final error report.
        val onError = captured as ErrorHandler
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val failure: Exception
        // A failed result on resume from label 1 or 2, a failure inside either callback, is turned
        // into text and reported once more through onError at label 3; a failure at label 3 is
        // rethrown.
        if (label != 0) {
            if (label != 1 && label != 2) {
                if (label == 3) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
                return unit
            } catch (e: Exception) {
                failure = e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                // The endpoint builds the URL, and the map entries become extra request headers
                // after Accept; a key or value that is not a String makes the cast throw, and that
                // error is reported like any other.
                val connection = SettingsEndpoint.settingsUrl(primary as SettingsEndpoint).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                for (entry in (secondary as Map<*, *>).entries) {
                    connection.setRequestProperty(entry.key as String, entry.value as String)
                }
                val responseCode = connection.responseCode
                // Only 200 counts as success; any other status, such as 304, is reported as the
                // text "Bad response code: 304" without reading the body.
                if (responseCode == 200) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    // readLine drops line breaks and the lines are appended directly, so a body
                    // split over several lines is parsed as one joined string.
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    reader.close()
                    inputStream.close()
                    val settings = JSONObject(builder.toString())
                    // The success callback is the lambda stored in input; label 1 is set first, so
                    // its suspension resumes into the shared exit handling.
                    val onSuccess = input as ChainedSuspendLambda
                    label = 1
                    if (onSuccess.invoke(settings, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                val message = "Bad response code: $responseCode"
                label = 2
                if (onError.invoke(message, this) === suspended) {
                    return suspended
                }
                return unit
            } catch (e: Exception) {
                failure = e
            }
        }
        // A failure without a message falls back to toString, which for a Throwable with no
        // message is its class name.
        val message = failure.message
        val text = message ?: failure.toString()
        label = 3
        if (onError.invoke(text, this) === suspended) {
            return suspended
        }
        return unit
    }

    // Publishes every change of the watched source while the scope is active and passes each event's payload on.
    private fun watchState(result: Any?): Any? {
        // Session, source, state cell and callback live in primary, secondary and captured and are
        // never overwritten; only the scope is saved, in input.
        val session = primary as WatchSession
        val source = session.source as WatchSource
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val scope: TaskScope
        // Label 1 resumes with a select outcome and handles it as the loop body below does; label
        // 2 resumes after the callback and goes round the loop again.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = input as TaskScope
                ResultChecks.throwOnFailure(result)
            } else {
                scope = input as TaskScope
                ResultChecks.throwOnFailure(result)
                val event = result as ChangeEvent?
                if (!ScopeUtils.scopeActive(scope)) {
                    return unit
                }
                // Each outcome, even a null event, writes a fresh snapshot with its version into
                // the state cell; only a non-null event also reaches the callback.
                val states = secondary as StateCell
                val key = session.key as WatchKey
                val snapshot = source.snapshot(key, session.defaultValue)
                val version = source.version(key)
                states.replaceState(null, VersionedValue(snapshot, version))
                if (event != null) {
                    val callback = captured as ChangeCallback
                    val payload = event.payload
                    input = scope
                    label = 2
                    if (callback.invoke(payload, this) === suspended) {
                        return suspended
                    }
                }
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = input as TaskScope
        }
        // Each round ends early once the scope is inactive, checked both before waiting and after
        // an outcome arrives.
        while (true) {
            if (!ScopeUtils.scopeActive(scope)) {
                return unit
            }
            input = scope
            // Label 1 is set before the select is built, so a suspended select resumes through the
            // label 1 branch with the outcome as result.
            label = 1
            val closeSignal = session.closeSignal as CloseSignal
            val builder = ChoiceBuilder(this)
            val pending = builder.result
            try {
                // The close clause is added only while the signal is still open; a failure while
                // registering is delivered to the pending result instead of escaping here.
                if (!closeSignal.isClosed()) {
                    builder.onClause(closeSignal.clause(), CloseClause(session, null, 0))
                }
                source.register(builder)
            } catch (e: Throwable) {
                pending.resumeWith(ResultFailure(e))
            }
            val outcome: Any?
            if (pending.isReady()) {
                outcome = pending.resultOrSuspend()
            } else {
                val driverScope = ScopeUtils.scopeOf(builder.context)
                val driver = SelectDriver(builder, null, 27)
                CoroutineBuilders.startJob(driverScope, null, StartMode.UNDISPATCHED, driver, 1)
                outcome = pending.resultOrSuspend()
            }
            if (outcome === suspended) {
                break
            }
            val event = outcome as ChangeEvent?
            if (!ScopeUtils.scopeActive(scope)) {
                return unit
            }
            val states = secondary as StateCell
            val key = session.key as WatchKey
            val snapshot = source.snapshot(key, session.defaultValue)
            val version = source.version(key)
            states.replaceState(null, VersionedValue(snapshot, version))
            if (event != null) {
                val callback = captured as ChangeCallback
                val payload = event.payload
                input = scope
                label = 2
                if (callback.invoke(payload, this) === suspended) {
                    return suspended
                }
            }
        }
        // The loop is left only when the select suspended.
        return suspended
    }

    /**
     * Builds the instance that invoke runs, reading this instance's slots according to kind; for
     * kinds 0, 1, 7 to 10, 17, 18, 20, 23, 26 and 28 the new instance also gets value in input,
     * while the others ignore value.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            0 -> {
                val lambda = ChainedSuspendLambda(captured as QrPairingModel, continuation, 0)
                lambda.input = value
                return lambda
            }
            1 -> {
                val lambda = ChainedSuspendLambda(primary as UnaryFunction, secondary as HostListener, captured as HostHandle, continuation, 1)
                lambda.input = value
                return lambda
            }
            // Kind 2 keeps its target in input, so it is copied from this instance rather than
            // taken from value.
            2 -> return ChainedSuspendLambda(input, primary as ValueAnimatorState, secondary as MutableValueState, captured as MutableValueState, continuation)
            3 -> return ChainedSuspendLambda(captured as BluetoothDiagnostics, continuation, 3)
            4 -> return ChainedSuspendLambda(primary as ApiClient, secondary as RequestBuilder, input as String, captured as String, continuation, 4)
            // The page index travels in label, so the copy starts with label equal to the index,
            // not zero.
            5 -> return ChainedSuspendLambda(label, primary as PageTracker, secondary as UnaryFunction, input as String, captured as String, continuation)
            6 -> return ChainedSuspendLambda(
                primary as ScrollCaptureHelper,
                secondary as ScrollCaptureSession,
                input as Rect,
                captured as Consumer<*>,
                continuation,
                6,
            )
            7 -> {
                val lambda = ChainedSuspendLambda(primary as ScrollableController, secondary as ScrollTarget, captured as ScrollBlock, continuation, 7)
                lambda.input = value
                return lambda
            }
            8 -> {
                val lambda = ChainedSuspendLambda(primary as ByteStreamChannel, secondary as BinaryFunction, captured as TaskDispatcher?, continuation, 8)
                lambda.input = value
                return lambda
            }
            9 -> {
                val lambda = ChainedSuspendLambda(secondary as ValueRef, captured as ValueCollector, continuation, 9)
                lambda.input = value
                return lambda
            }
            10 -> {
                // captured is passed through unchanged; it may be the empty marker that the body
                // checks for a reset.
                val lambda = ChainedSuspendLambda(primary as UpstreamFlow, secondary as SharedState, captured, continuation, 10)
                lambda.input = value
                return lambda
            }
            // Kind 11 is rebuilt with the same initial value from input; the invoke argument is
            // not used.
            11 -> return ChainedSuspendLambda(primary as StartPolicy, secondary as UpstreamFlow, captured as SharedState, input, continuation)
            12 -> return ChainedSuspendLambda(
                primary as CameraController?,
                secondary as GovernmentIdStepFragment,
                input as CaptureUiState,
                captured as Context,
                continuation,
                12,
            )
            13 -> return ChainedSuspendLambda(
                primary as HandheldMessageListenerService,
                secondary as WearableMessage,
                input as String,
                captured as ReplySink,
                continuation,
                13,
            )
            14 -> return ChainedSuspendLambda(primary as PushTransaction, secondary as WearBridge, input as String, captured as String, continuation, 14)
            15 -> return ChainedSuspendLambda(primary as UpstreamFlow, secondary as InquiryResultSink, input as Inquiry, captured as InquiryHandler, continuation, 15)
            16 -> return ChainedSuspendLambda(primary as PushNotifier, secondary as PushTransaction, input as CompletionSignal, captured as RequestContext, continuation, 16)
            17 -> {
                val lambda = ChainedSuspendLambda(secondary as MutableValueState, captured as FrameAnimation, continuation, 17)
                lambda.input = value
                return lambda
            }
            18 -> {
                val lambda = ChainedSuspendLambda(primary as CachedLoader, secondary as String, captured as UnaryFunction, continuation, 18)
                lambda.input = value
                return lambda
            }
            19 -> return ChainedSuspendLambda(primary as CachedLoader, secondary as String, input as LoadRequest, captured as CancellableResult, continuation, 19)
            20 -> {
                val lambda = ChainedSuspendLambda(primary as SelectionController, secondary as SelectableItem, captured as TimelineState, continuation, 20)
                lambda.input = value
                return lambda
            }
            // The trailing false picks the overload that fills secondary, input and captured, as
            // also for kinds 24 and 25 below.
            21 -> return ChainedSuspendLambda(secondary as UploadFlags, input as BinaryFunction, captured as ProgressSource, continuation, 21, false)
            22 -> return ChainedSuspendLambda(input as TextClassifierHolder, captured as BinaryFunction, continuation, 22)
            23 -> {
                val lambda = ChainedSuspendLambda(secondary as ByteArrayPool, captured as InputStream, continuation, 23)
                lambda.input = value
                return lambda
            }
            24 -> return ChainedSuspendLambda(secondary as b, input as String, captured as FontListener, continuation, 24, false)
            25 -> return ChainedSuspendLambda(secondary as UnaryFunction, input as RetryingCaller, captured as RequestContext, continuation, 25, false)
            26 -> {
                val lambda = ChainedSuspendLambda(captured as RemoteSettingsSource, continuation, 26)
                lambda.input = value
                return lambda
            }
            27 -> return ChainedSuspendLambda(
                primary as SettingsEndpoint,
                secondary as Map<*, *>,
                input as ChainedSuspendLambda,
                captured as ErrorHandler,
                continuation,
                27,
            )
            28 -> {
                val lambda = ChainedSuspendLambda(primary as WatchSession, secondary as StateCell, captured as ChangeCallback, continuation, 28)
                lambda.input = value
                return lambda
            }
            else -> return ChainedSuspendLambda(input as LockImpl, captured as BinaryFunction, continuation, 29)
        }
    }

    /**
     * Casts the argument to the type the kind expects, builds a fresh instance through create and
     * runs its first step with Unit; the running copy, not this instance, holds the state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // Kinds 1, 17 and 19 have no normal completion value, so suspended is returned
            // whatever the first step gave back.
            1 -> {
                (create(value as HostScope, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            // Kind 5 never suspends, so Unit is returned directly.
            5 -> {
                (create(value as TaskScope, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
                unit
            }
            // The element is taken out of the box and put in a new ChannelResultBox before create
            // stores it in input.
            9 -> {
                val holder = (value as ChannelResultBox).holder
                val continuation = completion as Continuation<Any?>
                (create(ChannelResultBox(holder), continuation) as ChainedSuspendLambda).invokeSuspend(unit)
            }
            10 -> (create(value as SharingCommand, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
            17, 19 -> {
                (create(value as TaskScope, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
                suspended
            }
            23 -> (create(value as ChannelWriterScope, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
            26 -> (create(value as JSONObject, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
            else -> (create(value as TaskScope, completion as Continuation<Any?>) as ChainedSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on kind; the bodies of kinds 23, 24 and 26 to 28 are the private methods above,
     * and the others run inline below.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val captured = this.captured
        return when (kind) {
            0 -> {
                // Shows a fresh pairing QR code and renews it whenever the pairing job ends while the code is still shown.
                val model = captured as QrPairingModel
                // The UI state is read from the model on every entry; scope, request id and
                // watcher are the locals saved in input, primary and secondary.
                val state = model.uiState
                val scope = input as TaskScope
                if (label != 0) {
                    val watcher: JobHandle
                    // Label 2 resumes after the pairing job ended; label 1 resumes with the
                    // rendered bitmap and then does the same work as the loop tail below.
                    if (label != 1) {
                        if (label != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        watcher = secondary as JobImpl
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val requestId = primary as UUID
                        ResultChecks.throwOnFailure(result)
                        val bitmap = result as Bitmap
                        val shown = QrBitmapState(bitmap)
                        state.replaceState(null, shown)
                        val signal = SignalFactory.newSignal()
                        val pairing = CoroutineBuilders.startJob(scope, null, null, PairingTask(model, requestId, signal, null, 2), 3)
                        watcher = CoroutineBuilders.startJob(scope, null, null, LinkedTask(signal, pairing, null, 7), 3)
                        input = scope
                        primary = null
                        secondary = watcher
                        label = 2
                        if (pairing.joinJob(this) === suspended) {
                            return suspended
                        }
                    }
                    // The watcher job is cancelled once pairing ends; a new code is made only
                    // while the state still holds a QR bitmap, so any other state set meanwhile
                    // ends the body.
                    watcher.cancelJob(null)
                    if (state.getValue() !is QrBitmapState) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                while (true) {
                    // Each round uses a new request id and a new 32-byte secret from the model's
                    // SecureRandom; the secret is stored on the model before the request is built.
                    val requestId = model.uuidFactory.invoke() as UUID
                    val secret = ByteArray(32)
                    (model.randomFactory.invoke() as SecureRandom).nextBytes(secret)
                    model.secret = secret
                    val idText = requestId.toString()
                    val encoder = model.encoder
                    val encodedSecret = (encoder.encode as BinaryFunction).invoke(secret, 11) as String
                    // A device_name that is null or blank falls back to manufacturer and model
                    // joined by a space; for example "Acme" and "X1" give "Acme X1".
                    var deviceName: String? = Settings.Global.getString(model.appContext.context.contentResolver, "device_name")
                    if (deviceName != null) {
                        if (TextChecks.isBlank(deviceName)) {
                            deviceName = null
                        }
                        if (deviceName == null) {
                            deviceName = StringJoin.concat(Build.MANUFACTURER, " ", Build.MODEL)
                        }
                    } else {
                        deviceName = StringJoin.concat(Build.MANUFACTURER, " ", Build.MODEL)
                    }
                    // The request id text, encoded secret and device name are serialized to JSON
                    // and rendered; requestId is saved in primary so the label 1 resume can start
                    // the pairing job with it.
                    val request = PairingRequest(idText, encodedSecret, deviceName)
                    val requestJson = model.serializer.toJson(request)
                    val renderer = model.qrRenderer
                    input = scope
                    primary = requestId
                    secondary = null
                    label = 1
                    val rendered = renderer.render(requestJson, this)
                    if (rendered === suspended) {
                        break
                    }
                    val bitmap = rendered as Bitmap
                    val shown = QrBitmapState(bitmap)
                    state.replaceState(null, shown)
                    // A fresh signal is given to the pairing job and to a second job built from
                    // the signal and the pairing job; both start in the caller's scope, and the
                    // second is saved in secondary for the label 2 resume.
                    val signal = SignalFactory.newSignal()
                    val pairing = CoroutineBuilders.startJob(scope, null, null, PairingTask(model, requestId, signal, null, 2), 3)
                    val watcher = CoroutineBuilders.startJob(scope, null, null, LinkedTask(signal, pairing, null, 7), 3)
                    input = scope
                    primary = null
                    secondary = watcher
                    label = 2
                    if (pairing.joinJob(this) === suspended) {
                        break
                    }
                    watcher.cancelJob(null)
                    if (state.getValue() !is QrBitmapState) {
                        return unit
                    }
                }
                suspended
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = input as HostScope
                    val onValue = primary as UnaryFunction
                    val listener = secondary as HostListener
                    val handle = captured as HostHandle
                    // Scope, value callback, listener and handle are passed to a ChildTask run
                    // through withScope; a resume at label 1 only checks its result.
                    val task = ChildTask(scope, onValue, listener, handle, null, 0)
                    label = 1
                    if (ScopeUtils.withScope(task, this) === suspended) {
                        return suspended
                    }
                }
                // The scoped block never returns normally.
                Unreachable.nothingReturned()
                null
            }
            2 -> {
                // Animates to the new target unless it is already there, then reports the current value.
                val target = input
                val animation = primary as ValueAnimatorState
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When the animation already targets this value, the body ends without reading
                    // the listener; otherwise the spec is read from its state at this moment.
                    if (Equality.areEqual(target, (animation.targetState as ObservableState).getValue())) {
                        return unit
                    }
                    val specState = secondary as MutableValueState
                    StateSnapshots.marker
                    val spec = specState.getValue() as AnimSpec
                    label = 1
                    if (ValueAnimatorState.runAnimation(animation, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // The listener is read from its state after the animation ends, so a listener set
                // during the run is the one called, and a null listener is skipped.
                val listenerState = captured as MutableValueState
                StateSnapshots.marker
                val listener = listenerState.getValue() as UnaryFunction?
                listener?.invoke(animation.currentValue())
                unit
            }
            3 -> {
                // Builds the Bluetooth report; each section that fails holds an "error" entry instead.
                val diagnostics = captured as BluetoothDiagnostics
                val fallback = "unknown error"
                val section: String
                val entries: LinkedHashMap<String, Any?>
                val report: LinkedHashMap<String, Any?>
                val scan: Map<*, *>?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resumes after the scan: section name, entry map and report come back
                    // from input, secondary and primary, and a failed result becomes an error
                    // entry.
                    section = input as String
                    entries = secondary as LinkedHashMap<String, Any?>
                    report = primary as LinkedHashMap<String, Any?>
                    // Cancellation is rethrown in every section, so it is never recorded as an
                    // error entry; a scan failing with message "off" is stored as scanResults =
                    // {error: off}, and a null message gives "unknown error".
                    scan = try {
                        ResultChecks.throwOnFailure(result)
                        result as Map<*, *>?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val message = e.message
                        Collections.singletonMap("error", message ?: "unknown error")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // entries and report are the same LinkedHashMap, so the keys keep insertion
                    // order: environment, scanResults, bondedDevices.
                    entries = LinkedHashMap()
                    val environment: Map<*, *>? = try {
                        BluetoothDiagnostics.environmentInfo(diagnostics)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val message = e.message
                        Collections.singletonMap("error", message ?: "unknown error")
                    }
                    entries.put("environment", environment)
                    section = "scanResults"
                    var failure: Exception? = null
                    var pending: Any? = null
                    try {
                        // The map and the section name are saved before the scan call, which may
                        // throw at once or suspend; both outcomes are handled below.
                        primary = entries
                        secondary = entries
                        input = "scanResults"
                        label = 1
                        pending = BluetoothDiagnostics.scanResults(diagnostics, this)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failure = e
                    }
                    report = entries
                    if (failure != null) {
                        val message = failure.message
                        scan = Collections.singletonMap("error", message ?: "unknown error")
                    } else {
                        if (pending === suspended) {
                            return suspended
                        }
                        scan = try {
                            pending as Map<*, *>?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            val message = e.message
                            Collections.singletonMap("error", message ?: "unknown error")
                        }
                    }
                }
                entries.put(section, scan)
                val devices: Any? = try {
                    BluetoothDiagnostics.bondedDevices(diagnostics)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val message = e.message
                    Collections.singletonMap("error", message ?: fallback)
                }
                report.put("bondedDevices", devices)
                report
            }
            4 -> {
                val client = primary as ApiClient
                val builder = secondary as RequestBuilder
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A client timeout, when set, is applied to the builder in milliseconds before
                    // the default feature is installed; both happen before the request block runs.
                    val timeout = client.requestTimeout
                    if (timeout != null) {
                        val millis = timeout.toLong()
                        RequestOptions.setTimeout(builder, millis)
                    }
                    RequestOptions.install(builder, DefaultFeature.instance, null)
                    val firstArg = input as String
                    val secondArg = captured as String
                    val block = RequestBlock(client, firstArg, secondArg, null)
                    label = 1
                    // The call's result, or the result delivered on resume at label 1, is returned
                    // unchanged.
                    outcome = ApiClient.execute(client, 5, builder, block, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            5 -> {
                // Reports which way the index moved and remembers it.
                val onChange = secondary as UnaryFunction
                ResultChecks.throwOnFailure(result)
                val index = label
                val tracker = primary as PageTracker
                // Example: tracker at 2 and index 3 passes forwardText and moves the tracker to 3;
                // index 1 passes backwardText; index 2 changes nothing and calls no callback.
                if (index > tracker.currentIndex()) {
                    onChange.invoke(input as String)
                    tracker.updateIndex(index)
                } else if (index < tracker.currentIndex()) {
                    onChange.invoke(captured as String)
                    tracker.updateIndex(index)
                }
                unit
            }
            6 -> {
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val helper = primary as ScrollCaptureHelper
                    val session = secondary as ScrollCaptureSession
                    val area = input as Rect
                    // The platform Rect is copied into IntBounds field by field; the bounds
                    // returned by captureRegion, at once or on resume at label 1, are converted
                    // back to a Rect for the consumer.
                    val left = area.left
                    val top = area.top
                    val right = area.right
                    val bottom = area.bottom
                    val bounds = IntBounds(left, top, right, bottom)
                    label = 1
                    outcome = ScrollCaptureHelper.captureRegion(helper, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val capturedBounds = outcome as IntBounds
                (captured as Consumer<Any?>).accept(BoundsConversion.toRect(capturedBounds))
                unit
            }
            7 -> {
                // Runs the scroll block under the mutator; the flags and the event channel are reset however it ends.
                val controller = primary as ScrollableController
                val events = controller.events
                var job: JobHandle? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // The job of the caller's scope is looked up on first entry and handed to the
                    // ChildTask together with target, controller and block.
                    job = JobLookup.jobOf((input as TaskScope).scopeContext())
                } else if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (label == 0) {
                        // isRunning is set before mutate and cleared on every exit of this try,
                        // whether the block finishes, fails or is cancelled.
                        controller.isRunning = true
                        val mutator = controller.mutator
                        val priority = MutationPriority.Default
                        val target = secondary as ScrollTarget
                        val block = captured as ScrollBlock
                        val task = ChildTask(target, controller, block, job, null, 2)
                        label = 1
                        if (mutator.mutate(priority, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // flush runs only when the mutation completed; after it the channel is closed
                    // without a cause.
                    events.flush()
                } catch (e: CancellationException) {
                    // A cancellation is passed on to the event channel as its close cause, while
                    // any other failure closes it with null; both are rethrown after isPending is
                    // cleared.
                    controller.isRunning = false
                    events.closeWith(e)
                    controller.isPending = false
                    throw e
                } catch (e: Throwable) {
                    controller.isRunning = false
                    events.closeWith(null)
                    controller.isPending = false
                    throw e
                }
                controller.isRunning = false
                events.closeWith(null)
                controller.isPending = false
                unit
            }
            8 -> {
                // Runs the writer block on the channel; a failure closes the channel unless it must be rethrown.
                val dispatcher = captured as TaskDispatcher?
                val channel = primary as ByteStreamChannel
                val failure: Throwable
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = input as TaskScope
                    // The job from the caller's context is attached to the channel before the
                    // writer scope is built around the scope and the channel.
                    val element = scope.scopeContext().elementFor(ContextKeys.jobKey)
                    channel.attachJob(element as JobHandle)
                    val writer = ChannelWriterScope(scope, channel)
                    try {
                        val block = secondary as BinaryFunction
                        label = 1
                        // A block that finishes, at once or on resume at label 1, gives Unit and
                        // leaves the channel open.
                        return if (block.invoke(writer, this) === suspended) suspended else unit
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure is rethrown when a dispatcher is set and it is not the unconfined one;
                // with no dispatcher or the unconfined one it only closes the channel with the
                // failure, and the body completes normally.
                if (!Equality.areEqual(dispatcher, DispatcherRegistry.unconfinedDispatcher) && dispatcher != null) {
                    throw failure
                }
                channel.closeWithError(failure)
                unit
            }
            9 -> {
                // Keeps the latest element; on close it rethrows the failure or emits the kept element once.
                val ref: ValueRef
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = primary as ValueRef
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val element = (input as ChannelResultBox).holder
                    ref = secondary as ValueRef
                    // Non-closed elements overwrite ref.value and the body returns; only a closed
                    // element goes on to the failure check and the final emission.
                    val closed = element is ChannelClosed
                    if (!closed) {
                        ref.value = element
                    }
                    val collector = captured as ValueCollector
                    if (!closed) {
                        return unit
                    }
                    // A close with a failure throws it, and the kept element is then not emitted.
                    val failure = ChannelResultBox.failureOf(element)
                    if (failure != null) {
                        throw failure
                    }
                    val last = ref.value
                    // A null ref.value means no element arrived; nullValue stands for an element
                    // that was itself null and is emitted as null. Example: elements A and B
                    // followed by a normal close emit B once.
                    if (last != null) {
                        val emitted = if (last !== FlowMarkers.nullValue) last else null
                        input = element
                        primary = ref
                        label = 1
                        if (collector.emitValue(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // ref.value ends as the done marker whether or not anything was emitted.
                ref.value = FlowMarkers.done
                unit
            }
            10 -> {
                // Acts on a sharing command: collect the upstream, do nothing, or reset the shared state.
                val shared = secondary as SharedState
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Ordinal 0 collects upstream into the shared state until that collection
                    // returns; ordinal 1 does nothing; ordinal 2 resets the cache when the initial
                    // value is the empty marker and otherwise sets it as current; any other
                    // ordinal ends in noBranchMatched.
                    val ordinal = (input as SharingCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = primary as UpstreamFlow
                        label = 1
                        return if (upstream.collectInto(shared, this) === suspended) suspended else unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        if (captured === EmptyMarker.instance) {
                            shared.resetCache()
                            return unit
                        }
                        shared.setCurrent(captured)
                        return unit
                    }
                    Unreachable.noBranchMatched()
                }
                null
            }
            11 -> {
                // Starts collecting the upstream eagerly, after the first subscriber, or as the policy's commands say.
                val upstream = secondary as UpstreamFlow
                val shared = captured as SharedState
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val policy = primary as StartPolicy
                    // Eager start collects right away at label 1, and the body returns when that
                    // collection ends.
                    if (policy === StartPolicies.eagerly) {
                        label = 1
                        return if (upstream.collectInto(shared, this) === suspended) suspended else unit
                    }
                    if (policy !== StartPolicies.lazily) {
                        // For other policies, the policy maps the subscriber count flow to
                        // commands, repeats are dropped by distinct, and the commands are fed
                        // through LatestTransform to a kind 10 handler; the buffered flow is
                        // drained at label 4.
                        val commands = FlowOps.distinct(policy.commandsFor((shared as SharedFlowBase).subscriberCount()))
                        val initial = input
                        val handler = ChainedSuspendLambda(upstream, shared, initial, null, 10)
                        label = 4
                        ChannelDefaults.bufferSize
                        val transform = LatestTransform(handler, null)
                        val overflow = OverflowPolicy.SUSPEND
                        val context = EmptyContext.INSTANCE
                        val drained = FlowOps.drain(FlowOps.withBuffer(LatestFlow(transform, commands, context, -2, overflow), 0), this)
                        return if (drained === suspended) suspended else unit
                    }
                    // Lazy start waits at label 2 for the first subscriber count that the
                    // CountPredicate accepts, then collects at label 3 in the shared tail below.
                    val counts = (shared as SharedFlowBase).subscriberCount()
                    val predicate = CountPredicate(2, null, 2)
                    label = 2
                    if (FlowOps.firstMatching(counts, predicate, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collectInto(shared, this) !== suspended) unit else suspended
            }
            12 -> {
                // Stops the recording, submits the video for the current capture, then shows the next screen.
                val screenState = input as CaptureUiState
                val camera = primary as CameraController?
                val fragment = secondary as GovernmentIdStepFragment
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Without a camera there is nothing to stop, so the fragment goes straight on
                    // to the next screen.
                    if (camera == null) {
                        fragment.j0(screenState as CaptureUiModel, captured as Context)
                        fragment.k0()
                        fragment.g1 = screenState
                        return unit
                    }
                    label = 1
                    // stopRecording returns its result boxed; the box's value, taken on resume, is
                    // a File or a ResultFailure.
                    outcome = camera.stopRecording(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A failed stop skips the upload but still moves the fragment on; the upload also
                // runs only while the workflow is in FinalizeLocalVideoCapture.
                if (outcome !is ResultFailure) {
                    val file = outcome as File
                    val runner = (fragment.d1.getValue() as GovernmentIdViewModel).runner
                    val properties = camera!!.cameraProperties()
                    val state = runner.stateHolder.currentState()
                    val capture = state as? GovernmentIdState.FinalizeLocalVideoCapture
                    if (capture != null) {
                        val workflowInput = runner.inputState.getValue() as GovernmentIdWorkflow.Input
                        runner.trackingLogger.logVideoStopEvent(workflowInput.e, "Upload")
                        val ids = capture.c as Iterable<*>
                        val sides = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(10, ids))
                        for (id in ids as Iterable<GovernmentId>) {
                            sides.add(id.k0())
                        }
                        // Side defaults to FRONT; both sides present give FRONT_AND_BACK, only
                        // BACK gives BACK, and neither also leaves FRONT. Example: ids whose sides
                        // are [BACK] produce a BACK video.
                        var side = CaptureSide.FRONT
                        val hasFront = sides.contains(side)
                        val back = CaptureSide.BACK
                        val hasBack = sides.contains(back)
                        val absolutePath = file.absolutePath
                        val frames = CollectionHelpers.singleList(Frame(absolutePath, "video/*"))
                        if (hasFront && hasBack) {
                            side = CaptureSide.FRONT_AND_BACK
                        } else if (!hasFront && hasBack) {
                            side = back
                        }
                        val idClass = capture.b.a
                        val method = CaptureMethods.MANUAL
                        val video = GovernmentId.GovernmentIdVideo(frames, side, idClass, method)
                        val config = capture.b
                        val uploadScope = runner.uploadScope
                        GovernmentIdUploads.submitVideo(
                            capture,
                            runner.stateHolder,
                            workflowInput,
                            video,
                            config,
                            uploadScope,
                            properties,
                            false,
                            null,
                            0,
                            null,
                            3840,
                        )
                    }
                }
                fragment.j0(screenState as CaptureUiModel, captured as Context)
                fragment.k0()
                fragment.g1 = screenState
                unit
            }
            13 -> {
                // Handles a message from the watch and sends the JSON response back as bytes.
                val service = primary as HandheldMessageListenerService
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val bridge = service.wearBridge.getValue() as WearBridge
                    val message = secondary as WearableMessage
                    label = 1
                    // The message is handled by a WearMessageTask on the bridge's I/O context, and
                    // the body waits for its response at label 1.
                    outcome = CoroutineBuilders.runWithContext(bridge.ioContext, WearMessageTask(bridge, message, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as WearableResponse
                HandheldMessageListenerService.classMarker
                // The response is encoded with the service's JSON codec and sent as UTF-8 bytes to
                // the reply sink.
                val text = (service.responseCodec.getValue() as JsonCodec).encode(response)
                DebugTrace.mark()
                val sink = captured as ReplySink
                val bytes = text.toByteArray(TextCharsets.utf8)
                sink.sendBytes(bytes)
                unit
            }
            14 -> {
                // Bridges the push to the watch when the push allows it and a watch is available.
                val bridge = secondary as WearBridge
                val push = primary as PushTransaction
                val connected: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    connected = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The reason is the first that holds of second authentication, strict
                    // proximity and GPS, and a push with none of them gets the last text. Example:
                    // a push needing both GPS and second authentication logs the biometric reason.
                    if (!WearPolicy.canBridge(push)) {
                        bridge.logSkip(
                            "Not bridging notification because ".plus(
                                if (push.requireSecondAuth) "biometric push"
                                else if (push.isStrictProximityPush) "strict proximity push"
                                else if (push.requireGps) "GPS push" else "no Wrist Link"
                            )
                        )
                        return unit
                    }
                    val availability = bridge.wearStatus
                    label = 1
                    // Connection status is awaited at label 1; then the push is bridged with the
                    // title from input and the body from captured at label 2.
                    connected = availability.isWearConnected(this)
                    if (connected === suspended) {
                        return suspended
                    }
                }
                if (connected as Boolean) {
                    val title = input as String
                    val body = captured as String
                    label = 2
                    return if (WearBridge.bridgePush(bridge, push, title, body, this) !== suspended) unit else suspended
                }
                // When no watch is connected the same reason chain is logged, so a push with none
                // of the three flags reports the last text.
                bridge.logSkip(
                    "Not bridging notification because ".plus(
                        if (push.requireSecondAuth) "biometric push"
                        else if (push.isStrictProximityPush) "strict proximity push"
                        else if (push.requireGps) "GPS push" else "no Wrist Link"
                    )
                )
                unit
            }
            15 -> {
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = primary as UpstreamFlow
                    val sink = secondary as InquiryResultSink
                    val inquiry = input as Inquiry
                    val handler = captured as InquiryHandler
                    // Sink, inquiry and handler are wrapped in one collector; the body ends with
                    // Unit when the flow's collection returns.
                    val collector = InquiryCollector(sink, inquiry, handler, 4)
                    label = 1
                    if (flow.collectInto(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            16 -> {
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val notifier = primary as PushNotifier
                    val push = secondary as PushTransaction
                    val signal = input as CompletionSignal
                    val context = captured as RequestContext
                    label = 1
                    // Push, signal and request context are passed to showPush; its own result is
                    // not returned, only Unit once it finishes.
                    if (PushNotifier.showPush(notifier, push, signal, context, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            17 -> {
                // Runs a frame task again and again; once the value is zero it first waits for the next frame signal.
                val scope: TaskScope
                val progress: FloatBox
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        progress = primary as FloatBox
                        scope = input as TaskScope
                        ResultChecks.throwOnFailure(result)
                    } else {
                        progress = primary as FloatBox
                        scope = input as TaskScope
                        ResultChecks.throwOnFailure(result)
                        // When the task left the value at zero, the body waits at label 2 for the
                        // first element of the ticker flow that FramePredicate accepts before the
                        // next frame.
                        if (progress.value == 0.0f) {
                            val ticker = FrameTicker(scope, 5)
                            val block = FrameFlowBlock(ticker, null)
                            val flow = FlowFromBlock(block, 7)
                            val predicate = FramePredicate(2, null)
                            input = scope
                            primary = progress
                            label = 2
                            if (FlowOps.firstMatching(flow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = input as TaskScope
                    // Progress starts at 1, so the first frame task runs without waiting; the same
                    // box is given to every FrameTask, and its value is checked after each frame.
                    progress = FloatBox()
                    progress.value = 1.0f
                }
                while (true) {
                    val state = secondary as MutableValueState
                    val animation = captured as FrameAnimation
                    val task = FrameTask(state, animation, progress, scope, 12)
                    input = scope
                    primary = progress
                    label = 1
                    if (FrameClock.awaitFrame(task, this) === suspended) {
                        break
                    }
                    if (progress.value == 0.0f) {
                        val ticker = FrameTicker(scope, 5)
                        val block = FrameFlowBlock(ticker, null)
                        val flow = FlowFromBlock(block, 7)
                        val predicate = FramePredicate(2, null)
                        input = scope
                        primary = progress
                        label = 2
                        if (FlowOps.firstMatching(flow, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                // The loop is left only on suspension, so this body never completes normally.
                suspended
            }
            18 -> {
                // Loads the value for the key unless it is cached and stores the result, failure included.
                val key = secondary as String
                val loader = primary as CachedLoader
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A key with any cached entry, including a stored failure, is not loaded
                    // again.
                    if ((loader.cache.getValue() as Map<*, *>).get(key) != null) {
                        DebugTrace.mark()
                        return unit
                    }
                    val block = captured as UnaryFunction
                    // A failure thrown by the block, at once or on resume, is wrapped in
                    // ResultFailure, so it is cached like a value.
                    outcome = try {
                        input = null
                        label = 1
                        val loaded = block.invoke(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // The map is read again after loading, so entries stored meanwhile stay; the state
                // is replaced with a new map that holds the key's ResultBox.
                val entries = MapHelpers.mutableCopy(loader.cache.getValue() as Map<*, *>)
                entries.put(key, ResultBox(outcome))
                val cache = loader.cache
                cache.replaceState(null, entries)
                DebugTrace.mark()
                unit
            }
            19 -> {
                // Loads the key if it is missing, then watches the cache for it without ever returning.
                val key = secondary as String
                val loader = primary as CachedLoader
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means collecting the cache returned, which this body treats as
                        // an error.
                        if (label == 2) {
                            throw CollectErrors.endedUnexpectedly(result)
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only a missing key triggers the load at label 1; an existing entry, failed
                    // or not, goes straight to watching.
                    if ((loader.cache.getValue() as Map<*, *>).get(key) == null) {
                        DebugTrace.mark()
                        val request = input as LoadRequest
                        label = 1
                        if (CachedLoader.load(loader, key, request, this) === suspended) {
                            return suspended
                        }
                    }
                }
                DebugTrace.mark()
                val cache = loader.cache
                val continuation = captured as CancellableResult
                val watcher = KeyWatcher(key, 16, continuation)
                label = 2
                // The watcher receives the key and the continuation from captured; the body always
                // returns suspended here.
                cache.collectWith(watcher, this)
                suspended
            }
            20 -> {
                // Selects the item under the lock, or animates the progress of the already selected item back to zero.
                val item = secondary as SelectableItem
                val controller = primary as SelectionController
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val scope = input as TaskScope
                val selected = controller.selectedState
                val progress = controller.progressState
                // An item not yet selected is selected under the controller's mutex by a
                // SelectTask; without a timeline nothing happens and Unit is returned.
                if (!Equality.areEqual((selected as ObservableState).getValue(), item)) {
                    label = 1
                    val timeline = controller.timeline
                    val outcome: Any? = if (timeline == null) {
                        unit
                    } else {
                        val locked = MutexOps.withLock(controller.mutex, SelectTask(timeline, controller, item, null), this)
                        if (locked !== suspended) unit else locked
                    }
                    if (outcome !== suspended) {
                        return unit
                    }
                } else {
                    // The tween length scales with the remaining progress. Example: a duration of
                    // 500,000,000 ns gives 500 ms, and progress 0.4 gives a 200 ms animation to
                    // zero.
                    val durationMs = ((captured as TimelineState).durationNanos.getValue() as Number).toLong() / 1000000L
                    val start = progress.current()
                    val spec = Tweens.tween((progress.current() * durationMs).toInt(), 0, null, 6)
                    val updater = ProgressUpdater(scope, controller, item, 10)
                    label = 2
                    if (Animations.animateFloat(start, 0.0f, spec, updater, this, 4) !== suspended) {
                        return unit
                    }
                }
                suspended
            }
            21 -> {
                // Hands the progress flow to the consumer, which must collect it.
                val collected: BooleanBox
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collected = primary as BooleanBox
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When uploads are disabled, the consumer is never called.
                    if (!(secondary as UploadFlags).enabled) {
                        return unit
                    }
                    collected = BooleanBox()
                    val consumer = input as BinaryFunction
                    val channel = (captured as ProgressSource).channel as ProgressChannel
                    // The progress channel is adapted to a flow and wrapped together with a
                    // CollectedMarker over the box; the box is saved in primary for the resume at
                    // label 1.
                    val flow = ChannelFlowAdapter(channel, true)
                    val marker = CollectedMarker(collected, null)
                    val tracked = TrackedFlow(flow, marker)
                    primary = collected
                    label = 1
                    if (consumer.invoke(tracked, this) === suspended) {
                        return suspended
                    }
                }
                // After the consumer returns, a box that is still false fails the body with an
                // illegal state.
                if (collected.value) {
                    return unit
                }
                Failures.illegalState("You must collect the progress flow")
                null
            }
            22 -> {
                // Gets the text classifier under the lock, creating it when missing or destroyed, then runs the block with it.
                val lock: LockHandle
                val classifier: TextClassifier
                // Label 3 resumes with the classify result, which is returned as is.
                if (label == 3) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                // Label 2 resumes after creation with the lock still held; a failed creation
                // releases the lock before rethrowing.
                if (label == 2) {
                    lock = primary as LockHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                        classifier = result as TextClassifier
                    } catch (e: Throwable) {
                        (lock as LockImpl).release(null)
                        throw e
                    }
                } else {
                    val holder: TextClassifierHolder
                    if (label == 1) {
                        holder = secondary as TextClassifierHolder
                        lock = primary as LockHandle
                        ResultChecks.throwOnFailure(result)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        holder = input as TextClassifierHolder
                        // The holder's lock is saved in primary and the holder in secondary before
                        // acquiring, so a resume at label 1 has both.
                        val owned = holder.lock
                        lock = owned
                        primary = lock
                        secondary = holder
                        label = 1
                        if (owned.acquire(this) === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        val existing = holder.classifier
                        // An existing classifier is reused unless it is destroyed; otherwise a
                        // ClassifierCreateTask runs with a 300 ms limit while the lock is held.
                        if (existing != null && !existing.isDestroyed) {
                            classifier = existing
                        } else {
                            val creation = ClassifierCreateTask(holder, null, 17)
                            primary = lock
                            secondary = null
                            label = 2
                            val created = Timeouts.withTimeoutMs(300L, creation, this)
                            if (created === suspended) {
                                return suspended
                            }
                            classifier = created as TextClassifier
                        }
                    } catch (e: Throwable) {
                        (lock as LockImpl).release(null)
                        throw e
                    }
                }
                (lock as LockImpl).release(null)
                // The lock is released before classifying, so the 200 ms classification runs
                // outside it; its result is returned directly when it does not suspend.
                val block = captured as BinaryFunction
                val classify = ClassifyTask(classifier, block, null, 22)
                primary = null
                secondary = null
                label = 3
                Timeouts.withTimeoutMs(200L, classify, this)
            }
            23 -> copyStream(result)
            24 -> loadRemoteFont(result)
            25 -> {
                // Runs the call and, after a recoverable failure that the policy allows, runs it once more.
                val context = captured as RequestContext
                val caller = input as RetryingCaller
                val call = secondary as UnaryFunction
                val error: RecoverableException
                val allowed: Any?
                if (label == 2) {
                    error = primary as RecoverableException
                    ResultChecks.throwOnFailure(result)
                    allowed = result
                } else {
                    if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        try {
                            label = 1
                            // Only RecoverableException is caught from the first call, whether
                            // thrown at once or delivered on resume at label 1; other failures
                            // pass through.
                            val outcome = call.invoke(this)
                            return if (outcome === suspended) suspended else outcome
                        } catch (e: RecoverableException) {
                            error = e
                        }
                    } else if (label == 1) {
                        try {
                            ResultChecks.throwOnFailure(result)
                            return result
                        } catch (e: RecoverableException) {
                            error = e
                        }
                    } else if (label == 3) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // An error that reports itself as not recoverable is rethrown without asking
                    // the policy; otherwise the error is kept in primary while the policy decides
                    // at label 2.
                    if (!error.isRecoverable()) {
                        throw error
                    }
                    val policy = caller.retryPolicy as RetryPolicy
                    primary = error
                    label = 2
                    allowed = policy.shouldRetry(context, this)
                    if (allowed === suspended) {
                        return suspended
                    }
                }
                // A false answer rethrows the original error; a true one calls again at label 3,
                // and that call's result or failure becomes the body's.
                if (!(allowed as Boolean)) {
                    throw error
                }
                primary = null
                label = 3
                caller.callAgain(call, context, this)
            }
            26 -> applySessionSettings(result)
            27 -> fetchSettings(result)
            28 -> watchState(result)
            else -> {
                // Runs the block in its own scope while holding the lock.
                val lock: LockHandle
                if (label == 2) {
                    lock = primary as LockHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        (lock as LockImpl).release(null)
                        throw e
                    }
                } else {
                    val block: BinaryFunction
                    if (label == 1) {
                        block = (secondary as BaseSuspendLambda) as BinaryFunction
                        lock = primary as LockHandle
                        ResultChecks.throwOnFailure(result)
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        // Lock and block are saved in primary and secondary before acquiring, so a
                        // resume at label 1 restores them.
                        val owned = input as LockImpl
                        block = captured as BinaryFunction
                        primary = owned
                        secondary = block as BaseSuspendLambda
                        label = 1
                        if (owned.acquire(this) === suspended) {
                            return suspended
                        }
                        lock = owned
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // The block runs in its own scope while the lock is held; a failure, at
                        // once or on resume at label 2, releases the lock before it is rethrown.
                        val scoped = ScopedBlock(block, null, 3)
                        primary = lock
                        secondary = null
                        label = 2
                        if (ScopeUtils.withScope(scoped, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        (lock as LockImpl).release(null)
                        throw e
                    }
                }
                (lock as LockImpl).release(null)
                unit
            }
        }
    }
}

/*
 * Runs ten different suspend bodies through one continuation class: the kind fixed at construction
 * picks which private body invokeSuspend dispatches to, and label records where that body resumes.
 * A caller goes through invoke, which uses create to build a fresh instance with the captured
 * slots copied over and the invocation argument stored as receiver or arg2, then starts it with
 * invokeSuspend at label 0. Before each suspension a body stores what it needs into arg0 to arg3
 * and receiver, sets label and returns the suspension marker; on resumption it reads those slots
 * back before continuing. The slots are shared state used by one body per instance, and their
 * meaning changes from kind to kind and label to label.
 */
package unnamed

import android.view.View
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * [arg0] to [arg4] hold the captured values and [receiver] the lambda receiver;
 * the mutable slots are also used to keep locals across suspension points.
 */
class MultiCaseSuspendLambda : SuspendLambdaBase, TwoArgFunction {

    /**
     * Resumption point of the running body: 0 means not started, and each higher value names the
     * suspension the body last returned from; any value a body does not expect is reported as an
     * illegal resume.
     */
    var label: Int = 0
    /**
     * Chooses the body in create and invokeSuspend; values 0 to 8 select a body directly, and
     * every other value, including the 9 that create sets, falls to runWithAnimationScale.
     */
    val kind: Int
    /**
     * Captured value that cannot change after construction; every constructor sets it, and no body
     * writes it.
     */
    val arg4: Any?
    var receiver: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null
    /**
     * Unlike arg1 to arg3, only the overload with the trailing flag fills this from a parameter;
     * for the other kinds it starts null and serves purely as a save slot across suspensions.
     */
    var arg0: Any? = null

    /**
     * Used by create for kinds 2 and 3: the mutator goes to arg3 and the block to arg4, while
     * create then stores the invocation argument in arg2, where the mutate bodies read their
     * scope.
     */
    constructor(captured: Any?, block: OneArgFunction?, continuation: Continuation<Any?>?, kind: Int) :
        super(2, continuation) {
        this.kind = kind
        arg3 = captured
        arg4 = block
    }

    /**
     * Kind 1 needs only the uploader, kept in arg4; the upload body rebuilds everything else from
     * it at label 0.
     */
    constructor(uploader: EventUploader?, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 1
        arg4 = uploader
    }

    // The trailing flag only tells this overload apart from the one that fills [receiver].
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") overloadMarker: Boolean,
    ) : super(2, continuation) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Used for kinds 0, 4 and 7; receiver is left null here, and create fills it afterwards for
     * kinds 0 and 4, while kind 7 never reads receiver as input.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Used for kinds 5 and 6, whose bodies take an input from receiver (the integrity checker or
     * the block to retry) instead of from the invocation argument.
     */
    constructor(
        receiver: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Builds a new instance for each invocation, so one template can be started repeatedly without
     * the runs sharing label or save slots. Each branch casts the slots to the types its body
     * expects and passes the completion through; kinds 1, 5, 6 and 7 ignore value, and the others
     * store it where their body reads it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val kind = this.kind
        val arg4 = this.arg4
        when (kind) {
            0 -> {
                val lambda = MultiCaseSuspendLambda(
                    arg1 as EventChannel?, arg2 as ItemProcessor?, arg3 as SharedState?,
                    arg4 as SharedState?, completion, 0,
                )
                // The forward body reads its scope from receiver at label 0.
                lambda.receiver = value
                return lambda
            }
            1 -> return MultiCaseSuspendLambda(arg4 as EventUploader?, completion)
            2 -> {
                val lambda = MultiCaseSuspendLambda(arg3 as PriorityMutator?, arg4 as OneArgFunction?, completion, 2)
                // The priority body looks up the scope's job from arg2, so the invocation argument
                // must be a scope here.
                lambda.arg2 = value
                return lambda
            }
            3 -> {
                val lambda = MultiCaseSuspendLambda(arg3 as InterruptingMutator?, arg4 as OneArgFunction?, completion, 3)
                lambda.arg2 = value
                return lambda
            }
            4 -> {
                val lambda = MultiCaseSuspendLambda(
                    arg1 as ValueRef?, arg2 as NetworkImageFetcher?, arg3 as ValueRef?,
                    arg4 as NetworkRequest?, completion, 4,
                )
                lambda.receiver = value
                return lambda
            }
            // Kind 5 copies receiver straight across, so the template must already hold the
            // checker when it is invoked.
            5 -> return MultiCaseSuspendLambda(
                receiver as IntegrityChecker?, arg1 as Action?, arg2 as LongBox?,
                arg3 as TokenRequester?, arg4 as TokenCallback?, completion, 5,
            )
            6 -> return MultiCaseSuspendLambda(
                receiver as OneArgFunction?, arg1 as ArrayList<*>?, arg2 as Retrier?,
                arg3 as List<*>?, arg4 as FailureCallback?, completion, 6,
            )
            7 -> return MultiCaseSuspendLambda(
                arg1 as ObservableLifecycle?, arg2 as LifecycleStage?, arg3 as Scope?,
                arg4 as TwoArgFunction?, completion, 7,
            )
            8 -> {
                val lambda = MultiCaseSuspendLambda(
                    arg0 as GestureNode?, arg1 as ThreeArgFunction?, arg2 as OneArgFunction?,
                    arg3 as OneArgFunction?, arg4 as OneArgFunction?, completion, 8, false,
                )
                // Kind 8 keeps its scope in receiver; the gesture body hands it to
                // GestureDetectBlock as its first argument.
                lambda.receiver = value
                return lambda
            }
            else -> {
                // Any kind outside 0 to 8 is rebuilt as kind 9, so a template with another unknown
                // kind still runs runWithAnimationScale.
                val lambda = MultiCaseSuspendLambda(
                    arg0 as ValueRef?, arg1 as MotionRunner?, arg2 as LifecycleHolder?,
                    arg3 as SettingObserver?, arg4 as View?, completion, 9, false,
                )
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Entry point: kind 4 is called with an HTTP response and every other kind with a scope, and
     * the second argument must be the caller's continuation. The fresh copy starts at label 0 with
     * the unit value as its dummy result, and whatever the body returns, either the final value or
     * the suspension marker, goes straight back to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = UnitValue.instance
        return when (kind) {
            4 -> (create(p1 as HttpResponse?, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(done)
            else -> (create(p1 as Scope?, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(done)
        }
    }

    /**
     * Dispatches on kind on every resume, so a body never has to remember which kind it belongs
     * to; the same body is re-entered with the value or failure of the call it suspended on.
     */
    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> forwardChannelItems(result)
        1 -> uploadStoredEvents(result)
        2 -> mutateWithPriority(result)
        3 -> mutateInterrupting(result)
        4 -> fetchFromNetwork(result)
        5 -> runIntegrityCheck(result)
        6 -> retryWithBackoff(result)
        7 -> repeatWhileInStage(result)
        8 -> detectGestures(result)
        else -> runWithAnimationScale(result)
    }

    /** Launches a processing job for every item received from the channel. */
    private fun forwardChannelItems(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val channel = arg1 as EventChannel
        val cursor: ChannelCursor
        val scope: Scope
        // hasNext holds either a fresh answer from the cursor or, after a resume, the value
        // delivered to the continuation; haveResult tells the loop which one is present.
        var hasNext: Any? = null
        var haveResult: Boolean
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                scope = receiver as Scope
                // The cursor is taken once at the start and saved to arg0 before each suspension,
                // because a resume rebuilds the locals from the slots.
                cursor = channel.iterator()
                haveResult = false
            }
            1 -> {
                cursor = arg0 as ChannelCursor
                scope = receiver as Scope
                ResultChecks.throwOnFailure(result)
                hasNext = result
                haveResult = true
            }
            else -> {
                // Reached only when resumed with a label this body never sets.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (!haveResult) {
                // Scope and cursor are written back before suspending so that label 1 can restore
                // them.
                receiver = scope
                arg0 = cursor
                label = 1
                // Passing this instance as the continuation means a suspended hasNext later
                // re-enters invokeSuspend at label 1 with the Boolean as result.
                hasNext = cursor.hasNext(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            haveResult = false
            // A false answer means the channel has no more items, which ends the body with the
            // unit value.
            if (!(hasNext as Boolean)) {
                break
            }
            val received = cursor.next()
            // A newer buffered item takes the place of the one just received
            val latest = ChannelResults.valueOrNull(channel.tryReceive())
            // Example: with A, B and C queued, next returns A and tryReceive returns B, so B is
            // launched and A is not; the following turn gets C with nothing behind it and launches
            // C itself.
            val item = latest ?: received
            // Each item gets its own launched child in the scope, so the loop asks for the next
            // item without waiting for processing; the processor and both SharedState values are
            // passed unchanged to every child.
            Coroutines.launch(
                scope, null, null,
                ProcessItemBlock(item, arg2 as ItemProcessor?, arg3 as SharedState?, arg4 as SharedState?, null), 3,
            )
        }
        return UnitValue.instance
    }

    /** On every channel signal, flushes pending events and uploads each stored event file. */
    private fun uploadStoredEvents(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val uploader: EventUploader
        val channel: EventChannel
        var opened: BufferedEventChannel? = null
        lateinit var cursor: ChannelCursor
        lateinit var files: Iterator<*>
        var fileName: Any? = null
        var value: Any? = null
        var checkResult = false
        var resumedWithFile = false
        // 1: ask for the next signal, 2: signal received, 3: list the files,
        // 4: take the next file, 5: read and upload the file
        var step: Int
        // The label picks which step to continue with: 0 starts from the uploader's own channel, 1
        // resumes with the hasNext answer, 2 with the end of the withContext call, and 3 with the
        // contents of the file being read.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                uploader = arg4 as EventUploader
                // opened stays non-null only on a fresh start, so a new cursor is created once and
                // a resume keeps the one saved in arg0.
                val buffered = uploader.channel
                channel = buffered
                opened = buffered
                step = 1
            }
            1 -> {
                cursor = arg0 as ChannelCursor
                channel = arg1 as EventChannel
                uploader = arg2 as EventUploader
                checkResult = true
                value = result
                step = 2
            }
            2 -> {
                cursor = arg0 as ChannelCursor
                channel = arg1 as EventChannel
                uploader = arg2 as EventUploader
                checkResult = true
                step = 3
            }
            3 -> {
                fileName = receiver
                files = arg3 as Iterator<*>
                cursor = arg0 as ChannelCursor
                channel = arg1 as EventChannel
                uploader = arg2 as EventUploader
                resumedWithFile = true
                step = 5
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (opened != null) {
                cursor = ChannelCursor(opened)
            }
            // A resume must surface the failure of the awaited call before any step runs; doing it
            // inside the try lets the outer handler cancel the channel.
            if (checkResult) {
                ResultChecks.throwOnFailure(result)
            }
            loop@ while (true) {
                when (step) {
                    1 -> {
                        // Everything a later step needs is saved before each suspension; arg3 and
                        // receiver are cleared because no file is in progress while waiting for a
                        // signal.
                        arg2 = uploader
                        arg1 = channel
                        arg0 = cursor
                        arg3 = null
                        receiver = null
                        label = 1
                        value = cursor.hasNext(this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    2 -> {
                        // The loop ends only when the channel reports no further element.
                        if (!(value as Boolean)) {
                            break@loop
                        }
                        // The received value only signals that events are waiting
                        cursor.next() as String?
                        val dispatcher = uploader.config.ioDispatcher
                        // The block is awaited on the configured IO dispatcher before the files
                        // are listed in step 3, so listing never overlaps with it.
                        val flushBlock = UploaderBlock(uploader, null, 20)
                        arg2 = uploader
                        arg1 = channel
                        arg0 = cursor
                        label = 2
                        if (Coroutines.withContext(dispatcher, flushBlock, this) === suspended) {
                            return suspended
                        }
                        step = 3
                    }
                    3 -> {
                        // The listing is taken fresh after each signal, so files created since the
                        // previous pass are included.
                        files = uploader.config.storage().eventFiles().iterator()
                        step = 4
                    }
                    4 -> {
                        // After the last file, control returns to step 1 and waits for the next
                        // signal.
                        if (!files.hasNext()) {
                            step = 1
                            continue@loop
                        }
                        fileName = files.next()
                        step = 5
                    }
                    else -> {
                        try {
                            val contents: Any?
                            if (resumedWithFile) {
                                // The flag is cleared at once because result holds only the
                                // contents of the file that was being read at suspension; later
                                // files in this pass must be read anew.
                                resumedWithFile = false
                                // This check sits inside the per-file try, so a failed read is
                                // caught and logged below and the pass moves on to the next file.
                                ResultChecks.throwOnFailure(result)
                                contents = result
                            } else {
                                val storage = uploader.config.storage()
                                arg2 = uploader
                                arg1 = channel
                                arg0 = cursor
                                arg3 = files
                                receiver = fileName
                                label = 3
                                // The file name and iterator are saved in receiver and arg3 so
                                // that label 3 can finish this exact file and then continue the
                                // rest of the listing.
                                contents = storage.reader.readEvents(fileName as String?, this)
                                if (contents === suspended) {
                                    return suspended
                                }
                            }
                            val payload = contents as String
                            // Empty contents skip the request entirely, but the pass still moves
                            // on to the next file.
                            if (payload.length != 0) {
                                val request = uploader.httpClient.newRequest()
                                request.payload = payload
                                // The payload is set before close, and the response is read only
                                // after it and handed with the file name and payload to the
                                // response handler.
                                request.close()
                                val responseHandler = uploader.responseHandler
                                val response = request.response
                                if (response == null) {
                                    Checks.uninitializedProperty("response")
                                    throw NullPointerException()
                                }
                                responseHandler.handle(response, fileName, payload)
                            }
                        } catch (e: FileNotFoundException) {
                            // A missing file is logged as a warning and does not stop the pass; a
                            // null message is not logged at all.
                            val message = e.message
                            if (message != null) {
                                uploader.config.logger.warn(Checks.prefixed(message, "Event storage file not found: "))
                            }
                        } catch (e: Exception) {
                            // Any other exception for a file is logged as an error and also leaves
                            // the loop running, so one bad file does not stop later uploads;
                            // throwables that are not Exception reach the outer handler instead.
                            val message = e.message
                            if (message != null) {
                                uploader.config.logger.error(Checks.prefixed(message, "Error when upload event: "))
                            }
                        }
                        // Whether the file succeeded or failed, the pass continues with the next
                        // file from the same iterator.
                        step = 4
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure that escapes, including one rethrown by a resume check, cancels the
            // consumed channel before propagating.
            ChannelSupport.cancelConsumed(channel, e)
            throw e
        }
        // Reached only after the channel reports its end; the channel is then cancelled and the
        // body ends.
        channel.cancel(null)
        return UnitValue.instance
    }

    /** Runs the block as the current mutation of a [PriorityMutator], holding its mutex. */
    private fun mutateWithPriority(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var mutator = arg3 as PriorityMutator
        val lock: SuspendMutex
        val record: MutationRecord
        lateinit var block: OneArgFunction
        var resumedFromBlock = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = arg2 as Scope
                val job = scope.scopeContext().get(JobKeys.JOB)
                // The record ties the default priority to the job of the calling scope.
                record = MutationRecord(MutationPriority.Default, job as JobHandle)
                // The record is installed before the mutex is requested.
                PriorityMutator.install(mutator, record)
                val mutex = mutator.mutex
                block = arg4 as OneArgFunction
                arg2 = record
                arg0 = mutex
                receiver = block
                arg1 = mutator
                label = 1
                // Mutator, block, mutex and record are saved before the lock call so label 1 can
                // restore them if it suspends.
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
                lock = mutex
            }
            1 -> {
                mutator = arg1 as PriorityMutator
                block = receiver as OneArgFunction
                lock = arg0 as SuspendMutex
                record = arg2 as MutationRecord
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                mutator = receiver as PriorityMutator
                lock = arg0 as SuspendMutex
                record = arg2 as MutationRecord
                // Label 2 means the block itself suspended; its result or failure comes back
                // through result and is checked inside the try so cleanup still runs.
                resumedFromBlock = true
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val value: Any? = try {
            if (resumedFromBlock) {
                ResultChecks.throwOnFailure(result)
                result
            } else {
                arg2 = record
                arg0 = lock
                receiver = mutator
                arg1 = null
                label = 2
                // The block receives this instance as its continuation, so its completion resumes
                // here at label 2.
                val returned = block.invoke(this)
                if (returned === suspended) {
                    return suspended
                }
                returned
            }
        } catch (e: Throwable) {
            try {
                val current = mutator.current
                // Clears the current mutation only if it is still this record: a failed
                // compare-and-set is retried while the value still equals the record, and the loop
                // stops once another mutation has replaced it, leaving that one in place.
                while (!current.compareAndSet(record, null) && current.get() === record) {
                }
            } finally {
                // Unlocking in finally frees the mutex even if clearing throws.
                lock.unlock(null)
            }
            throw e
        }
        // The success path repeats the same clear-and-unlock, so the current slot and the mutex
        // are released on both paths before the block's value is returned.
        try {
            val current = mutator.current
            while (!current.compareAndSet(record, null) && current.get() === record) {
            }
        } finally {
            lock.unlock(null)
        }
        return value
    }

    /** Runs the block as the current mutation of an [InterruptingMutator], cancelling the previous one. */
    private fun mutateInterrupting(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var mutator = arg3 as InterruptingMutator
        val lock: SuspendMutex
        val mutation: Mutation
        lateinit var block: OneArgFunction
        var resumedFromBlock = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = arg2 as Scope
                val job = scope.scopeContext().get(JobKeys.JOB)
                mutation = Mutation(job as JobHandle)
                val current = mutator.current
                var installed = false
                // The outer loop rereads the current mutation whenever another writer replaced it
                // between the read and the swap.
                while (!installed) {
                    val previous = current.get() as Mutation?
                    if (previous != null) {
                        // The default priority is compared with itself, so this never throws
                        val priority = InterruptPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    // Retries the swap while the slot still holds the value read above; once it
                    // holds something else, the outer loop starts over with that new value.
                    do {
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // Only the mutation that was actually replaced is cancelled, and
                                // only after the new one is installed, so each install cancels at
                                // most one previous job.
                                previous.job.cancel(MutationInterruptedException("Mutation interrupted", 2))
                            }
                            installed = true
                            break
                        }
                    } while (current.get() === previous)
                }
                val mutex = mutator.mutex
                block = arg4 as OneArgFunction
                arg2 = mutation
                arg0 = mutex
                receiver = block
                arg1 = mutator
                label = 1
                // The mutex is requested only after the new mutation is installed and the old one
                // cancelled, so the new block waits until the cancelled block releases the shared
                // lock.
                if (mutex.lock(this) === suspended) {
                    return suspended
                }
                lock = mutex
            }
            1 -> {
                mutator = arg1 as InterruptingMutator
                block = receiver as OneArgFunction
                lock = arg0 as SuspendMutex
                mutation = arg2 as Mutation
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                mutator = receiver as InterruptingMutator
                lock = arg0 as SuspendMutex
                mutation = arg2 as Mutation
                resumedFromBlock = true
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Same result handling as the priority variant: a resumed failure is rethrown inside the
        // try so the catch still clears the slot and unlocks.
        val value: Any? = try {
            if (resumedFromBlock) {
                ResultChecks.throwOnFailure(result)
                result
            } else {
                arg2 = mutation
                arg0 = lock
                receiver = mutator
                arg1 = null
                label = 2
                val returned = block.invoke(this)
                if (returned === suspended) {
                    return suspended
                }
                returned
            }
        } catch (e: Throwable) {
            try {
                val current = mutator.current
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            } finally {
                lock.unlock(null)
            }
            throw e
        }
        // Clear-if-still-this-mutation then unlock, as on the failure path, before returning the
        // block's value.
        try {
            val current = mutator.current
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        } finally {
            lock.unlock(null)
        }
        return value
    }

    /** Fetches from the network, preferring the cached snapshot when one is available. */
    private fun fetchFromNetwork(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // Both are shared references: the request step writes the new snapshot into snapshotRef,
        // and the cache step replaces the value in cacheResponseRef.
        val cacheResponseRef = arg3 as ValueRef
        val snapshotRef = arg1 as ValueRef
        val fetcher = arg2 as NetworkImageFetcher
        val url = fetcher.url
        val source = ImageDataSource.NETWORK
        val response: HttpResponse
        val read: Any?
        when (label) {
            // Labels 0 and 1 share the code after the request, label 0 issuing it and label 1
            // taking its value from result.
            0, 1 -> {
                val target: ValueRef
                val executed: Any?
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    response = receiver as HttpResponse
                    val snapshot = snapshotRef.value as CacheSnapshot?
                    val cacheResponse = cacheResponseRef.value as HttpResponse?
                    receiver = response
                    arg0 = snapshotRef
                    label = 1
                    // The existing snapshot and cached response are passed along with the response
                    // given to invoke; whatever comes back replaces the snapshot.
                    executed = NetworkImageFetcher.executeNetworkRequest(fetcher, snapshot, cacheResponse, response, this)
                    if (executed === suspended) {
                        return suspended
                    }
                    target = snapshotRef
                } else {
                    target = arg0 as ValueRef
                    response = receiver as HttpResponse
                    ResultChecks.throwOnFailure(result)
                    executed = result
                }
                // target is snapshotRef on both paths, restored from arg0 after a resume.
                target.value = executed
                val snapshot = snapshotRef.value
                // A non-null snapshot after the request wins: the result is built from the cache
                // and the response body is never read.
                if (snapshot != null) {
                    cacheResponseRef.value = fetcher.toCacheResponse(snapshot as CacheSnapshot)
                    val currentSnapshot = snapshotRef.value
                    val imageSource = fetcher.toImageSource(currentSnapshot as CacheSnapshot)
                    var contentType: String? = null
                    val cacheResponse = cacheResponseRef.value as HttpResponse?
                    if (cacheResponse != null) {
                        val headers = cacheResponse.headers
                        if (headers != null) {
                            contentType = headers.contentType()
                        }
                    }
                    // The mime type comes from the URL and the cached response's content type,
                    // which stays null when that response or its headers are missing.
                    return FetchResult(imageSource, NetworkImageFetcher.resolveMimeType(url, contentType), source)
                }
                // Without a snapshot the body is required; a missing body is reported as an
                // illegal state.
                val body = response.body
                if (body == null) {
                    Failures.illegalState("body == null")
                    return null
                }
                receiver = response
                arg0 = null
                label = 2
                // Only the response is kept across this suspension, since the remaining work needs
                // just its headers.
                read = BodyReader.readAll(body, this)
                if (read === suspended) {
                    return suspended
                }
            }
            2 -> {
                response = receiver as HttpResponse
                ResultChecks.throwOnFailure(result)
                read = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val buffer = read as ResponseBuffer
        // An empty body yields null instead of a result, even when the response carries a valid
        // content type.
        if (buffer.size > 0L) {
            return FetchResult(
                ImageSources.fromBuffer(buffer, fetcher.fileSystem()),
                NetworkImageFetcher.resolveMimeType(url, response.headers.contentType()),
                source,
            )
        }
        return null
    }

    /** Requests an integrity token with retries, submits it and reports failures. */
    private fun runIntegrityCheck(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // The same box is handed to the token block and read again at submit time, so the submit
        // uses whatever value it holds then.
        val requestTime = arg2 as LongBox
        var checker = receiver as IntegrityChecker
        var checkFailure: Throwable? = null
        when (label) {
            0, 1 -> {
                val outcome: Any?
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val retrier = checker.retrier
                    val delays = IntegrityChecker.retryDelays
                    val tokenBlock = IntegrityTokenBlock(requestTime, checker, arg3 as TokenRequester?, null, 2)
                    label = 1
                    // The retry helper gets the checker's retrier, its delay list and the token
                    // block, and its result is read as an Outcome below.
                    outcome = Retrier.runWithRetry(retrier, delays, null, tokenBlock, this, 14)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                }
                val tokenOutcome = outcome as Outcome
                // A failed token request is reported as an SDK error, and no submission happens.
                if (tokenOutcome !is SuccessOutcome) {
                    val cause = (tokenOutcome as FailureOutcome).error
                    DiagnosticsGuard.check()
                    val issue = DevAnalyticsIssue.INTEGRITY_SDK_ERROR
                    val analytics = checker.analytics
                    val event = IssueEvent(issue, cause)
                    (analytics as AnalyticsReporter).report(event)
                } else {
                    val token = (tokenOutcome.value as IntegrityToken).token
                    val callback = arg4 as TokenCallback?
                    try {
                        val repository = checker.repository
                        val requestedAt = requestTime.value
                        arg0 = checker
                        label = 2
                        // Only arg0 is saved across this call, since the submission's return value
                        // is not used afterwards.
                        val submitted = repository.runner.execute(
                            SubmitTokenBlock(repository, requestedAt, token, callback, null), this,
                        )
                        if (submitted === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure while starting the submission is held and reported below
                        // rather than thrown, so the final Action still runs.
                        checkFailure = e
                    }
                }
            }
            2 -> {
                checker = arg0 as IntegrityChecker
                try {
                    // A failed submission delivered at label 2 is caught in the same way.
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    checkFailure = e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only submission failures reach this report; token failures were already reported as SDK
        // errors above.
        if (checkFailure != null) {
            DiagnosticsGuard.check()
            val issue = DevAnalyticsIssue.INTEGRITY_CHECK_FAILURE
            val analytics = checker.analytics
            val event = IssueEvent(issue, checkFailure)
            (analytics as AnalyticsReporter).report(event)
        }
        (arg1 as Action).invoke()
        // By here the Action from arg1 has run, whether the token failed, the submission failed or
        // both succeeded; only a failure rethrown by the check at label 1 skips it.
        return UnitValue.instance
    }

    /** Runs the block until it succeeds, waiting the next delay after each retryable failure. */
    private fun retryWithBackoff(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        // Optional predicates deciding which failures may be retried; an empty list allows any
        // failure that is not an interruption or cancellation.
        val retryChecks = arg3 as List<*>
        // The delay list is consumed from the front, one entry per retry, so its starting size is
        // the number of retries: with delays 100 and 200, a block that keeps failing runs three
        // times, waiting 100 then 200 between attempts, and then the failure is reported.
        val delays = arg1 as ArrayList<*>
        var outcome: Any? = null
        var previous: Any? = null
        var attemptResult: Any? = null
        lateinit var failure: Throwable
        // 0: attempt, 1: wrap the attempt's result, 2: the attempt failed
        var step: Int
        // Label 1 resumes with the attempt's outcome, which decides between wrapping it and
        // treating it as a failure; label 2 resumes after a delay and goes back to attempting.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                step = 0
            }
            1 -> {
                previous = arg0 as Outcome?
                step = try {
                    ResultChecks.throwOnFailure(result)
                    attemptResult = result
                    1
                } catch (e: Throwable) {
                    failure = e
                    2
                }
            }
            2 -> {
                val held = arg0 as Outcome?
                ResultChecks.throwOnFailure(result)
                outcome = held
                step = 0
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        retry@ while (true) {
            when (step) {
                0 -> {
                    // outcome becomes non-null only once an attempt succeeded, so this is the
                    // single success exit.
                    if (outcome != null) {
                        return outcome
                    }
                    // A synchronous throw from the block is routed to the failure step just like a
                    // failed resume.
                    try {
                        val block = receiver as OneArgFunction
                        arg0 = outcome
                        label = 1
                        attemptResult = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                        previous = outcome
                        step = 2
                        continue@retry
                    }
                    if (attemptResult === suspended) {
                        return suspended
                    }
                    previous = outcome
                    step = 1
                    continue@retry
                }
                1 -> {
                    try {
                        // Even a null attempt result is wrapped, so success is decided by the
                        // absence of an exception, not by the value.
                        outcome = SuccessOutcome(attemptResult)
                        step = 0
                    } catch (e: Throwable) {
                        failure = e
                        step = 2
                    }
                    continue@retry
                }
            }
            // From here on the step is 2: the failure is judged for a retry, and no delays left
            // ends the retries.
            if (delays.isEmpty()) {
                break
            }
            // Interruption and cancellation are never retried, even with delays left.
            if (failure is InterruptedIOException || failure is CancellationException ||
                failure is InterruptedException
            ) {
                break
            }
            // With predicates present, a retry needs at least one of them to return true for this
            // failure.
            if (!retryChecks.isEmpty()) {
                if (retryChecks.none { (it as OneArgFunction).invoke(failure) as Boolean }) {
                    break
                }
            }
            // The delay is removed before waiting, so the next retry uses the following entry.
            val delayMillis = (delays.removeAt(0) as Number).toLong()
            arg0 = previous
            label = 2
            if (Delays.delay(delayMillis, this) === suspended) {
                return suspended
            }
            // After the wait, outcome is reset to the value saved before the attempt, still null,
            // so step 0 makes a new attempt instead of returning.
            outcome = previous
            step = 0
        }
        (arg4 as FailureCallback).invoke(failure)
        // The failure callback from arg4 runs first, and the failure is then returned as a
        // FailureOutcome instead of being thrown.
        return FailureOutcome(failure)
    }

    /** Restarts the block each time the lifecycle reaches the target stage, until it is destroyed. */
    private fun repeatWhileInStage(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val lifecycle = arg1 as ObservableLifecycle
        val jobRef: ValueRef
        val observerRef: ValueRef
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // An already destroyed lifecycle never gets an observer; the body returns at once.
                if (lifecycle.currentState == LifecycleStage.DESTROYED) {
                    return UnitValue.instance
                }
                jobRef = ValueRef()
                observerRef = ValueRef()
                val waited = try {
                    val targetStage = arg2 as LifecycleStage
                    val scope = arg3 as Scope?
                    val block = arg4 as TwoArgFunction?
                    arg0 = jobRef
                    receiver = observerRef
                    label = 1
                    // The body suspends on a cancellable continuation that completes only when
                    // something resumes it; the observer is given this continuation, so the wait
                    // lasts until then.
                    val continuation = CancellableCont(1, Intercepts.intercepted(this))
                    continuation.initCancellability()
                    val ordinal = targetStage.ordinal
                    // Ordinals 2, 3 and 4 map to create, start and resume as the start event,
                    // paired below with destroy, stop and pause as the stop event; any other
                    // ordinal leaves both null.
                    val startEvent = when (ordinal) {
                        2 -> StageEvent.ON_CREATE
                        3 -> StageEvent.ON_START
                        4 -> StageEvent.ON_RESUME
                        else -> null
                    }
                    val stopEvent = when (ordinal) {
                        2 -> StageEvent.ON_DESTROY
                        3 -> StageEvent.ON_STOP
                        4 -> StageEvent.ON_PAUSE
                        else -> null
                    }
                    val mutex = Mutexes.create()
                    // The observer gets a fresh mutex, the job reference and the block, and is
                    // stored in observerRef before being added, so cleanup can remove it even if
                    // adding fails.
                    val observer = RepeatingStageObserver(startEvent, jobRef, scope, stopEvent, continuation, mutex, block)
                    observerRef.value = observer
                    lifecycle.addObserver(observer)
                    // getResult gives the suspension marker while waiting, or the value when the
                    // continuation has already completed.
                    continuation.getResult()
                } catch (e: Throwable) {
                    // Cancels any job started so far and removes the observer before the failure
                    // propagates.
                    stopObserving(lifecycle, jobRef, observerRef)
                    throw e
                }
                if (waited === suspended) {
                    return suspended
                }
            }
            1 -> {
                observerRef = receiver as ValueRef
                jobRef = arg0 as ValueRef
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    stopObserving(lifecycle, jobRef, observerRef)
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Normal completion cleans up the same way, so no observer or job outlives this body.
        stopObserving(lifecycle, jobRef, observerRef)
        return UnitValue.instance
    }

    /**
     * Either reference may still be empty when this runs; a null entry is simply skipped.
     */
    private fun stopObserving(lifecycle: ObservableLifecycle, jobRef: ValueRef, observerRef: ValueRef) {
        val job = jobRef.value as JobHandle?
        if (job != null) {
            job.cancel(null)
        }
        val observer = observerRef.value as StageObserver?
        if (observer != null) {
            lifecycle.removeObserver(observer)
        }
    }

    /** Runs gesture detection on the node with the captured callbacks. */
    private fun detectGestures(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val node = arg0 as GestureNode
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = receiver as Scope?
                val state = GestureState(node)
                // All four callbacks and the gesture state are handed to the detect block together
                // with the scope taken from receiver.
                val block = GestureDetectBlock(
                    scope, arg1 as ThreeArgFunction?, arg2 as OneArgFunction?,
                    arg3 as OneArgFunction?, arg4 as OneArgFunction?, state, null,
                )
                label = 1
                // Nothing needs saving across this suspension, because the node is read from arg0,
                // which this body never overwrites.
                if (Gestures.detect(node, block, this) === suspended) {
                    return suspended
                }
            }
            // A resume only checks for failure; detection yields no value here.
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.instance
    }

    /** Runs the motion runner while following the system animation scale, then detaches the observer. */
    private fun runWithAnimationScale(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val observer = arg3 as SettingObserver
        val owner = arg2 as LifecycleHolder
        val scaleJob: JobHandle?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = receiver as Scope
                var launched: JobHandle? = null
                // launched is declared outside the try so the catch can cancel the scale watcher
                // if the motion run fails.
                val ran = try {
                    val holder = (arg0 as ValueRef).value as AnimationScaleHolder?
                    if (holder != null) {
                        // With a holder, the current animation scale is applied at once and a
                        // child job keeps watching it; without one no watcher is started.
                        val scaleState = AnimationScales.observe((arg4 as View).context.applicationContext)
                        val scale = (scaleState.value as Number).toFloat()
                        holder.animation.snapTo(scale)
                        launched = Coroutines.launch(scope, null, null, ScaleWatchBlock(scaleState, holder, null, 2), 3)
                    } else {
                        launched = null
                    }
                    val runner = arg1 as MotionRunner
                    receiver = launched
                    label = 1
                    val runnerBlock = RunnerBlock(runner, null)
                    // The runner's block runs in the runner's own context, with a frame clock
                    // obtained from context.
                    val frameClock = FrameClocks.from(context)
                    Coroutines.withContext(runner.context, MotionBlock(runner, runnerBlock, frameClock, null), this)
                } catch (e: Throwable) {
                    // On failure the watcher is cancelled and the observer removed from the
                    // owner's lifecycle before rethrowing.
                    if (launched != null) {
                        launched.cancel(null)
                    }
                    owner.lifecycle().removeObserver(observer)
                    throw e
                }
                if (ran === suspended) {
                    return suspended
                }
                scaleJob = launched
            }
            // Only the watcher job is saved across the run; observer and owner come from arg3 and
            // arg2, which this body never overwrites.
            1 -> {
                scaleJob = receiver as JobHandle?
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    if (scaleJob != null) {
                        scaleJob.cancel(null)
                    }
                    owner.lifecycle().removeObserver(observer)
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On success the same cleanup runs, so neither the watcher nor the observer outlives the
        // motion run.
        if (scaleJob != null) {
            scaleJob.cancel(null)
        }
        owner.lifecycle().removeObserver(observer)
        return UnitValue.instance
    }
}

/*
 * Runs one of many unrelated small jobs through a single Runnable. The opcode given at
 * construction picks the branch of run(), and that branch casts target and payload to the types it
 * expects. The branches cover draining a bounded dispatcher's queue, delivering pipeline and relay
 * items, forwarding handshake and wearable messages, chaining task completions and continuations,
 * and bootstrapping a measurement core and queuing work on it. Only the queue-draining branch
 * changes payload: it replaces it with each polled task, so the same instance can be handed back
 * to the parent dispatcher.
 */
package app.dispatch

import android.content.ComponentName
import android.os.Message
import app.account.store.AccountRepository
import app.analytics.AnalyticsLogger
import app.clock.DefaultClock
import app.context.EmptyContext
import app.core.AppComponent
import app.dispatchers.BoundedDispatcher
import app.errors.ExceptionHandling
import app.futures.FutureUtils
import app.listeners.ListenerHolder
import app.pipeline.Signal
import app.pipeline.Stage
import app.push4.PushTransactionRepository
import app.relay.Relay
import app.segments.Segment
import app.tags.CommonUtils
import app.tags.TriggerRegistrationCallback
import app.tasks.CallbackRelay
import app.tasks.FailureException
import app.tasks.TaskCallbacks
import app.tasks.TaskCompleteListener
import app.tasks.TaskCompletion
import app.tasks.TaskFailureListener
import app.tasks.TaskHandle
import app.tasks.TaskRelay
import app.tasks.TaskResultListener
import app.tasks.TaskTransform
import app.text.ValueHolder
import app.tls.HandshakeRelay
import app.wear.MessageRelay
import app.wear.MessageSender
import app.wear.TransactionAnswerHandler
import app.wear.WearableManager
import app.wear.WearableManagerProvider
import app.work.WorkItem
import analytics.errors.DevAnalyticsException
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.util.WearableAnalytics
import com.welsarix.duokit.util.WearableDeviceInfo
import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableTransactionAnswer
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.wearable.HandheldMessageListener
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.auth.r_2
import com.google.android.gms.internal.measurement.k2_2
import com.google.android.gms.measurement.internal.zzna
import com.google.android.gms.wearable.internal.zzbj
import com.google.android.gms.wearable.internal.zzgp
import com.google.android.gms.wearable.internal.zzhf
import io.Analytics
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.net.ssl.HandshakeCompletedEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * Holds an opcode with a target and a mutable payload. run() reads all three, and toString() looks
 * at target only for opcode 18. Any opcode with no branch of its own falls to the final case,
 * which resumes payload as a continuation with target as the failure.
 */
class DispatchRunnable(
    val target: Any?,
    val opcode: Int,
    var payload: Any?
) : Runnable {

    /**
     * Only reorders the arguments, taking payload first; the resulting fields are the same as with
     * the primary constructor.
     */
    constructor(payload: Any?, target: Any?, opcode: Int) : this(target, opcode, payload)

    /**
     * Fixes opcode 1, the branch that appends target to the core's pending task list, and carries
     * the core as payload.
     */
    constructor(payload: MeasurementCore, target: Runnable) : this(target, 1, payload)

    /**
     * Pairing an opcode with objects of the wrong types surfaces here as a ClassCastException.
     */
    override fun run() {
        when (opcode) {
            // Forwards the TLS handshake event to the listener held by the relay, on whichever
            // thread runs this.
            27 -> (target as HandshakeRelay).listener.handshakeCompleted(payload as HandshakeCompletedEvent)
            26 -> {
                // Counts tasks polled in this activation. The first payload is not counted.
                // Example: once the original task and 15 polled ones have run, assigning the next
                // one makes n 16, and that task leaves with this runnable instead of running here.
                var n = 0
                while (true) {
                    try {
                        (payload as Runnable).run()
                    } catch (e: Throwable) {
                        // A throwing task is reported with an empty context and the loop goes on,
                        // so one failure does not stop the worker from draining the queue.
                        ExceptionHandling.handle(EmptyContext.INSTANCE, e)
                    }

                    val dispatcher = target as BoundedDispatcher
                    BoundedDispatcher.runningWorkers
                    val next: Runnable? = dispatcher.pollTask()
                    // An empty queue ends this worker's run; nothing is re-dispatched.
                    if (next == null) {
                        return
                    }

                    // Storing the polled task in payload lets a re-dispatch below carry that
                    // not-yet-run task with it.
                    payload = next
                    ++n
                    // after 16 tasks in a row, hand the worker back to the parent dispatcher
                    if (n >= 16 && dispatcher.parent.needsDispatch(dispatcher)) {
                        // This runnable already holds the pending task, so that task runs first
                        // when the parent schedules it. Returning right after keeps this thread
                        // from running it as well.
                        dispatcher.parent.dispatch(dispatcher, this)
                        return
                    }
                }
            }
            // Here payload is the stage and target the segment it delivers.
            25 -> (payload as Stage).deliver(target as Segment)
            // Roles are swapped from opcode 25: target is the stage and payload the signal.
            24 -> (target as Stage).deliver(payload as Signal)
            // Rejects a stats Message that has no handler and puts its what code in the error
            // text.
            23 -> throw AssertionError("Unhandled stats message.${(payload as Message).what}")
            // Rethrows the payload exception wrapped in an unchecked RuntimeException on the
            // running thread.
            22 -> throw RuntimeException(payload as Exception)
            // Same failure as opcode 23, for a handler message whose what code is not recognised.
            21 -> throw AssertionError("Unknown handler message received: ${(payload as Message).what}")
            20 -> {
                k2_2.x(payload)
                throw NullPointerException()
            }
            // Passes the relay instance and the work item to the static Relay.deliver.
            19 -> Relay.deliver(target as Relay, payload as WorkItem)
            18 -> {
                val callback = target as TriggerRegistrationCallback

                // getDone reads a future that has already finished. An ExecutionException is
                // unwrapped to its cause before onFailure, while runtime exceptions and errors are
                // passed as they are. Each failure path returns without touching the registration
                // state.
                try {
                    FutureUtils.getDone(payload as Future<*>)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }

                val frontend = callback.owner as MeasurementFrontend
                // The steps below read and write frontend storage and state, which requires the
                // worker thread.
                frontend.checkOnWorkerThread()
                // When the flag is on, the trigger is recorded before moving on. When it is off,
                // only the in-progress mark is cleared. Both paths then call
                // registerNextTriggerUri, so registration advances in either case.
                if (frontend.config().isEnabled(null, MeasurementFlags.TRIGGER_URI_REGISTRATION)) {
                    // The whole stored map is read, changed and written back. A key that is
                    // already present has its value replaced.
                    val triggers = frontend.storage().readTriggerUris()
                    val trigger = callback.trigger as zzna
                    triggers.put(trigger.c, trigger.b)
                    frontend.storage().writeTriggerUris(triggers)
                    // Clearing the in-progress mark and resetting the backoff to 1 before
                    // registerNextTriggerUri lets the next URI start without inherited retry
                    // delay.
                    frontend.registrationInProgress = false
                    frontend.retryBackoff = 1
                    frontend.logger().info.logValue((callback.trigger as zzna).a, "Successfully registered trigger URI")
                    frontend.registerNextTriggerUri()
                } else {
                    frontend.registrationInProgress = false
                    frontend.registerNextTriggerUri()
                    frontend.logger().info.logValue((callback.trigger as zzna).a, "registerTriggerAsync ran. uri")
                }
            }
            17 -> {
                val listener = (target as ListenerHolder).listener as HandheldMessageListener
                val event = payload as zzgp
                // Events on any other path are ignored entirely.
                if (event.b == "/duo_path") {
                    // The event bytes are decoded as UTF-8 JSON text.
                    val text = String(event.c, Charsets.UTF_8)
                    // A Gson set on the listener is used when there is one; otherwise it comes
                    // from the application's component graph. The manager below is resolved the
                    // same way.
                    val gson = listener.dispatcher
                        ?: ((listener.applicationContext as DuoMobileApplication).appComponent as AppComponent).baseComponent.gson()
                    val message = gson.fromJson(WearableMessage::class.java, text) as WearableMessage
                    val manager = listener.handler
                        ?: ((((listener.applicationContext as DuoMobileApplication).appComponent as AppComponent)
                            .wearableManagerProvider.value as WearableManagerProvider).managerLazy()?.value as WearableManager?)
                    // With no manager available, the decoded message is dropped without any
                    // logging by the manager.
                    if (manager != null) {
                        manager.logEvent("Received ${message.type} message")
                        val type = message.type
                        val managerGson = manager.gson
                        // The branch is chosen by enum ordinal, so reordering the message type
                        // enum changes which branch runs. Ordinals 2, 4 and 6, and any above 8,
                        // fall to the else case and are logged as unhandled.
                        when (type.ordinal) {
                            // Ordinal 0 passes the raw payload string to payloadState without
                            // parsing it.
                            0 -> manager.payloadState.k(message.payload)
                            // Ordinals 1 and 5 hand the whole message to work launched on the
                            // manager's scope and IO context, so this thread does not wait for it.
                            1 -> CommonUtils.launch(manager.scope, manager.ioContext, 0, MessageSender(manager, message, null), 2)
                            5 -> CommonUtils.launch(manager.scope, manager.ioContext, 0, MessageRelay(manager, message, null), 2)
                            // Ordinal 3 carries a transaction answer and is processed only when
                            // handleLockedDevice returns false. A null payload makes the !! below
                            // throw.
                            3 -> if (!manager.handleLockedDevice(message)) {
                                val answerJson = message.payload!!
                                val answer = managerGson.fromJson(WearableTransactionAnswer::class.java, answerJson) as WearableTransactionAnswer
                                val id = answer.id
                                // The push transaction is looked up by the answer's id first, then
                                // the account by pkey. A miss at either step is logged and the
                                // answer dropped, so TransactionAnswerHandler runs only when both
                                // exist.
                                if ((manager.pushTransactionRepository as PushTransactionRepository).findByUrgId(id) == null) {
                                    manager.logError("No push transaction for urgid ${answer.id}")
                                } else {
                                    val pkey = answer.pkey
                                    val account = (manager.accountsRepository as AccountRepository).getDuoAccount(pkey)
                                    if (account != null) {
                                        CommonUtils.launch(manager.scope, manager.ioContext, 0, TransactionAnswerHandler(answer, manager, account, null), 2)
                                    } else {
                                        manager.logError("Could not answer notification because no account found for pkey ${answer.pkey}")
                                    }
                                }
                            }
                            7 -> {
                                // Ordinal 7 turns a reported crash event and its trace into a
                                // developer analytics issue with both values in its details map.
                                val analyticsJson = message.payload!!
                                val analytics = managerGson.fromJson(WearableAnalytics::class.java, analyticsJson) as WearableAnalytics
                                manager.logError("Received ${analytics.crashingEvent} from Wrist Companion")
                                val details = mapOf(
                                    "event" to analytics.crashingEvent,
                                    "trace" to analytics.crashingTrace
                                )
                                val issue = DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, null, details)
                                (manager.exceptionManager as AnalyticsLogger).logIssue(issue)
                            }
                            8 -> {
                                // Ordinal 8 logs the parsed device info through its toString and
                                // then passes it to statusState.
                                val infoJson = message.payload!!
                                val info = managerGson.fromJson(WearableDeviceInfo::class.java, infoJson) as WearableDeviceInfo
                                manager.logEvent(info.toString())
                                manager.statusState.k(info)
                            }
                            else -> manager.logError("Unhandled message type: ${message.type}")
                        }
                    }

                    "[HANDHELD] Message: $text"
                    Analytics.debug()
                }
            }
            16 -> {
                val dataHolder = payload as DataHolder
                dataHolder.e

                // The finally block closes the data holder whether or not the listener check
                // throws.
                try {
                    (target as ListenerHolder).listener!!
                } finally {
                    dataHolder.close()
                }
            }
            15 -> {
                val holder = payload as ListenerHolder
                val dataHolder = (target as zzhf).b
                dataHolder.e

                // Gives the same guarantee as opcode 16, written out by hand. A close failure
                // during an exception is attached as suppressed, so the original error is still
                // the one thrown.
                try {
                    holder.listener!!
                } catch (e: Throwable) {
                    try {
                        dataHolder.close()
                    } catch (suppressed: Throwable) {
                        e.addSuppressed(suppressed)
                    }
                    throw e
                }
                dataHolder.close()
            }
            14 -> {
                val callback = payload as zzbj
                val holder = target as ListenerHolder
                callback.O(holder.listener)
                (payload as zzbj).O(holder.listener.binding)
            }
            13 -> {
                // only checks that a listener is registered
                (target as ListenerHolder).listener!!
            }
            12 -> {
                // only checks that a listener is registered
                (target as ListenerHolder).listener!!
            }
            11 -> {
                // only checks that a listener is registered
                (target as ListenerHolder).listener!!
            }
            10 -> {
                // only checks that a listener is registered
                (target as ListenerHolder).listener!!
            }
            // Runs the Callable and stores its value in the completion. Exceptions are stored as
            // they are, while other throwables such as Errors are wrapped in RuntimeException
            // first.
            9 -> try {
                (payload as TaskCompletion).setResult((target as Callable<*>).call())
            } catch (e: Exception) {
                (payload as TaskCompletion).setException(e)
            } catch (e: Throwable) {
                (payload as TaskCompletion).setException(RuntimeException(e))
            }

            8 -> {
                // Transforms the finished task into another completion, then subscribes the relay
                // to that completion's outcome.
                val relay = target as CallbackRelay

                // A FailureException is unwrapped when its cause is an Exception; otherwise the
                // wrapper itself is reported. Cancellation goes to onCanceled rather than
                // onFailure. Every failure path returns before any listener is attached.
                val next: TaskCompletion = try {
                    (relay.delegate as TaskTransform).transform((payload as TaskHandle).result())
                } catch (e: FailureException) {
                    if (e.cause is Exception) {
                        relay.onFailure(e.cause as Exception)
                        return
                    }

                    relay.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    relay.onCanceled()
                    return
                } catch (e: Exception) {
                    relay.onFailure(e)
                    return
                }

                val executor = TaskCallbacks.directExecutor
                // Success, failure and cancellation of the next completion all route back to the
                // same relay.
                next.addSuccessListener(executor, relay)
                next.addFailureListener(executor, relay)
                next.addCancelListener(executor, relay)
            }
            // Opcodes 7, 6 and 5 read the listener and call it while holding the delegate's
            // monitor. A null listener skips the call.
            7 -> synchronized((target as CallbackRelay).delegate) {
                val listener = (target as CallbackRelay).listener as TaskResultListener?
                if (listener != null) {
                    listener.onSuccess((payload as TaskHandle).result())
                }
            }
            6 -> synchronized((target as CallbackRelay).delegate) {
                val listener = (target as CallbackRelay).listener as TaskFailureListener?
                if (listener != null) {
                    val exception = (payload as TaskHandle).exception()
                    // A failed handle must carry an exception; checkNotNull enforces this before
                    // onFailure is called.
                    CommonUtils.checkNotNull(exception)
                    listener.onFailure(exception)
                }
            }
            5 -> synchronized((target as CallbackRelay).delegate) {
                val listener = (target as CallbackRelay).listener as TaskCompleteListener?
                if (listener != null) {
                    listener.onComplete(payload as TaskHandle)
                }
            }
            4 -> {
                // The continuation returns another task handle, and the relay subscribes to it
                // rather than completing directly.
                val relay = target as TaskRelay

                // Failure handling matches opcode 8, but errors go straight to the relay's
                // completion and there is no separate cancellation case.
                val next: TaskHandle? = try {
                    relay.continuation.apply(payload as TaskHandle) as TaskHandle?
                } catch (e: FailureException) {
                    if (e.cause is Exception) {
                        relay.completion.setException(e.cause as Exception)
                        return
                    }

                    relay.completion.setException(e)
                    return
                } catch (e: Exception) {
                    relay.completion.setException(e)
                    return
                }

                if (next == null) {
                    // A null handle from the continuation counts as a failure, reported to the
                    // relay as a NullPointerException.
                    relay.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = TaskCallbacks.directExecutor
                    next.addSuccessListener(executor, relay)
                    next.addFailureListener(executor, relay)
                    next.addCancelListener(executor, relay)
                }
            }
            // A canceled source cancels the completion without running the continuation. Otherwise
            // the continuation's plain return value, including null, becomes the result.
            3 -> if ((payload as TaskCompletion).canceled) {
                (target as TaskRelay).completion.setCanceled()
            } else {
                val value: Any? = try {
                    (target as TaskRelay).continuation.apply(payload as TaskHandle)
                } catch (e: FailureException) {
                    if (e.cause is Exception) {
                        (target as TaskRelay).completion.setException(e.cause as Exception)
                        return
                    }

                    (target as TaskRelay).completion.setException(e)
                    return
                } catch (e: Exception) {
                    (target as TaskRelay).completion.setException(e)
                    return
                }

                (target as TaskRelay).completion.setResult(value)
            }
            2 -> {
                // Builds each core component, initializes it and stores it on the core in a fixed
                // order, all on the worker thread. The core is marked initialized only after that,
                // and started last.
                val core = target as MeasurementCore
                core.scheduler().checkOnWorkerThread()
                core.connectionTracker = ConnectionTracker(core)
                val store = InstanceIdResultImpl(core)
                store.initialize()
                core.instanceIdStore = store
                val config = core.config()
                val host = core.host
                // The core's host must be present before it is copied into config; checkNotNull
                // throws if it is missing.
                CommonUtils.checkNotNull(host)
                config.host = host
                val preferences = MeasurementPreferences(core)
                preferences.initialize()
                core.preferences = preferences
                val uploadQueue = UploadQueue(core)
                uploadQueue.initialize()
                core.uploadQueue = uploadQueue
                val uploadRegistry = UploadRegistry(core)
                uploadRegistry.initialize()
                core.uploadRegistry = uploadRegistry
                val uploadTracker = UploadTracker(core)
                uploadTracker.initialize()
                core.uploadTracker = uploadTracker
                core.valueParser = ValueParser(core)
                // A mismatch between initialized and expected components is only logged as a
                // warning, and startup carries on.
                if (core.initializedComponents != core.expectedComponents) {
                    core.logger().warn.logValues("Not all upload components initialized", core.initializedComponents, core.expectedComponents)
                }

                // The flag is set before requireInitialized and prepare run, so from this point
                // checks of it see the core as ready.
                core.initialized = true
                core.scheduler().checkOnWorkerThread()
                val instanceIdStore = core.instanceIdStore
                MeasurementCore.requireInitialized(instanceIdStore)
                instanceIdStore.prepare()
                // First-open time is written only while it still reads 0. For example, a stored 0
                // becomes the current epoch milliseconds, while any nonzero value is kept on later
                // starts.
                if (core.preferences.firstOpenTime.get() == 0L) {
                    val firstOpenTime = core.preferences.firstOpenTime
                    // the clock is the system clock
                    core.clock() as DefaultClock
                    firstOpenTime.set(System.currentTimeMillis())
                }

                // start() runs only after every component above is in place and the flag is set.
                core.start()
            }
            1 -> {
                (payload as MeasurementCore).ensureInitialized()
                // Runs on the worker thread, so the lazily created list and the append need no
                // further locking in this branch. processPendingTasks then runs with the new task
                // at the end of the list.
                val core = payload as MeasurementCore
                val task = target as Runnable
                core.scheduler().checkOnWorkerThread()
                if (core.pendingTasks == null) {
                    core.pendingTasks = ArrayList()
                }

                core.pendingTasks.add(task)
                (payload as MeasurementCore).processPendingTasks()
            }
            0 -> {
                // Handles the service disconnecting. The service is cleared, logged and
                // reconnected only while one is still held, so a repeated disconnect does nothing.
                val client = (target as MeasurementServiceConnection).client
                val componentName = payload as ComponentName
                client.checkOnWorkerThread()
                if (client.service != null) {
                    client.service = null
                    client.logger().verbose.logValue(componentName, "Disconnected from device MeasurementService")
                    client.checkOnWorkerThread()
                    client.reconnect()
                }
            }
            else -> (payload as Continuation<Any?>).intercepted().resumeWith(Result.failure(target as Exception))
        }
    }

    /**
     * Only opcode 18 gets a custom string, and every other opcode uses the default Object string.
     */
    override fun toString(): String {
        when (opcode) {
            18 -> {
                val helper = r_2(DispatchRunnable::class.java.simpleName, 0)
                val callback = target as TriggerRegistrationCallback
                // A ValueHolder carrying the callback is linked onto the helper's chain and made
                // its new tail, so the callback is included when the helper renders the string.
                val holder = ValueHolder(null)
                (helper.f as ValueHolder).next = holder
                helper.f = holder
                holder.value = callback
                return helper.toString()
            }
        }

        return super.toString()
    }
}

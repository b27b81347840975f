/*
 * Runs many unrelated suspending tasks through one two-argument function object: the integer id
 * picks which task a given instance performs, and capturedValue holds the object that task reads
 * and updates. A caller first uses invoke, or create followed by invokeSuspend, to get a fresh
 * copy bound to a completion continuation, and then runs its first step. invokeSuspend works in
 * steps. Label 0 means the task has not started. Before each call that may suspend, the task
 * stores 1 or 2 in label, so the next invokeSuspend resumes right after that call. Any other label
 * value fails with the "resume before invoke" illegal-state error. Each step returns one of three
 * things: a final value, Unit, or the COROUTINE_SUSPENDED marker, which tells the caller the task
 * has paused.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Magnifier

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import com.welsarix.duomobile.ui.main.V4MainActivity
import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment
import com.google.android.gms.common.Feature
import com.google.firebase.messaging.FirebaseMessaging

import java.util.UUID

import kotlin.coroutines.Continuation

/**
 * Suspend lambda shared by several call sites: [id] picks the body that runs,
 * [capturedValue] holds the captured receiver and [label] is the resume state.
 */
class MultiStepSuspendLambda : SuspendLambdaBase, TwoArgFunction {
    /**
     * Set once by a constructor and never changed afterwards. create, invoke and invokeSuspend all
     * branch on it. Values 0 through 28 each have their own branch. create maps any other id to
     * 29, and invokeSuspend runs id 29, and any other unlisted id, through its final else branch.
     */
    val id: Int
    /**
     * Each branch of create casts this to the type its task expects, so a mismatched object fails
     * there with a ClassCastException. Body 10 is the exception to this: it stores the Scope
     * passed to create here, and it writes the scope back before each suspension so that a resumed
     * step can read it again.
     */
    var capturedValue: Any? = null
    /**
     * For bodies 0 through 6 and 8 through 29 this is the resume point, starting at 0 in each copy
     * that create makes. Body 7 never treats it as a state. For body 7 it only carries the page
     * index through to scrollTo.
     */
    var label: Int = 0

    /**
     * Used only for body 10. No receiver is captured here; create fills capturedValue from its
     * value argument right after construction.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        id = 10
    }

    /**
     * Used for every body except 7 and 10. It always passes an arity of 2 to the base class, and
     * the label starts at 0.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        capturedValue = captured
    }

    // For body 7 the label starts out holding the page index that is passed on.
    constructor(tracker: PageState, label: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        id = 7
        capturedValue = tracker
        this.label = label
    }

    /**
     * Builds a fresh instance for each run so that each run starts with its own label of 0. Body 7
     * is different: it copies its label across, because that label is the page index. The value
     * argument is read only by body 10; every other body ignores it and reuses the captured
     * receiver.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (id) {
            0 -> return MultiStepSuspendLambda(capturedValue as BrowserReturnAwaiter, completion, 0)
            1 -> return MultiStepSuspendLambda(capturedValue as StatusWatcher, completion, 1)
            2 -> return MultiStepSuspendLambda(capturedValue as DataRefresher, completion, 2)
            3 -> return MultiStepSuspendLambda(capturedValue as AdvertisingSession, completion, 3)
            4 -> return MultiStepSuspendLambda(capturedValue as AccountStore, completion, 4)
            5 -> return MultiStepSuspendLambda(capturedValue as AccountRepository, completion, 5)
            6 -> return MultiStepSuspendLambda(capturedValue as IndexedCallback, completion, 6)
            7 -> return MultiStepSuspendLambda(capturedValue as PageState, label, completion)
            8 -> return MultiStepSuspendLambda(capturedValue as MagnifierController, completion, 8)
            9 -> return MultiStepSuspendLambda(capturedValue as Loader, completion, 9)
            // Body 10 binds the scope it will run in as its captured value. Its loop can therefore
            // check that scope's activity on every frame.
            10 -> {
                val lambda = MultiStepSuspendLambda(2, completion)
                lambda.capturedValue = value
                return lambda
            }
            11 -> return MultiStepSuspendLambda(capturedValue as SignalConsumer, completion, 11)
            12 -> return MultiStepSuspendLambda(capturedValue as QueueReader, completion, 12)
            13 -> return MultiStepSuspendLambda(capturedValue as RefreshController, completion, 13)
            14 -> return MultiStepSuspendLambda(capturedValue as NotiContainerInactiveFragment, completion, 14)
            15 -> return MultiStepSuspendLambda(capturedValue as ConfigObserver, completion, 15)
            16 -> return MultiStepSuspendLambda(capturedValue as com.jalrador.sdk2.inquiry.permissions.state.n, completion, 16)
            17 -> return MultiStepSuspendLambda(capturedValue as IntegrityChecker, completion, 17)
            18 -> return MultiStepSuspendLambda(capturedValue as IntegrityTokenSource, completion, 18)
            19 -> return MultiStepSuspendLambda(capturedValue as Debouncer, completion, 19)
            20 -> return MultiStepSuspendLambda(capturedValue as ConnectionMonitor, completion, 20)
            21 -> return MultiStepSuspendLambda(capturedValue as PushTokenFetcher, completion, 21)
            22 -> return MultiStepSuspendLambda(capturedValue as PushRegistration, completion, 22)
            23 -> return MultiStepSuspendLambda(capturedValue as EnrollmentFlow, completion, 23)
            24 -> return MultiStepSuspendLambda(capturedValue as SecurityAlertViewModel, completion, 24)
            25 -> return MultiStepSuspendLambda(capturedValue as SessionScreen, completion, 25)
            26 -> return MultiStepSuspendLambda(capturedValue as DeviceScreenModel, completion, 26)
            27 -> return MultiStepSuspendLambda(capturedValue as PendingRequest, completion, 27)
            28 -> return MultiStepSuspendLambda(capturedValue as StateWatcher, completion, 28)
            else -> return MultiStepSuspendLambda(capturedValue as com.jalrador.sdk2.inquiry.selfie.h0, completion, 29)
        }
    }

    /**
     * The casts of arg1 and arg2 are unchecked; a caller that passes the wrong types fails with a
     * ClassCastException when create runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Returned as is for bodies 1, 8, 16, 25 and 28. None of those bodies reaches a normal
        // return from invokeSuspend.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = Unit
        // arg1 is the coroutine scope and arg2 is the completion. Each branch creates a fresh copy
        // and starts it with Unit as the first result. The else branch hands back whatever the
        // first step produced: a value, Unit, or the suspension marker.
        return when (id) {
            // These bodies never complete normally, so the caller always sees a suspension.
            1, 8, 16, 25, 28 -> {
                (create(arg1 as Scope, arg2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
                suspended
            }
            // Body 7 receives a ChannelScope rather than a Scope. It runs scrollTo in a single
            // step, and the caller gets Unit back no matter what.
            7 -> {
                (create(arg1 as ChannelScope, arg2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
                unit
            }
            else -> (create(arg1 as Scope, arg2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * The casts inside the bodies are unchecked, so a receiver of the wrong type fails with a
     * ClassCastException at the point where it is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Every body checks its results against this marker to decide between pausing and carrying
        // on synchronously.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (id) {
            // Body 0 opens launcher.url with a VIEW intent. It then waits until a ReturnListener,
            // registered with LifecycleMonitor, resumes the waiter. The value that arrives on
            // resume is discarded, and the body finishes with Unit.
            0 -> {
                val launcher = capturedValue as BrowserReturnAwaiter
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(launcher.url))
                    intent.addFlags(0x10000000)
                    launcher.context.startActivity(intent)
                    // Set before the waiter is built around this continuation, so that any
                    // resumption reaches the state-1 branch and not the start.
                    label = 1
                    val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                    waiter.initCancellation()
                    val listener = ReturnListener(waiter)
                    // The listener is registered first and the remover is attached second. If the
                    // wait is cancelled, this order takes the listener out of LifecycleMonitor
                    // again.
                    LifecycleMonitor.instance.listeners.add(listener)
                    waiter.onCancel(ListenerRemover(listener, 10))
                    // If the waiter has already been resumed, the outcome is the value itself and
                    // the body returns Unit without suspending.
                    val outcome = waiter.getResultOrSuspend()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 1 hands watcher.stream to a CollectingLambda. On resume with label 1, the body
            // turns the result into an exception and throws it, so the only way this body ends
            // after collecting starts is with that throw.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw FailureUnwrapper.exceptionOf(result)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val watcher = capturedValue as StatusWatcher
                val stream = watcher.stream
                val collector = CollectingLambda(watcher, 23)
                label = 1
                // The return value of collect is not checked; this step reports a suspension in
                // every case.
                stream.collect(collector, this)
                return suspended
            }
            // Body 2 reads the SyncService through syncService.value and runs sync once. The value
            // sync returns is dropped, and only a failure is passed on, through throwOnFailure.
            2 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The cast fails with a ClassCastException if syncService.value holds anything
                    // other than a SyncService.
                    val service = (capturedValue as DataRefresher).syncService.value as SyncService
                    label = 1
                    if (service.sync(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 3 starts advertising using a callback built around the waiter. Whatever value
            // resumes the waiter becomes this body's result. It arrives either directly from
            // getResultOrSuspend or later in the state-1 branch.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val session = capturedValue as AdvertisingSession
                label = 1
                val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                waiter.initCancellation()
                // The callback is stored on the session before startAdvertising is called, so it
                // is already in place when advertising begins.
                val callback = session.callbackFactory.invoke(waiter) as AdvertiseResultCallback
                session.callback = callback
                session.leAdvertiser.startAdvertising(session.settings, session.data, callback)
                return waiter.getResultOrSuspend()
            }
            // Body 4 runs SuspendBlock on store.ioDispatcher. Only the state-0 throwOnFailure sits
            // outside the try. So a failure that comes back on resume at label 1 is caught, logged
            // and reported as ERROR_SAVING_ACCOUNTS_TO_DISK, and the body still ends with Unit.
            4 -> {
                val store = capturedValue as AccountStore
                val state = label
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultSupport.throwOnFailure(result)
                }
                try {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    label = 1
                    // Any exception thrown from runIn during the first step is also caught below,
                    // so the caller gets Unit and not the exception.
                    val outcome = ContextSwitch.runIn(store.ioDispatcher, SuspendBlock(store, null, 13), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: Exception) {
                    LogStub.error()
                    val analytics = store.analytics
                    val event = IssueEvent(DevAnalyticsIssue.ERROR_SAVING_ACCOUNTS_TO_DISK, e)
                    (analytics as AnalyticsClient).report(event)
                    return Unit
                }
            }
            // Body 5 takes a snapshot of repository.accounts and wraps it as a flow. Each account
            // is then collected through a CallbackBinding that carries the repository. Because the
            // body works from a snapshot, accounts added while it runs are not part of this pass.
            5 -> {
                val repository = capturedValue as AccountRepository
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val accounts = repository.accounts.snapshot() as Iterable<*>
                    val flow = FlowAdapter(accounts, 2)
                    label = 1
                    val binding = CallbackBinding(EmptyHandler.INSTANCE, 17, repository)
                    if (flow.collect(CollectorAdapter(binding, 18), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 6 animates the target's AnimatedValue to 0f using the spec built on the next
            // lines. Once the animation returns, whether directly or on resume, the body finishes
            // with Unit.
            6 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val animated = (capturedValue as IndexedCallback).target as AnimatedValue
                    val start = 0.0f
                    val spec = AnimationSpecs.create(1, 0.5f)
                    label = 1
                    if (Animations.animateTo(animated, start, spec, true, null, this, 8) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // There is no label check here, because the label is the page index and not a resume
            // point. For example, a copy built with label 3 scrolls to page 3 and then returns
            // Unit.
            7 -> {
                ResultSupport.throwOnFailure(result)
                (capturedValue as PageState).scrollTo(label)
                return Unit
            }
            // Body 8 keeps the magnifier up to date. Label 1 means it is waiting on updateSignal,
            // and label 2 means it is waiting for a frame. It has no normal return: it either
            // returns the suspension marker or throws.
            8 -> {
                val controller = capturedValue as MagnifierController
                val state = label
                // A resume at label 1 goes straight to the loop. A resume at label 2 first applies
                // the update for the frame it was waiting on, and then waits on the signal before
                // entering the loop.
                run {
                    if (state != 0) {
                        if (state == 1) {
                            ResultSupport.throwOnFailure(result)
                            return@run
                        }
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultSupport.throwOnFailure(result)
                        val holder = controller.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                    }
                    val signal = controller.updateSignal
                    if (signal != null) {
                        label = 1
                        if (SignalChannel.receive(signal, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Refresh the magnifier on every frame and on every update signal.
                while (true) {
                    // The frame wait is skipped while no magnifier is held, so frames are not
                    // requested when there is nothing to update.
                    if (controller.magnifierHolder != null) {
                        val callback = IdLambda(21)
                        label = 2
                        // A suspension exits the loop and the body returns the marker. The next
                        // frame callback then re-enters through the label-2 branch.
                        if (FrameClockLookup.from(context).awaitFrame(FrameCallbackWrapper(1, callback), this) === suspended) {
                            break
                        }
                        val holder = controller.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    }
                    val signal = controller.updateSignal
                    if (signal != null) {
                        label = 1
                        if (SignalChannel.receive(signal, this) === suspended) {
                            break
                        }
                    }
                }
                // This return is reached only by the breaks inside the loop, and each of those
                // breaks follows a suspension.
                return suspended
            }
            // Body 9 returns whatever source.load produces as its own result. The value comes
            // either directly or on resume with label 1.
            9 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val source = (capturedValue as Loader).source
                label = 1
                return source.load(this)
            }
            // Body 10 waits for one frame after another for as long as the scope's context stays
            // active. For example, if the scope is cancelled while a frame wait is pending, the
            // next check of isActive fails and the body returns Unit.
            10 -> {
                val state = label
                val scope: Scope
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = capturedValue as Scope
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = capturedValue as Scope
                }
                // The scope is read back from capturedValue on resume, so the check always uses
                // the scope the lambda was created with.
                while (ContextChecks.isActive(scope.scopeContext())) {
                    val callback = IdLambda(21)
                    capturedValue = scope
                    label = 1
                    if (FrameClockLookup.from(context).awaitFrame(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 11 runs a ReceiveBlock on the consumer's signal inside ScopeRunner. The block's
            // value, given directly or on resume, is the body's result.
            11 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val signal = (capturedValue as SignalConsumer).signal
                label = 1
                return ScopeRunner.run(ReceiveBlock(signal, null, 10), this)
            }
            // Body 12 waits on the queue with Long.MAX_VALUE as the limit passed to awaitFor. The
            // value awaitFor produces is returned unchanged.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val queue = (capturedValue as QueueReader).queue
                label = 1
                return queue.awaitFor(Long.MAX_VALUE, this)
            }
            // Body 13 posts an EventLambda to controller.events only after refresh has completed.
            // If refresh fails, throwOnFailure throws on resume and no event is posted.
            13 -> {
                val controller = capturedValue as RefreshController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val refresher = controller.refresher
                    label = 1
                    if (refresher.refresh(this) === suspended) {
                        return suspended
                    }
                }
                controller.events.post(EventLambda(21))
                return Unit
            }
            // Body 14 waits for the first alert type from the alert view model's flow. It forwards
            // that alert to the host activity.
            14 -> {
                val fragment = capturedValue as NotiContainerInactiveFragment
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val alerts = (fragment.alertViewModel.value as AlertViewModel).alertFlow
                    label = 1
                    outcome = alerts.awaitFirst(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val alertType = outcome as InactiveAlertType
                val host = fragment.hostActivity()
                // If the host is not a MainHost, the alert is read and then dropped, and the body
                // still returns Unit.
                val mainHost = if (host is MainHost) host else null
                if (mainHost != null) {
                    val activity = mainHost as V4MainActivity
                    activity.dispatchAlert(AlertAction(alertType, 1, activity))
                    // Only this one alert type also posts a ScreenCommand to the main view model.
                    // Every alert type is dispatched to the activity first.
                    if (alertType == InactiveAlertType.INLINE_AUTH_RETURN_TO_APP_MESSAGE) {
                        val model = activity.mainViewModel()
                        model.commands.post(ScreenCommand(0))
                    }
                }
                return Unit
            }
            // Body 15 builds a chain on the observer's state stream: a TransformFlow with a
            // FilterLambda, wrapped in a FlowAdapter. It collects that chain into a
            // CollectingLambda bound to the observer. When collection returns, the body returns
            // Unit.
            15 -> {
                val observer = capturedValue as ConfigObserver
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val stream = observer.source.stateStream()
                    val filter = FilterLambda(3, null, 1)
                    val transformed = TransformFlow(stream, filter, null, 19)
                    val flow = FlowAdapter(transformed, 7)
                    val collector = CollectingLambda(observer, 26)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 16 has the same shape as body 1, applied to the captured value and a
            // CollectingLambda. A resume at label 1 turns the result into an exception and throws
            // it.
            16 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw FailureUnwrapper.exceptionOf(result)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val permissionState = capturedValue as com.jalrador.sdk2.inquiry.permissions.state.n
                val stream = permissionState.a
                val collector = CollectingLambda(permissionState, 28)
                label = 1
                stream.collect(collector, this)
                return suspended
            }
            // Body 17 writes the outcome of the client call to checker.available. A missing client
            // sets false. An exception thrown while making the call, or carried by the resume
            // result, also sets false. So does a result that cannot be cast to Boolean?. For
            // example, a resume carrying true sets the flag to true.
            17 -> {
                val checker = capturedValue as IntegrityChecker
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } catch (e: Exception) {
                        LogStub.warning()
                        checker.available.value = false
                        return Unit
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val client = checker.client
                    // With no client, the flag is set to false at once and nothing is called.
                    if (client == null) {
                        checker.available.value = false
                        return Unit
                    }
                    try {
                        val builder = TaskCallBuilder.builder()
                        builder.runner = ClientCall(client)
                        builder.features = arrayOf<Feature>(FeatureSet.requiredFeature)
                        builder.methodKey = 5411
                        val task = client.execute(0, builder.build())
                        label = 1
                        // label is set to 1 before the await, so a later resume delivers the
                        // task's value through the state-1 branch.
                        outcome = TaskAwait.await(task, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        LogStub.warning()
                        checker.available.value = false
                        return Unit
                    }
                }
                // If this cast throws, the exception is caught here and swallowed, and the flag is
                // then set to false just below.
                try {
                    val available = outcome as Boolean?
                    checker.available.value = available
                    return Unit
                } catch (e: Exception) {
                }
                LogStub.warning()
                checker.available.value = false
                return Unit
            }
            // Body 18 returns null at once if the state is already a ReadyState. Otherwise it
            // waits, with a timeout, for the first token provider to appear. It then requests a
            // token through that provider and returns the value that resumes the waiter; on resume
            // at label 2 that value is returned as is.
            18 -> {
                val source = capturedValue as IntegrityTokenSource
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultSupport.throwOnFailure(result)
                            return result
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    // This returns null, not a token, when the source is already ready.
                    if (source.state.value is ReadyState) {
                        return null
                    }
                    val stateStream = source.state
                    val mapper = StateMapper(stateStream, 5)
                    // The state stream is mapped and then limited by this timeout. The catching
                    // wrapper that follows handles failures in that chain, and firstOrNull takes
                    // the first value or null.
                    val timeout = IntegrityTokenSource.timeout
                    val timed = TimeoutFlow(timeout, mapper, null)
                    val adapted = FlowAdapter(timed, 1)
                    val handler = CatchLambda(3, null, 2)
                    val catching = CatchingFlow(adapted, handler, 3)
                    val flow = FlowAdapter(catching, 6)
                    label = 1
                    outcome = FlowTerminal.firstOrNull(flow, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // If no provider arrives, for example because the flow ended without one, the body
                // returns null and no request is made.
                val tokenProvider = outcome as TokenProviderHandle? ?: return null
                // label is set before the waiter wraps this continuation, so a resumption through
                // the task listeners lands in the state-2 branch.
                label = 2
                val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                waiter.initCancellation()
                @Suppress("UNUSED_VARIABLE")
                val requestType = ExpressRequestDefaults.requestType
                val optOut = VerdictOptOut.defaultValue
                // A null default opt-out fails through Nulls.fail before any request is built.
                if (optOut == null) {
                    Nulls.fail("Null verdictOptOut")
                    return null
                }
                // A new random UUID string is used as the request hash on each call.
                val requestHash = UUID.randomUUID().toString()
                val request = TokenRequest(requestHash, optOut)
                val service = tokenProvider.service
                val projectNumber = tokenProvider.projectNumber
                val args = arrayOfNulls<Any>(1)
                val sessionId = tokenProvider.sessionId
                val impl = service.impl
                args[0] = sessionId
                impl.logger.info("requestExpressIntegrityToken(%s)", args)
                val taskSource = TaskSource()
                val requestTask = TokenRequestTask(impl, taskSource, request, projectNumber, sessionId, taskSource)
                val connection = impl.connection
                val connectionTask = ConnectionTask(connection, taskSource, taskSource, requestTask)
                // The request runs from a task posted on the connection's handler. The task
                // created here completes the shared TaskSource.
                connection.handler().post(connectionTask)
                val resume = ResumeOnSuccess(waiter, 1)
                val listener = SuccessListener(resume, 22)
                val task = taskSource.task
                // A successful task resumes the waiter through ResumeOnSuccess on the immediate
                // executor. The completion listener also receives the source and the waiter.
                task.addSuccessListener(TaskExecutors.immediate, listener)
                task.addCompletionListener(IndexedCallback(source, 19, waiter))
                return waiter.getResultOrSuspend()
            }
            // Body 19 waits delayMillis and then posts null to debouncer.trigger. If the resume
            // result carries a failure, throwOnFailure throws and nothing is posted.
            19 -> {
                val debouncer = capturedValue as Debouncer
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val delay = debouncer.delayMillis
                    label = 1
                    if (Delays.delayFor(delay, this) === suspended) {
                        return suspended
                    }
                }
                debouncer.trigger.post(null)
                return Unit
            }
            // Body 20 waits for the shared ConnectionMonitor timeout before it checks the
            // monitor's current status.
            20 -> {
                val monitor = capturedValue as ConnectionMonitor
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val timeout = ConnectionMonitor.timeout
                    label = 1
                    if (Delays.delayDuration(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // Still connecting once the timeout has passed: report the timeout.
                if (monitor.status.flow.value is ConnectingState) {
                    ConnectionMonitor.setState(monitor, TimedOutState.INSTANCE)
                }
                return Unit
            }
            // Body 21 submits a TokenTask to the messaging executor. It returns the completed
            // task's value, either directly from await or on resume with label 1.
            21 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val fetcher = capturedValue as PushTokenFetcher
                val messaging: FirebaseMessaging = fetcher.messaging
                val taskSource = TaskSource()
                messaging.f.execute(TokenTask(messaging, 9, taskSource))
                val task = taskSource.task
                label = 1
                return TaskAwait.await(task, this)
            }
            // Body 22 starts collecting the push service's events through a CollectingLambda bound
            // to the registration, and then reports a suspension. It returns Unit only when it is
            // resumed at label 1.
            22 -> {
                val registration = capturedValue as PushRegistration
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The cast fails with a ClassCastException if pushService is not a
                    // PushServiceImpl.
                    val events = (registration.pushService as PushServiceImpl).events
                    val collector = CollectingLambda(registration, 29)
                    label = 1
                    events.collect(CollectorAdapter(collector, 16), this)
                    return suspended
                }
                return Unit
            }
            // Body 23 runs in two steps. If checkEligible returns false, the body posts
            // EnrollmentEvent(1) and stops. If it returns true, label moves to 2 and proceed runs,
            // and its value is dropped.
            23 -> {
                val flow = capturedValue as EnrollmentFlow
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultSupport.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    label = 1
                    outcome = EnrollmentFlow.checkEligible(flow, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The cast expects a non-null Boolean; a null outcome would fail here.
                if (!(outcome as Boolean)) {
                    flow.events.post(EnrollmentEvent(1))
                    return Unit
                }
                label = 2
                if (EnrollmentFlow.proceed(flow, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            // Body 24 fetches the alert by userContext and alertId. A success stores the alert and
            // posts an AlertEvent. A failure maps the error to a NavigatableErrorMessage and posts
            // an ErrorEvent. Any other kind of Outcome falls through to Unreachable.fail.
            24 -> {
                val viewModel = capturedValue as SecurityAlertViewModel
                val events = viewModel.events
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val alertSource = viewModel.alertSource
                    val userContext = viewModel.userContext()
                    val alertId = viewModel.alertId
                    label = 1
                    outcome = (alertSource as AccountRepository).fetchSecurityAlert(userContext, alertId, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as Outcome
                if (response is OutcomeSuccess) {
                    val alert = response.value as SecurityAlertInfo
                    // pendingAlert is set only when cyraRenType is present and cleared to
                    // null otherwise; the alert event is posted in both cases.
                    var info: SecurityAlertInfo? = null
                    if (alert.cyraRenType != null) {
                        info = alert
                    }
                    viewModel.pendingAlert = info
                    events.post(AlertEvent(alert, 22, viewModel))
                    return Unit
                }
                if (response is OutcomeFailure) {
                    val error = response.error
                    LogStub.error()
                    val message: NavigatableErrorMessage = viewModel.errorMapper.map(error)
                    events.post(ErrorEvent(message, 1))
                    return Unit
                }
                Unreachable.fail()
                return null
            }
            // Body 25 collects the store's updates into a ForwardingCollector. If collect
            // finishes, whether directly or on resume, the body reaches Unreachable.notReached, so
            // it is never expected to complete normally.
            25 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val screen = capturedValue as SessionScreen
                    val updates = screen.store.updates
                    val collector = ForwardingCollector(screen, 1)
                    label = 1
                    if (updates.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unreachable.notReached()
                return null
            }
            // Body 26 runs DeviceScreenModel.refresh once. Whether refresh returns directly or the
            // body resumes later, the outcome is discarded and the body returns Unit.
            26 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val model = capturedValue as DeviceScreenModel
                    label = 1
                    if (DeviceScreenModel.refresh(model, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 27 runs runPrimary or runFallback, depending on isPrimary. It catches any
            // Throwable, both from the call and from the resume result, and never rethrows it.
            // Instead it resumes request.continuation with either the outcome or the failure, and
            // returns Unit itself.
            27 -> {
                val request = capturedValue as PendingRequest
                val continuation = request.continuation
                val state = label
                var outcome: Any? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        // label is set inside the try, so even an exception thrown during a
                        // synchronous call leaves the state at 1. The failure is still delivered
                        // to the waiting continuation.
                        label = 1
                        outcome = if (request.isPrimary()) {
                            request.runPrimary(this)
                        } else {
                            request.runFallback(this)
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Hand the outcome to the waiting continuation, on its dispatcher when it has one.
                if (failure != null) {
                    // When a dispatcher is found, the failure is delivered as a CompletedFailure.
                    // The resume mode is 4 when the delegate is a DispatchedWrapper with that same
                    // dispatcher; otherwise it is the continuation's own resumeMode. Without a
                    // dispatcher, the failure goes through plain resumeWith.
                    val dispatcher = continuation.resumeContext.lookup(Dispatcher.key) as Dispatcher?
                    if (dispatcher != null) {
                        val delegate = continuation.delegate
                        val wrapper = if (delegate is DispatchedWrapper) delegate else null
                        continuation.resumeWithState(
                            CompletedFailure(failure, false),
                            if (wrapper?.dispatcher === dispatcher) 4 else continuation.resumeMode,
                            null
                        )
                        return Unit
                    }
                    (continuation as Continuation<Any?>).resumeWith(Result.failure(failure))
                    return Unit
                }
                // On success, the outcome goes through resumeOnDispatcher when the context has a
                // dispatcher, and through plain resumeWith otherwise.
                val dispatcher = continuation.resumeContext.lookup(Dispatcher.key) as Dispatcher?
                if (dispatcher != null) {
                    continuation.resumeOnDispatcher(dispatcher, outcome)
                } else {
                    (continuation as Continuation<Any?>).resumeWith(Result.success(outcome))
                }
                return Unit
            }
            // Body 28 has the same shape as body 1, using the watcher's stream and a
            // ForwardingCollector. A resume at label 1 throws the exception carried by the result.
            28 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw FailureUnwrapper.exceptionOf(result)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultSupport.throwOnFailure(result)
                val watcher = capturedValue as StateWatcher
                val stream = watcher.stream
                val collector = ForwardingCollector(watcher, 3)
                label = 1
                stream.collect(collector, this)
                return suspended
            }
            else -> {
                // This branch handles id 29 and any unlisted id. It passes the Context read from
                // the captured value to SelfieCameraCache.warmUp. Once warm-up completes, either
                // directly or on resume, it returns Unit.
                val selfie = capturedValue as com.jalrador.sdk2.inquiry.selfie.h0
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val cameraCache = SelfieCameraCache.INSTANCE
                    val appContext: Context = selfie.a
                    label = 1
                    if (cameraCache.warmUp(appContext, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

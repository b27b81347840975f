/*
 * Runs many unrelated short suspending jobs through one class: blockId picks the body, captured
 * holds the object that body works on, and label records which suspension point a resumed run
 * continues from. invoke builds a fresh machine through create, then drives its invokeSuspend with
 * Unit; each later resumption re-enters invokeSuspend with the outcome of the call that suspended.
 * Every body first passes that outcome through ResultKt.throwOnFailure, sets label before the
 * suspending call it guards, and returns CoroutineSingletons.COROUTINE_SUSPENDED when that call
 * suspends. The file-level suppression lets the code reach members Kotlin would otherwise report
 * as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.restore.DuoBackupAgent
import java.io.FileNotFoundException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Each blockId from 0 to 28 selects its own body, and any other id falls to the final else body,
 * so there are thirty bodies in all. Each body casts captured to a different type. An object that
 * does not match its id fails with ClassCastException when create or invokeSuspend runs.
 * completion2 is the continuation resumed when a body finishes. Block 0 builds machines with a
 * null completion and hands them to CoroutineLauncher.launch.
 */
class SuspendStateMachine(val captured: Any?, completion2: Continuation<*>?, val blockId: Int) :
    ViewModelRef(2, completion2), SuspendFunction2 {

    /**
     * Resume point. It is 0 on the first entry and 1 after the first suspending call. Blocks 8 and
     * 27 also use 2, after their second suspending call. Any other value reaches the chosen body's
     * illegal-state branch. Each body writes label before its suspending call, so a resumption
     * enters the branch that follows that call instead of repeating it.
     */
    var label = 0;

    /**
     * result is Unit on the first entry from invoke. On a resumption it carries the value or
     * failure of the call that suspended. r1 stays null and is what the illegal-state branches
     * return if DebugLog.illegalState returns normally.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var r1: Any? = null
        when (blockId) {
            0 -> {
                // Waits for analytics.buildJob to finish. When flushAfterBuild is set, it then
                // starts a separate flush for every Destination plugin.
                val analytics = captured as Analytics;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        // On the first entry result is Unit, so this passes. A failed result is
                        // rethrown before any work starts.
                        ResultKt.throwOnFailure(result)
                        val buildJob: Job = analytics.buildJob;
                        // label becomes 1 before join. A resumption therefore continues in branch
                        // 1 and goes on to the flush check without joining again.
                        this.label = 1;
                        // join suspends only while the build job is still running. If the job has
                        // already finished, the call returns at once and execution falls through
                        // to the flush check with label already 1.
                        if (buildJob.join(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        // A label other than 0 or 1 means the machine was resumed in a state this
                        // body never sets. Every body reports that case through
                        // DebugLog.illegalState with the same message.
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                // Walks the mediators in timeline.plugins and launches one block-1 machine per
                // Destination. Each destination then flushes on its own analytics scope and
                // dispatcher. Plugins of other types are skipped. The launches do not suspend, so
                // this body completes with Unit right after scheduling them. For example, two
                // mediators holding three destinations in total give three launches.
                if (analytics.configuration.flushAfterBuild) {
                    val timeline: Timeline = analytics.timeline;
                    for (entry in (timeline.plugins as Map<*, *>).entries) {
                        val mediator = entry.value as Mediator;
                        // The loop runs while holding the list's monitor. Code that also
                        // synchronizes on mediator.plugins therefore cannot change the list
                        // mid-iteration.
                        synchronized(mediator.plugins) {
                            for (plugin in mediator.plugins as ArrayList<*>) {
                                val destination: Destination? = plugin as? Destination;
                                if (destination == null) {
                                    continue
                                }
                                // Each launched machine gets the destination as captured, blockId
                                // 1 and a null completion. It runs independently of this body,
                                // which does not wait for it.
                                CoroutineLauncher.launch(
                                    destination.analytics.scope,
                                    destination.analytics.dispatcher,
                                    null,
                                    SuspendStateMachine(destination, null, 1),
                                    2
                                );
                            }
                        }
                    }
                }
                return Unit;
            }
            // Flushes the destination's identify interceptor. Only after that flush completes does
            // it post a PipelineMessage into the destination's pipeline channel.
            1 -> {
                val destination: Destination = captured as Destination;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val identifyInterceptor = destination.identifyInterceptor
                        this.label = 1
                        // label is 1 before flush, so a suspended flush resumes in branch 1 and
                        // reaches the channel post exactly once.
                        if (identifyInterceptor.flush(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                // offer adds the message without suspending, and its Boolean result is ignored.
                // The body ends with Unit whether or not the channel accepted the message.
                destination.pipeline.channel.offer(PipelineMessage(2, null));
                return Unit
            }
            // Runs a TaskLambda built from the captured task inside the task's own
            // CoroutineContext through withContext. It finishes with Unit once that lambda
            // returns.
            2 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val task: ContextTask = captured as ContextTask;
                        // task.context is cast to CoroutineContext. withContext merges it into the
                        // caller's context, so elements such as its dispatcher apply while the
                        // lambda runs.
                        val lifecycleCoroutineScope = task.context as CoroutineContext
                        val repeatOnLifecycleUtils: TaskLambda =
                            TaskLambda(task, null, 1)
                        this.label = 1
                        if (CoroutineLauncher.withContext(
                                lifecycleCoroutineScope,
                                repeatOnLifecycleUtils,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit
            }
            // Collects observer.state.holder.flow with a Collector bound to the observer.
            3 -> {
                var r2: Any? = r1;
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result);
                        val observer: StatusObserver = captured as StatusObserver;
                        val eventBus: FlowHolder = observer.state.holder;
                        val circleInviteSlideCloser: Collector =
                            Collector(observer, 1);
                        this.label = 1;
                        // The value returned by collect is not inspected. The body reports
                        // suspension right after starting collect, and a later resumption with
                        // label 1 finishes the body with Unit.
                        eventBus.flow.collect(circleInviteSlideCloser, this);
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit;
            }
            // Combines observer.source with KeySelector(19) in a DistinctFlow and pairs that with
            // a Collector for the observer in a PairLambda. It then starts the lambda undispatched
            // inside a ScopeCoroutine.
            4 -> {
                val observer = captured as FilteredObserver;
                var r2: Any = Unit
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val eventingService: Flow = observer.source
                        val event = KeySelector(19)
                        val group = DistinctFlow(event, eventingService, null)
                        val userInputValidation = Collector(observer, 2)
                        this.label = 1
                        val gmaVariantContracts = PairLambda(
                            group,
                            userInputValidation,
                            null,
                            17
                        )
                        // The ScopeCoroutine takes this machine's context and this machine as its
                        // continuation. A suspension of the started lambda is therefore reported
                        // straight out of this body.
                        val repeatOnLifecycleUtils =
                            ScopeCoroutine(context, this)
                        // Starting undispatched runs the lambda at once on the current thread, up
                        // to its first suspension, instead of scheduling it on a dispatcher.
                        if (Undispatched.startUndispatched(
                                repeatOnLifecycleUtils,
                                true,
                                repeatOnLifecycleUtils,
                                gmaVariantContracts
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r1;
                    }
                }
                // Normal completion returns Unit held in r2. The illegal-state branch of this body
                // returns r1, which is null.
                return r2;
            }
            // Waits 5000 ms, five seconds. Then, if the owner, an ActivityTracker, reports itself
            // inactive, it cancels the canceller's job. If the owner is active, the job keeps
            // running and the field is left as it is.
            5 -> {
                val canceller = captured as IdleCanceller;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // Suspending for five seconds gives the owner that long to become active
                        // again before the check below runs.
                        if (DelayUtilsKt.delay(5000L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                // After cancelling, the job field is set to null so it no longer refers to the
                // cancelled job. A job that is already null skips cancel through the safe call,
                // and the field stays null.
                if (!(canceller.owner as ActivityTracker).isActive()) {
                    val job: Job? = canceller.job as JobImpl?
                    job?.cancel(null)
                    canceller.job = null;
                }
                return Unit;
            }
            // Starts the captured DeferredJob, waits for it with join, and wraps the value join
            // yields in PageResultSuccess.
            6 -> {
                val deferredJob: Job = captured as DeferredJob;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // start begins a job that has not started yet. By the kotlinx Job contract
                        // it has no effect on a job that is already running or finished, so join
                        // below never waits on an unstarted job.
                        deferredJob.start()
                        this.label = 1;
                        // When join completes without suspending, its return value is used
                        // directly. After a suspension, the same value arrives as result in branch
                        // 1. Either way r2 holds it for PageResultSuccess.
                        r2 = deferredJob.join(this);
                        if (r2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                        r2 = result
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return PageResultSuccess(r2)
            }
            // Collects the events of the observer's EventSource. They pass through a
            // TransformLambda step, combined with the source in a PairLambda and wrapped in a
            // FlowAdapter, and each emission goes to a Collector bound to the observer.
            7 -> {
                var r2: Any? = r1
                val observer = captured as EventObserver;
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result);
                        val contractEvents: Flow =
                            (observer.source as EventSource).events
                        val eventId2: TransformLambda = TransformLambda(3, null, 0)
                        val requestCheckStatus: FlowAdapter = FlowAdapter(
                            PairLambda(contractEvents, eventId2, null, 19),
                            7
                        )
                        val emitter: Collector = Collector(observer, 4)
                        this.label = 1;
                        // The body finishes with Unit only when the adapted flow completes. Until
                        // then it stays suspended in collect with label 1.
                        if (requestCheckStatus.collect(emitter, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit;
            }
            // Waits five seconds, then runs a TaskLambda for the captured DelayedSync on
            // Dispatchers2.dispatcher. This body has two suspension points: label 1 after the
            // delay and label 2 after withContext.
            8 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        if (DelayUtilsKt.delay(5000L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    // Resumption after withContext. The task has already run, so the body ends
                    // with Unit instead of running it again.
                    2 -> {
                        ResultKt.throwOnFailure(result)

                        return Unit;
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }

                // The task lambda is built only after the delay, from captured. Locals from branch
                // 0 do not survive a suspension, because invokeSuspend is entered afresh on each
                // resumption.
                val DashboardContentKt: TaskLambda =
                    TaskLambda(captured as DelayedSync, null, 5)
                // label becomes 2 before withContext. A resumption from that call then lands in
                // branch 2 and does not restart the delay or the task.
                this.label = 2
                if (CoroutineLauncher.withContext(
                        Dispatchers2.dispatcher,
                        DashboardContentKt,
                        this) == CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return Unit;
            }
            // Has the same pipeline shape as block 7, applied to observer.ticker.flow() with
            // TransformLambda(3, null, 1) as the step. A TickCollector for the observer receives
            // each item, and the body ends with Unit if the ticker flow completes.
            9 -> {
                var r2: Any? = r1
                val observer = captured as TickerObserver;
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val tickerFlow: Flow = observer.ticker.flow()
                        val eventId: TransformLambda = TransformLambda(3, null, 1)
                        val requestCheckStatus: FlowAdapter = FlowAdapter(
                            PairLambda(tickerFlow, eventId, null, 19),
                            7
                        )
                        val emitter: TickCollector = TickCollector(observer)
                        this.label = 1
                        if (requestCheckStatus.collect(emitter, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit;
            }
            // Loads the message through MessageViewModel.loadMessage. When a string comes back, it
            // posts that string as a MessageEvent and then calls onMessageLoaded.
            10 -> {
                val viewModel = captured as MessageViewModel;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1;
                        // loadMessage receives the view model explicitly and this machine as
                        // continuation. An immediate value lands in r2 here, and a delayed one
                        // arrives as result in branch 1.
                        r2 = MessageViewModel.loadMessage(viewModel, this)
                        if (r2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                        r2 = result
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                // The ResultBox value is either a Failure or the payload. A Failure becomes null,
                // so nothing is posted. For example, a value of "Hello" posts
                // MessageEvent("Hello") and then calls onMessageLoaded. A null box or a failure
                // leaves events untouched, and onMessageLoaded is not called.
                val resultBox: ResultBox? = r2 as ResultBox?
                if (resultBox != null) {
                    val b = resultBox.value
                    r2 = b
                    if (b is Failure) {
                        r2 = null
                    }
                    val str: String? = r2 as String?
                    if (str != null) {
                        viewModel.events.postValue(MessageEvent(str))
                        viewModel.onMessageLoaded();
                    }
                }
                return Unit
            }
            // Runs the captured SuspendAction and returns whatever it produces. The value comes
            // either directly from invoke or as the resumed result in branch 1, so the caller sees
            // the action's own return value rather than Unit.
            11 -> {
                var r2: Any? = null
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val action = captured as SuspendAction;
                        this.label = 1;
                        r2 = action.invoke(this)
                        if (r2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                        r2 = result
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                    }
                }
                return r2
            }
            // Runs a CoroutineWorker's doWork and completes the worker's future with the Result.
            // If an error is thrown, it completes the future with that error instead.
            12 -> {
                val coroutineWorker: CoroutineWorker = captured as CoroutineWorker;
                var r2: Any? = r1
                if (this.label != 0 && this.label != 1) {
                    DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                    return r2;
                }
                // Only the first entry checks result outside the try. On a resumption the check
                // happens inside the try, so a failure delivered from doWork completes the future
                // exceptionally instead of escaping this body.
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result)
                }
                try {
                    // label becomes 1 before doWork runs. A suspended doWork therefore resumes in
                    // the else branch, which takes its outcome from result.
                    if (this.label == 0) {
                        this.label = 1;
                        // Calls the suspending doWork with this state machine as its continuation.
                        @Suppress("UNCHECKED_CAST")
                        r2 = (CoroutineWorker::doWork as (CoroutineWorker, Continuation<Any?>) -> Any?)
                            .invoke(coroutineWorker, this)
                        if (r2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        r2 = result
                    }
                    // The cast expects a ListenableWorker.Result. A value of another type throws
                    // ClassCastException, which the catch below hands to setException like any
                    // other error.
                    coroutineWorker.future.set(r2 as ListenableWorker.Result)
                } catch (error: Throwable) {
                    coroutineWorker.future.setException(error);
                }
                // The body always returns Unit. The worker's outcome travels only through the
                // future, not through this return value.
                return Unit
            }
            // Records startup properties on the telemetry object, then collects account changes
            // from the repository dao.
            13 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val startup: StartupTelemetry = captured as StartupTelemetry;
                        val telemetry: Telemetry = startup.telemetry as Telemetry;
                        val installId: MutableValue =
                            (startup.installIdStore as InstallIdStore).installId
                        // The install id is generated only when none is stored. A null value gets
                        // a fresh random UUID string, which is written back, and later runs that
                        // find the stored value reuse it. Every such run therefore reports the
                        // same app_install_id.
                        var randomUUID: String? = installId.value as String?
                        if (randomUUID == null) {
                            randomUUID = UUID.randomUUID().toString()
                            installId.value = randomUUID
                        }
                        // Both locals read telemetry.properties. All three properties below are
                        // set through them.
                        val eventingService: PropertyStore = telemetry.properties
                        val properties: PropertyStore = telemetry.properties
                        eventingService.set("app_install_id", randomUUID)
                        // isWorkProfile() is stored in its string form, "true" or "false".
                        properties.set("in_work_profile", (startup.workProfile as WorkProfileDetector).isWorkProfile().toString())
                        val contextHolder = startup.contextHolder as ContextHolder
                        // A check result of 0 records "true" for play_services_available. Any
                        // other code records "false".
                        properties.set(
                            "play_services_available",
                            (ServicesAvailability.instance.check(
                                contextHolder.context,
                                ServicesVersion.required
                            ) == 0).toString()
                        )
                        // Collection starts only after all three properties are set. They are
                        // therefore in place before the first account change reaches the
                        // Collector.
                        val onActivityResult: FlowAdapter =
                            (startup.accountRepository as AccountRepositoryImpl).dao.changes
                        val delegate: Collector = Collector(startup, 7)
                        this.label = 1
                        if (onActivityResult.collect(delegate, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit;
            }
            // Tracks a save, writes the selected color to the account when it differs, and then
            // always posts ScreenAction(17) to actions.
            14 -> {
                var r2: Any? = r1
                val viewModel: ColorPickerViewModel = captured as ColorPickerViewModel;
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val load = viewModel.tracker
                        load.track(viewModel, "save", EmptyProperties.INSTANCE)
                        // Both the account and the selected color must be non-null. If either is
                        // missing, no update runs, and the body goes straight to posting the
                        // screen action.
                        val account: Account? = viewModel.account.value as Account?
                        if (account != null) {
                            val colorOption: ColorOption? = viewModel.selectedColor.value as ColorOption?
                            if (colorOption != null) {
                                val intValue: Int = colorOption.color
                                val accountRepository: AccountRepository = viewModel.accountRepository
                                // label is set before the color comparison. If no write is needed,
                                // nothing suspends and execution falls through to the post with
                                // label 1.
                                this.label = 1;
                                val updateRequest: AccountRepositoryImpl = accountRepository as AccountRepositoryImpl
                                val value: Int? = account.color
                                // The repository write runs only on a change. A stored color of
                                // null, or for example a stored 3 against a selected 7, sets the
                                // color and runs ColorUpdateLambda on the repository dispatcher. A
                                // stored 7 against a selected 7 skips the write.
                                if (value == null || intValue != value) {
                                    // The in-memory account gets the new color before the switch
                                    // to the repository dispatcher. It already shows that color
                                    // while ColorUpdateLambda runs.
                                    account.setColor(intValue)

                                    val event7: Any? = CoroutineLauncher.withContext(
                                        updateRequest.dispatcher,
                                        ColorUpdateLambda(
                                            updateRequest,
                                            account,
                                            intValue,
                                            null
                                        ),
                                        this
                                    )
                                    if (event7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                        return CoroutineSingletons.COROUTINE_SUSPENDED
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }

                }
                // This point is reached on every path out of branches 0 and 1, so the screen
                // action is posted whether or not a write happened.
                val identifier: ScreenAction = ScreenAction(17)
                viewModel.actions.postValue(identifier)
                return Unit;
            }
            // Collects the observer's store flow with a RefCollector. Three ObjectRef holders,
            // created empty for each run, are handed to that collector together with the observer.
            15 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val first = ObjectRef()
                        val second = ObjectRef()
                        val third = ObjectRef()
                        val observer: ListObserver = captured as ListObserver;
                        val function3Adapter: CharacteristicsCollector = observer.store.flow
                        val hornInfo1: RefCollector = RefCollector(
                            first,
                            second,
                            third,
                            observer,
                            2
                        )
                        this.label = 1;
                        // The value collect returns is not inspected. The body reports suspension
                        // at once, and a resumption with label 1 ends it with Unit.
                        function3Adapter.collect(hornInfo1, this)
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
                return Unit;
            }
            // Collects observer.flow with a Collector bound to the observer. It treats a
            // resumption in branch 1 as an error and throws instead of finishing.
            16 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val observer: FlowObserver = captured as FlowObserver;
                        val selectScope: Flow =
                            observer.flow
                        val circleInviteSlideCloser: Collector =
                            Collector(observer, 9)
                        this.label = 1;
                        selectScope.collect(circleInviteSlideCloser, this)
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    1 -> {
                        // This body has no normal completion. Any resumption after collect throws
                        // the exception built by ResumeErrors.unexpectedResume from the resumed
                        // result.
                        throw ResumeErrors.unexpectedResume(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return r2;
                    }
                }
            }
            // Reads the backup agent's restorer from its holder and awaits restore. It completes
            // with Unit once restore finishes.
            17 -> {
                var r2: Any? = r1

                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val duoBackupAgent: DuoBackupAgent = captured as DuoBackupAgent;
                        // The holder's value is cast to BackupRestorer on each first entry, so it
                        // must already be set when this body starts.
                        val restorer = duoBackupAgent.restorer.value as BackupRestorer;
                        this.label = 1
                        if (restorer.restore(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2;
                    }
                }

                return Unit
            }
            // Updates the account repository with this device's id on the repository dispatcher.
            // If accounts exist afterwards, it posts a StartupEvent carrying the current startup
            // state.
            18 -> {
                val application: DuoMobileApplication = captured as DuoMobileApplication;
                var r2: Any? = r1;
                when (this.label) {

                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val accountRepository: AccountRepository = application.getComponent().graph.accountRepository()
                        val deviceId: String =
                            application.getComponent().deviceInfo().getId()
                        this.label = 1
                        val updateRequest: AccountRepositoryImpl =
                            accountRepository as AccountRepositoryImpl;

                        // PairLambda receives the repository and device id. Running it through
                        // withContext on updateRequest.dispatcher keeps that work off the calling
                        // context.
                        if (CoroutineLauncher.withContext(
                                updateRequest.dispatcher,
                                PairLambda(
                                    updateRequest,
                                    deviceId,
                                    null,
                                    28
                                ), this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2;
                    }

                }

                // The repository is fetched again from the component graph instead of reusing the
                // branch-0 local. Locals do not survive a suspension here, and only captured,
                // label and blockId persist on the machine. When no accounts exist, nothing is
                // posted.
                if ((application.getComponent().graph.accountRepository() as AccountRepositoryImpl).hasAccounts()) {
                    val value: StartupState =
                        application.getComponent().graph.settings().store.state.value as StartupState
                    application.getComponent().graph.eventBus().post(StartupEvent(value))
                }
                return Unit
            }
            // Logs a name change when the edited name differs from the initial one, tracks a save,
            // and writes the name to the repository if it changed. It then posts settings state
            // that includes whether notifications are permitted.
            19 -> {
                val viewModel: AccountSettingsViewModel = captured as AccountSettingsViewModel;
                var r2: Any? = r1
                when (this.label) {

                    0 -> {
                        ResultKt.throwOnFailure(result)
                        if (viewModel.initialName != viewModel.name) {
                            viewModel.eventLog.log(SettingsEvent.NAME_CHANGED)
                        }
                        viewModel.tracker.track(viewModel, "save", EmptyProperties.INSTANCE)
                        val value: AccountRepository = viewModel.accountRepository
                        val settings: Account = viewModel.account
                        val name: String? = viewModel.name
                        this.label = 1
                        val updateRequest: AccountRepositoryImpl = value as AccountRepositoryImpl
                        // Only a changed name triggers the repository write. For example, a stored
                        // "Work" and an edited "Home" sets settings.name and runs
                        // AccountUpdateLambda on the dispatcher. Equal names skip straight to the
                        // permission check, and a null name differs from any non-null stored name.
                        if (name != settings.name) {
                            settings.name = name

                            val event: Any? = CoroutineLauncher.withContext(
                                updateRequest.dispatcher,
                                AccountUpdateLambda(
                                    updateRequest,
                                    settings,
                                    name,
                                    null,
                                    6
                                ), this
                            )
                            if (event == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }

                }

                // The permission check runs on every path, after any write finishes. bool is true
                // only when the checker's result, converted from Number to Int, equals 0.
                val bool: Boolean =
                    (viewModel.permissionChecker.invoke(
                        viewModel.context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) as Number).toInt() == 0
                viewModel.state.postValue(SettingsState(viewModel, bool))

                return Unit
            }
            // Flushes the analytics event storage. A FileNotFoundException from that flush becomes
            // a warning on the analytics logger.
            20 -> {
                val fileEventStorage: Analytics = (captured as EventPipeline).analytics;
                var r2: Any? = r1
                // The try wraps both the first call and the resumption branch. A
                // FileNotFoundException delivered as a resumed failure, through throwOnFailure, is
                // caught the same way as one thrown directly.
                try {
                    when (this.label) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            val logFile: EventStorage = fileEventStorage.storage()
                            this.label = 1;
                            if (logFile.flush(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED;
                            }
                        }
                        1 -> {
                            ResultKt.throwOnFailure(result);
                        }
                        else -> {
                            DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine");
                            return r2;
                        }
                    }

                } catch (e: FileNotFoundException) {
                    // When the exception has a message, it is logged as a warning and the body
                    // ends with Unit. When it has no message, the body returns r2, which is null,
                    // without logging.
                    val message = e.message ?: return r2

                    fileEventStorage.logger.warn("Event storage file not found: ${message}")

                }

                return Unit
            }
            // Waits twice the handler's retry delay, then clears the paused flag so requests are
            // sent again. It logs a debug line when a logger is set. For example, a
            // retryDelayMillis of 1500 gives a 3000 ms pause.
            21 -> {
                val handler: ResponseHandler = captured as ResponseHandler;

                var r2: Any? = r1;

                when (this.label) {

                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1;
                        if (DelayUtilsKt.delay(
                                handler.retryDelayMillis * 2L,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }

                }

                // paused is cleared only after the full wait. If the delay fails, throwOnFailure
                // in branch 1 throws and the flag keeps its value.
                handler.state.paused = false
                val debugCallback: DebugCallback? = handler.logger
                if (debugCallback != null) {
                    debugCallback.debug("Enable sending requests again.")
                }
                return Unit
            }
            // Awaits the captured PendingWork through WorkAwaiter.await. It finishes with Unit,
            // and the awaited value is not used.
            22 -> {
                var r2: Any? = r1
                when (this.label) {

                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val pendingWork: PendingWork = captured as PendingWork;
                        this.label = 1;
                        if (WorkAwaiter.await(
                                pendingWork,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }

                }

                return Unit
            }
            // Runs the captured PendingTask through TaskRunner.run with null as the second
            // argument. It finishes with Unit once that call completes.
            23 -> {
                var r2: Any? = r1
                when (this.label) {

                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val pendingTask: PendingTask = captured as PendingTask;
                        this.label = 1
                        if (TaskRunner.run(pendingTask, null, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }

                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }

                return Unit
            }
            // Collects account changes from the repository dao with a Collector bound to the
            // observer. It finishes with Unit only when that collection completes.
            24 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val observer: AccountObserver = captured as AccountObserver;
                        val onExpandedChanged: FlowAdapter =
                            (observer.accountRepository as AccountRepositoryImpl).dao.changes
                        val eventId2: Collector = Collector(observer, 14)
                        this.label = 1
                        if (onExpandedChanged.collect(
                                eventId2,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result);
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }

                return Unit
            }
            // Collects observer.flow with a Collector bound to the observer. Like block 16, it has
            // no normal completion, and a resumption throws.
            25 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val observer: StateObserver = captured as StateObserver;
                        val selectScope: Flow =
                            observer.flow
                        val eventId: Collector =
                            Collector(observer, 16)
                        this.label = 1
                        selectScope.collect(eventId, this)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        throw ResumeErrors.unexpectedResume(result)
                    }

                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }
            }
            // Awaits ContextInitializer.INSTANCE.initialize for a Context read from the captured
            // object. It finishes with Unit once initialization completes.
            26 -> {
                val owner: com.jalrador.sdk2.inquiry.governmentid.w =
                    captured as com.jalrador.sdk2.inquiry.governmentid.w;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val initializer: ContextInitializer = ContextInitializer.INSTANCE
                        val context: Context = owner.a
                        this.label = 1
                        if (initializer.initialize(
                                context,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }

                return Unit
            }
            // This body has two suspension points: label 1 after the interval delay and label 2
            // after interceptor.flush. For example, with flushIntervalMillis at 30000, calls at 0
            // s, 10 s and 20 s all share the single flush that runs at 30 s.
            27 -> {
                val interceptor: IdentifyInterceptor = captured as IdentifyInterceptor;
                val eventingService: AtomicBoolean =
                    interceptor.scheduled
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // This flag keeps at most one delayed flush pending per interceptor. It is
                        // raised atomically before the delay, so calls arriving during the wait
                        // return at once without scheduling another delay.
                        if (!eventingService.compareAndSet(false, true)) {
                            return Unit
                        }
                        this.label = 1;
                        if (DelayUtilsKt.delay(
                                interceptor.configuration.flushIntervalMillis,
                                this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    // Branch 2 clears the flag after a flush that suspended, and a flush that
                    // returns at once clears it below. Either way, a completed flush leaves the
                    // flag false, so the next call can schedule again.
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        eventingService.getAndSet(false)
                        return Unit
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }

                // The flush runs only after the full interval has elapsed. label becomes 2 first,
                // so a suspended flush resumes in branch 2 rather than waiting again.
                this.label = 2
                if (interceptor.flush(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                eventingService.getAndSet(false)
                return Unit
            }
            // Collects the source holder's CharacteristicsCollector flow through collectAll with a
            // Collector bound to the observer. Like blocks 16 and 25, it reports suspension at
            // once and treats any resumption as unexpected.
            28 -> {
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val EmailProvidersKt: SourceObserver = captured as SourceObserver;
                        val characteristics: CharacteristicsCollector =
                            (EmailProvidersKt.source as SourceHolder).flow
                        val jsonRequest: Collector =
                            Collector(EmailProvidersKt, 18)
                        this.label = 1;
                        CharacteristicsCollector.collectAll(
                            characteristics,
                            jsonRequest,
                            this
                        )
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        throw ResumeErrors.unexpectedResume(result)
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }
            }
            else -> {
                // Handles every blockId not matched above. It collects a ComponentViewModel
                // reached through the captured object, wrapping a Collector bound to that object
                // in a CollectorWrapper together with a fresh ObjectRef. It finishes with Unit
                // once collection ends.
                val authenticationActivity: com.jalrador.sdk2.inquiry.internal.a = captured as com.jalrador.sdk2.inquiry.internal.a;
                var r2: Any? = r1
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val connectivityManager: ComponentViewModel =
                            authenticationActivity.l0().h
                        val assetLoader: Collector =
                            Collector(authenticationActivity, 19)
                        this.label = 1
                        val provider: ObjectRef = ObjectRef()

                        if (connectivityManager.collect(
                                CollectorWrapper(
                                    provider,
                                    8,
                                    assetLoader
                                ), this
                            ) == CoroutineSingletons.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        DebugLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return r2
                    }
                }
                return Unit
            }
        }

    }

    /**
     * Builds a fresh machine with the same blockId and captured object, the given completion and
     * label 0. obj is not used. Each branch casts captured to its block's type first, so a
     * mismatched object fails here before any body runs.
     */
    override fun create(obj: Any?, completion2: Continuation<*>): Continuation<*> {
        when (blockId) {
            0 -> {
                return SuspendStateMachine(captured as Analytics, completion2, blockId)
            }
            1 -> {
                return SuspendStateMachine(captured as Destination, completion2, blockId)
            }
            2 -> {
                return SuspendStateMachine(captured as ContextTask, completion2, blockId)
            }
            3 -> {
                return SuspendStateMachine(captured as StatusObserver, completion2, blockId)
            }
            4 -> {
                return SuspendStateMachine(captured as FilteredObserver, completion2, blockId)
            }
            5 -> {
                return SuspendStateMachine(captured as IdleCanceller, completion2, blockId)
            }
            6 -> {
                return SuspendStateMachine(captured as DeferredJob, completion2, blockId)
            }
            7 -> {
                return SuspendStateMachine(captured as EventObserver, completion2, blockId)
            }
            8 -> {
                return SuspendStateMachine(captured as DelayedSync, completion2, blockId)
            }
            9 -> {
                return SuspendStateMachine(captured as TickerObserver, completion2, blockId)
            }
            10 -> {
                return SuspendStateMachine(captured as MessageViewModel, completion2, blockId)
            }
            11 -> {
                return SuspendStateMachine(captured as SuspendAction, completion2, blockId)
            }
            12 -> {
                return SuspendStateMachine(captured as CoroutineWorker, completion2, blockId)
            }
            13 -> {
                return SuspendStateMachine(captured as StartupTelemetry, completion2, blockId)
            }
            14 -> {
                return SuspendStateMachine(captured as ColorPickerViewModel, completion2, blockId)
            }
            15 -> {
                return SuspendStateMachine(captured as ListObserver, completion2, blockId)
            }
            16 -> {
                return SuspendStateMachine(captured as FlowObserver, completion2, blockId)
            }
            17 -> {
                return SuspendStateMachine(captured as DuoBackupAgent, completion2, blockId)
            }
            18 -> {
                return SuspendStateMachine(captured as DuoMobileApplication, completion2, blockId)
            }
            19 -> {
                return SuspendStateMachine(captured as AccountSettingsViewModel, completion2, blockId)
            }
            20 -> {
                return SuspendStateMachine(captured as EventPipeline, completion2, blockId)
            }
            21 -> {
                return SuspendStateMachine(captured as ResponseHandler, completion2, blockId)
            }
            22 -> {
                return SuspendStateMachine(captured as PendingWork, completion2, blockId)
            }
            23 -> {
                return SuspendStateMachine(captured as PendingTask, completion2, blockId)
            }
            24 -> {
                return SuspendStateMachine(captured as AccountObserver, completion2, blockId)
            }
            25 -> {
                return SuspendStateMachine(captured as StateObserver, completion2, blockId)
            }
            26 -> {
                return SuspendStateMachine(
                    captured as com.jalrador.sdk2.inquiry.governmentid.w,
                    completion2,
                    blockId
                )
            }
            27 -> {
                return SuspendStateMachine(captured as IdentifyInterceptor, completion2, blockId)
            }
            28 -> {
                return SuspendStateMachine(captured as SourceObserver, completion2, blockId)
            }
            else -> {
                return SuspendStateMachine(
                    captured as com.jalrador.sdk2.inquiry.internal.a,
                    completion2,
                    blockId
                )
            }
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw. Each call creates a
     * new machine, so invoke never advances this instance's label. The new machine's first
     * invokeSuspend receives Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val machine = create(
            p1 as CoroutineScope,
            p2 as Continuation<*>
        ) as SuspendStateMachine
        // These blocks collect flows that never complete, so the call always reports suspension.
        return when (blockId) {
            16, 25, 28 -> {
                machine.invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> machine.invokeSuspend(Unit)
        }
    }
}

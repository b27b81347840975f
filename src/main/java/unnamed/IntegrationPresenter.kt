/*
 * Drives an integration screen from workflow state: a WorkflowRunner backed by the given state
 * store holds an IntegrationWorkflow.State, and the presenter exposes a view flow and a
 * side-effect flow built from it. Construction seeds a Starting state with OpenBrowser when none
 * was restored, wires a state listener, feeds it the current state once and then launches a
 * coroutine. setIntegrationPageHandler turns the input plus a Starting state into an
 * IntegrationView, running a browser step first when that action is pending.
 * setIntegrationPacketHandler maps incoming packets to side effects or a restart.
 */
package unnamed

import android.content.Context
import com.jalrador.sdk2.inquiry.integration.IntegrationView
import com.jalrador.sdk2.inquiry.integration.IntegrationWorkflow
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationEventData
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IntegrationPresenter(
    val inputFlow: MutableStateFlow<IntegrationWorkflow.Input>,
    stateStore: WorkflowStateStore,
    val context: Context,
    val navigationController: NavigationController,
    val workerFactory: IntegrationWorkerFactory,
    val tracker: TrackingEventsLogger,
) {

    val workflow: WorkflowRunner
    val sideEffect: MutableStateFlow<Any?>
    val view: MutableStateFlow<IntegrationView?>

    init {
        // A SupervisorJob keeps one failed child coroutine from cancelling this scope and its
        // other children.
        val scope = CoroutineScope(e92.a + SupervisorJob())
        workflow = WorkflowRunner(stateStore)
        sideEffect = MutableStateFlow(null)
        view = MutableStateFlow(null)
        // No restored state: start by opening the browser.
        if (workflow.state == null) {
            inputFlow.value
            workflow.state = IntegrationWorkflow.State.Starting(IntegrationWorkflow.PendingAction.OpenBrowser)
        }
        val stateListener = IntegrationPresenterCallback(this, 1)
        workflow.onStateChanged = stateListener
        // Called directly after registration so the restored or freshly seeded state is handled at
        // once, before any later change.
        stateListener.invoke(workflow.state)
        scope.launch(block = IntegrationPresenterCoroutine(this, 1))
    }

    /**
     * Only a Starting state is expected; any other state falls through to
     * ErrorCheckers.unreachable() at the end.
     */
    fun setIntegrationPageHandler(input: IntegrationWorkflow.Input, state: IntegrationWorkflow.State) {
        if (state is IntegrationWorkflow.State.Starting) {
            val pendingAction = state.a
            when (pendingAction) {
                is IntegrationWorkflow.PendingAction.OpenBrowser -> {
                    // Computed once and shared by the tracking event, the browser step and its
                    // result handler, so all three see the same answer.
                    val canOpenBrowser = BrowserSupport.isAvailable(context)
                    tracker.logIntegrationEvent(
                        IntegrationEventData(
                            IntegrationState.SHOWING_INTEGRATION,
                            input.e,
                            canOpenBrowser
                        )
                    )
                    // Precondition: workerFactory must be an IntegrationWorkerFactoryImpl,
                    // otherwise this cast throws ClassCastException.
                    val providers = (workerFactory as IntegrationWorkerFactoryImpl).providers
                    workflow.runStep(
                        IntegrationBrowserStep(
                            providers.contextProvider.get(),
                            providers.dependenciesProvider.get(),
                            input.e,
                            input.f,
                            canOpenBrowser,
                            input.g
                        ),
                        IntegrationBrowserResultHandler(this, input, canOpenBrowser)
                    )
                }
                // No pending action: no step runs, but the view below is still rebuilt.
                null -> {
                }
                else -> {
                    ErrorCheckers.unreachable()
                    return
                }
            }
            val canGoBack = input.h
            val page = input.m
            val isFinished = input.n
            val canGoForward = input.i
            // Exactly the negation of areToolbarButtonsEnabled below: with no pending action and
            // an unfinished page the indicator shows and the toolbar buttons are off; with
            // OpenBrowser pending it is the reverse.
            val showNavigationIndicator = pendingAction == null && !isFinished
            navigationController.update(canGoBack, canGoForward, showNavigationIndicator)
            val screen = IntegrationPageMapper.toUiScreen(page)
            val navigationState = navigationController.state
            val onBack = IntegrationPresenterAction(this, 0)
            val onForward = IntegrationPresenterAction(this, 1)
            val registry = HandlerRegistry(27)
            val componentName = page.d
            val pageHandler = IntegrationPresenterCallback(this, 0)
            // The page's handler is registered only under a non-null page.d; otherwise the built
            // map has no entry for it.
            if (componentName != null) {
                (registry.handlers as LinkedHashMap<String, Any?>).put(componentName, pageHandler)
            }
            val uiEventHandlers = registry.build()
            val areToolbarButtonsEnabled = pendingAction != null || isFinished
            this.view.value = IntegrationView(
                screen,
                navigationState,
                onBack,
                onForward,
                uiEventHandlers,
                areToolbarButtonsEnabled
            )
            return
        }
        ErrorCheckers.unreachable()
    }

    fun setIntegrationPacketHandler(packet: IntegrationPacket) {
        if (packet is LoadingPacket) {
            sideEffect.value = LoadingSideEffect
        } else if (packet is ErrorPacket) {
            sideEffect.value = ErrorSideEffect
        } else if (packet is RetryPacket) {
            // Retry only re-arms OpenBrowser while the workflow is already Starting; in any other
            // state it is ignored.
            if (workflow.state !is IntegrationWorkflow.State.Starting) {
                return
            }
            workflow.state = IntegrationWorkflow.State.Starting(IntegrationWorkflow.PendingAction.OpenBrowser)
        } else {
            // Any packet type besides Loading, Error and Retry is treated as unreachable.
            ErrorCheckers.unreachable()
        }
    }
}

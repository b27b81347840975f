/*
 * Runs an integration step as a workflow. initialState either restores a State parcelled into a
 * non-empty snapshot or starts with an OpenBrowser pending action, and snapshotState writes the
 * snapshot that initialState later decodes. While that action is pending, render logs an event,
 * builds a BrowserLauncher and runs it as a worker whose results go to a BrowserResultHandler.
 * Render then updates the navigation controller and reads its state back before it assembles the
 * IntegrationView. Input, State, PendingAction and Output are all Parcelable so they can travel in
 * snapshots and fragment arguments.
 */
package com.jalrador.sdk2.inquiry.integration

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationEventData
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationState
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import unnamed.ActionFirst
import unnamed.ActionSecond
import unnamed.ActionThird
import unnamed.BrowserLauncher
import unnamed.BrowserResultHandler
import unnamed.BrowserSupport
import unnamed.ButtonActionHandler
import unnamed.ComponentHandlerMap
import unnamed.HeightReporter
import unnamed.IntegrationAction
import unnamed.IntegrationComponent
import unnamed.IntegrationComponentImpl
import unnamed.NavigationController
import unnamed.ReferenceResolver
import unnamed.StateSnapshot
import unnamed.WorkflowBase
import unnamed.WorkflowRuntime
import unnamed.WorkflowUpdate
import unnamed.toScreen
import unnamed.toSnapshot

internal class IntegrationWorkflow(
    private val context: Context,
    private val navigator: NavigationController,
    private val component: IntegrationComponent,
    private val logger: TrackingEventsLogger
) : WorkflowBase<Input, State, Output, IntegrationView>() {
    override fun initialState(
        input: Input,
        snapshot: StateSnapshot?
    ): State {
        // Restore the state parcelled into a non-empty snapshot, if there is one
        val restored = snapshot?.bytes()
            ?.takeIf { it.size() > 0 }
            ?.let { bytes ->
                val parcel = Parcel.obtain()
                val byteArray = bytes.toByteArray()
                // unmarshall leaves the read position at the end of the copied bytes, so the
                // position has to be reset to 0 before reading, or nothing would be read.
                parcel.unmarshall(byteArray, 0, byteArray.size)
                parcel.setDataPosition(0)
                // readParcelable needs a class loader to create the stored State class, and here
                // it uses the loader of StateSnapshot.
                val parcelable = parcel.readParcelable<State>(StateSnapshot::class.java.classLoader)!!
                // The parcel is recycled only after the value has been read out of it.
                parcel.recycle()
                parcelable
            }
        // A null snapshot, or one with zero bytes, gives a fresh Starting state with OpenBrowser
        // pending.
        return restored ?: State.Starting(action = PendingAction.OpenBrowser)
    }

    override fun render(
        renderProps: Input,
        renderState: State,
        context: ReferenceResolver
    ): IntegrationView {
        val page = renderProps.page
        val runUntilCompleted = renderProps.runUntilCompleted
        return when (renderState) {
            is State.Starting -> {
                // hasCustomTab is true or false when the browser is launched in this render, and
                // null when no action is pending. Later steps use the null to tell those two cases
                // apart.
                val hasCustomTab = when (renderState.action) {
                    is PendingAction.OpenBrowser -> {
                        // The one check result is both logged and handed to the launcher, so the
                        // event and the launch agree.
                        val hasCustomTab = BrowserSupport.hasChromeCustomTabsImplementation(this.context)
                        logger.logIntegrationEvent(
                            IntegrationEventData(
                                state = IntegrationState.SHOWING_INTEGRATION,
                                providerId = renderProps.providerId,
                                chromeCustomTabsPresent = hasCustomTab
                            )
                        )

                        // The launcher's dependencies come from the component's providers, so the
                        // component must be an IntegrationComponentImpl, or this cast throws
                        // ClassCastException.
                        val providers = (component as IntegrationComponentImpl).browserLauncherProviders
                        val browserLauncher = BrowserLauncher(
                            providers.contextProvider.get(),
                            providers.coroutineLauncherProvider.get(),
                            renderProps.providerId,
                            renderProps.clientId,
                            hasCustomTab,
                            renderProps.providerBrowserType
                        )

                        // Runs the browser launcher until it reports a result back to this workflow
                        WorkflowRuntime.runningWorker(
                            context,
                            browserLauncher,
                            typeOf<BrowserLauncher>(),
                            "",
                            BrowserResultHandler(this, renderProps, hasCustomTab, renderState, 1)
                        )

                        hasCustomTab
                    }

                    // With no pending action, no event is logged and no worker runs.
                    null -> null
                }

                // The third flag is true only when no browser was launched and runUntilCompleted
                // is false. For example, a null action with runUntilCompleted false gives true,
                // and OpenBrowser always gives false.
                navigator.update(
                    renderProps.backStepEnabled,
                    renderProps.cancelButtonEnabled,
                    hasCustomTab == null && !runUntilCompleted
                )

                val screen = page.toScreen()
                // The state is read after update so the view carries the values just set.
                val navigationState = navigator.getState()
                val reportNavigationBarHeight = HeightReporter(this, context, 0)
                val reportContentHeight = HeightReporter(this, context, 1)

                // Handlers keyed by the name of the component that triggers them
                val componentHandlers = ComponentHandlerMap(27)
                // A handler is registered only when the page names an action button, and it is
                // keyed by that name.
                val buttonName = page.actionButtonName
                val buttonHandler = ButtonActionHandler(this, 4, context)
                if (buttonName != null) {
                    (componentHandlers.handlers as LinkedHashMap<String, Any>)[buttonName] = buttonHandler
                }

                // The last flag is the exact opposite of the third flag passed to
                // navigator.update: it is true whenever a browser was launched or
                // runUntilCompleted is set.
                return IntegrationView(
                    screen,
                    navigationState,
                    reportNavigationBarHeight,
                    reportContentHeight,
                    componentHandlers.build(),
                    hasCustomTab != null || runUntilCompleted
                )
            }
        }
    }

    override fun snapshotState(state: State): StateSnapshot = state.toSnapshot()

    /**
     * Each of the three known action types is turned into its own WorkflowUpdate and sent through
     * the action sink. Any other IntegrationAction throws NoWhenBranchMatchedException.
     */
    fun ReferenceResolver.handleAction(gc: IntegrationAction) {
        when (gc) {
            is ActionFirst -> baseContext.actionSink.send(
                WorkflowRuntime.action(this@IntegrationWorkflow, WorkflowUpdate(27))
            )

            is ActionSecond -> baseContext.actionSink.send(
                WorkflowRuntime.action(this@IntegrationWorkflow, WorkflowUpdate(28))
            )

            is ActionThird -> baseContext.actionSink.send(
                WorkflowRuntime.action(this@IntegrationWorkflow, WorkflowUpdate(29))
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Keep
    internal sealed class PendingAction : Parcelable {
        @Parcelize
        @Keep
        object OpenBrowser : PendingAction()
    }

    /**
     * Input holds everything render reads, and it is Parcelable so the fragment's arguments can
     * carry it.
     */
    @Parcelize
    @Keep
    internal data class Input(
        val providerId: String,
        val clientId: String,
        val providerBrowserType: NextStep.Integration.IntegrationStepBrowserType?,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val page: IntegrationPage,
        val runUntilCompleted: Boolean
    ) : Parcelable

    @Keep
    internal sealed class State : Parcelable {
        @Parcelize
        @Keep
        data class Starting(val action: PendingAction?) : State()
    }

    @Keep
    internal sealed class Output : Parcelable {
        @Parcelize
        @Keep
        data class ReportNavBarHeight(val height: Int) : Output()

        @Parcelize
        @Keep
        data class ReportContentHeight(val height: Int) : Output()

        @Parcelize
        @Keep
        object FinishCompletedPage : Output()
    }
}

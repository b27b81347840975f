/*
 * Serves as the callback for six unrelated lambdas, chosen by kind and fed by the captured target,
 * flag and argument, whose types depend on the kind. Kind 0 registers a listener on a host session
 * and returns a handle, kind 1 routes a Boolean to one of two callbacks, and kind 2 completes an
 * integration workflow. Kinds 3 and 4 fill semantics properties, and any other kind reacts to a
 * phase event by re-rendering or pushing a display state. The constructors only fix the parameter
 * order, so callers must pass the kind that matches the types they supply.
 */
package unnamed

import com.jalrador.sdk2.inquiry.integration.IntegrationWorkflow.Input
import com.jalrador.sdk2.inquiry.integration.IntegrationWorkflow.State
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationEventData
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationState
import com.jalrador.sdk2.inquiry.ui.UiState
import com.jalrador.sdk2.inquiry.workflows.WorkflowState

/** Shared one-argument callback; [kind] selects which behaviour [invoke] runs. */
class InquiryStateHandler : SingleArgFunction {
    /**
     * kind decides how target, argument and o are cast in invoke; a kind that does not match the
     * captured types fails with a ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val flag: Boolean
    @JvmField val argument: Any?

    constructor(target: Any?, flag: Boolean, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * Sets the same fields as the first constructor, with flag and target swapped in the parameter
     * list.
     */
    constructor(flag: Boolean, target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    /**
     * Fixes kind at 2 for the integration completion handler.
     */
    constructor(integrationPresenter: IntegrationPresenter, input: Input, flag: Boolean) {
        this.kind = 2
        this.target = integrationPresenter
        this.argument = input
        this.flag = flag
    }

    override fun invoke(o: Any?): Any? {
        var result: Any? = UnitResult.INSTANCE
        var displaying: UiState.Displaying? = null
        when (kind) {
            0 -> {
                val host = target as ListenerHost
                val list = argument as List<*>
                // The same listener object goes into the session's registry and into the returned
                // handle, which ties the handle to this registration.
                val listener = HostListener(flag, list, host)
                (host.session.listeners as ListenerRegistry).add(listener)
                return DisposeHandle(host, 2, listener)
            }
            1 -> {
                val callback = target as SingleArgFunction
                val fallback = argument as NoArgFunction
                // true passes the captured flag to callback; false calls fallback with no
                // arguments.
                if (o as Boolean) {
                    callback.invoke(flag)
                } else {
                    fallback.invoke()
                }
                return result
            }
            2 -> {
                val integrationPresenter = target as IntegrationPresenter
                val stateHolder = integrationPresenter.stateHolder
                val input = argument as Input
                val completion = o as IntegrationCompletion
                if (completion is IntegrationCompletion) {
                    val state: WorkflowState = stateHolder.currentState()
                    // A completion is acted on only while the workflow is in the Starting state;
                    // in any other state it is ignored.
                    if ((if (state is State.Starting) state else null) != null) {
                        // The COMPLETE event is logged before the state is reset, using input.e
                        // and the flag captured at construction.
                        integrationPresenter.trackingEventsLogger.logIntegrationEvent(
                            IntegrationEventData(IntegrationState.COMPLETE, input.e, flag)
                        )
                        stateHolder.updateState(State.Starting(null))
                        integrationPresenter.events.replace(null, IntegrationFinished.INSTANCE)
                    }
                } else {
                    Assertions.noWhenBranchMatched()
                    result = null
                }
                return result
            }
            3 -> {
                val scroller = target as PageScroller
                val scope = argument as CoroutineScope2
                val receiver = o as SemanticsReceiver
                // flag true adds page up and page down, and false adds page left and page right;
                // the last PageScrollAction argument gives the direction, 0 to 3 in that order.
                if (flag) {
                    val pageUp = PageScrollAction(scroller, scope, 0)
                    receiver.set(SemanticsActionKeys.pageUp, LabeledAction(null, pageUp))
                    val pageDown = PageScrollAction(scroller, scope, 1)
                    receiver.set(SemanticsActionKeys.pageDown, LabeledAction(null, pageDown))
                } else {
                    val pageLeft = PageScrollAction(scroller, scope, 2)
                    receiver.set(SemanticsActionKeys.pageLeft, LabeledAction(null, pageLeft))
                    val pageRight = PageScrollAction(scroller, scope, 3)
                    receiver.set(SemanticsActionKeys.pageRight, LabeledAction(null, pageRight))
                }
                return result
            }
            4 -> {
                val text = target as String?
                val otherText = argument as String?
                val receiver = o as SemanticsReceiver
                // flag true selects the text held in target and false the text in argument; either
                // may be null.
                SemanticsHelpers.setDescription(receiver, if (!flag) otherText else text)
                return result
            }
            else -> {
                val presenter = target as UiPresenter
                val stateHolder = presenter.stateHolder
                val state = argument as UiState
                val event = o as PhaseEvent
                // Branches on the phase ordinal: 0 re-renders the current state, 1 re-renders when
                // flag is set and otherwise pushes a copy of state, 2 always pushes that copy, and
                // any higher ordinal falls into the unmatched case.
                val ordinal = event.state.phase.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // The copy is made from the captured state, not the holder's current
                            // one, so a captured state that is not Displaying fails the cast.
                            presenter.pushState(
                                UiState.Displaying.n(
                                    state as UiState.Displaying, null, null, null, null, null, null,
                                    false, null, null, null, false, 15871
                                )
                            )
                        } else {
                            Assertions.noWhenBranchMatched()
                            result = null
                        }
                    } else if (flag) {
                        val current: WorkflowState = stateHolder.currentState()
                        // Re-rendering uses the holder's current state and is skipped when that
                        // state is not Displaying.
                        if (current is UiState.Displaying) {
                            displaying = current
                        }
                        if (displaying != null) {
                            presenter.renderState(displaying)
                        }
                    } else {
                        presenter.pushState(
                            UiState.Displaying.n(
                                state as UiState.Displaying, null, null, null, null, null, null,
                                false, null, null, null, false, 15871
                            )
                        )
                    }
                } else {
                    val current: WorkflowState = stateHolder.currentState()
                    if (current is UiState.Displaying) {
                        displaying = current
                    }
                    if (displaying != null) {
                        presenter.renderState(displaying)
                    }
                }
                return result
            }
        }
    }
}

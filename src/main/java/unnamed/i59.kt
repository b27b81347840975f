/*
 * Turns a button press into an action sent through the event bus's sink, chosen by kind: kinds 0
 * and 1 send the UiState wrapped in a UiStateAction, with the flag set to 1 and 0 respectively,
 * and any other kind first logs a COMPLETE step event and then sends a StepActionHandler.
 */
package unnamed

import com.jalrador.sdk2.inquiry.tracking.model.UiStepButtonType
import com.jalrador.sdk2.inquiry.ui.UiState

class ButtonClickAction(

    private val eventBus: ReferenceResolver,
    private val view: com.jalrador.sdk2.inquiry.ui.k,
    private val uiState: UiState,
    private val kind: Int
) : Action {

	/**
	 * Builds with kind fixed at 2, so this form always takes the log-and-complete path.
	 */
	constructor(

		view: com.jalrador.sdk2.inquiry.ui.k,
		uiState: UiState,
		eventBus: ReferenceResolver
	) : this(eventBus, view, uiState, 2)

    override fun invoke(): Any? {

        when(kind) {

            0 ->

                eventBus.context.sink().send(

                    Lambdas.action(

                        view,

                        UiStateAction(

                            uiState,
                            1
                        )
                    )
                )

            1 ->

                eventBus.context.sink().send(

                    Lambdas.action(

                        view,

                        UiStateAction(

                            uiState,
                            0
                        )
                    )
                )

            else -> {

                // The cast throws unless the state is UiState.Displaying, so this path needs a
                // displayed screen.
                view.j.logUiStepButtonEvent(

                    uiStepButtonType = UiStepButtonType.COMPLETE,
                    fields = (uiState as UiState.Displaying).b
                )

                eventBus.context.sink().send(

                    Lambdas.action(

                        view,
                        StepActionHandler(23)
                    )
                )
            }
        }

        return Unit
    }
}

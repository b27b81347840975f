/*
 * Two-stage action that moves the selfie flow from a detected face into its countdown. With
 * startedState 0, invoke ignores its argument and wraps a stage-1 copy of itself in an action for
 * the workflow. Stage 1 receives a state holder. Only when the current state is
 * StartCaptureFaceDetected does it log a countdown-started event marked "auto" and replace the
 * state with CountdownToCapture.
 */
package unnamed

import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.h0
import com.jalrador.sdk2.inquiry.selfie.i0
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureStateEventData

class SelfieCountdownAction(
    val workflow: h0,
    val input: SelfieWorkflow.Input,
    val startedState: Int
) : Function1<Any?, Any?> {
        override fun invoke(arg: Any?): Any? {
            return when (startedState) {
                0 -> Lambdas.createAction(workflow, SelfieCountdownAction(workflow, input, 1))
                else -> {
                    // Stage 1 requires a StateHolder2 argument; anything else makes the cast
                    // throw.
                    val doOrSkipRender = arg as StateHolder2
                    val doOrSkipRenderState = doOrSkipRender.state

                    if (doOrSkipRenderState is SelfieState.StartCaptureFaceDetected) {
                        workflow.k.logSelfieCaptureStateEvent(
                            SelfieCaptureStateEventData(
                                SelfieCaptureState.COUNTDOWN_STARTED,
                                "auto",
                                doOrSkipRenderState.h().name,
                            )
                        )

                        // Copies the detected state's fields unchanged except two: the eighth is
                        // computed from the holder, and the ninth comes from input.C.
                        doOrSkipRender.state = SelfieState.CountdownToCapture(
                            doOrSkipRenderState.a,
                            doOrSkipRenderState.b,
                            doOrSkipRenderState.c,
                            doOrSkipRenderState.d,
                            doOrSkipRenderState.e,
                            doOrSkipRenderState.f,
                            doOrSkipRenderState.g,
                            i0.a(doOrSkipRender, false),
                            input.C,
                            doOrSkipRenderState.j,
                            doOrSkipRenderState.k,
                            doOrSkipRenderState.l
                        )
                    }
                    // Any other state is left untouched, and stage 1 returns Unit.
                    Unit
                }
            }

        }
    }

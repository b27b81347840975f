/*
 * Reacts to a transition event raised while the selfie step runs. A cancel event emits a Cancel
 * output built from the step's cancel dialog. Update and back events replace the presenter's state
 * with a new transition status, and an error event either restores a recovered state or emits an
 * error. The presenter and the selfie state captured at construction are the only inputs besides
 * the event. Results leave only through presenter.emitOutput, presenter.setState or
 * presenter.emitError.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.internal.InquiryState;
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow$Output;
import com.jalrador.sdk2.inquiry.internal.TransitionStatus;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;

public final class SelfieStepTransitionHandler implements Function1 {
    public final int switchId;
    public final InquiryStateMapper presenter;
    /**
     * The state snapshot taken when the handler was built; every branch reads from it rather than
     * asking the presenter.
     */
    public final InquiryState.SelfieStepRunning selfieState;

    public SelfieStepTransitionHandler(InquiryStateMapper presenter, InquiryState.SelfieStepRunning selfieState, int switchId) {
        this.switchId = switchId;
        this.presenter = presenter;
        this.selfieState = selfieState;
    }

    @Override
    public final Object invoke(Object transition) {
        int switchId = this.switchId;
        Unit unit = Unit.INSTANCE;
        TransitionStatus.TransitioningBack transitioningBack = TransitionStatus.TransitioningBack.a;
        BackEvent backEvent = BackEvent.INSTANCE;
        UpdateEvent updateEvent = UpdateEvent.INSTANCE;
        CancelEvent cancelEvent = CancelEvent.INSTANCE;
        InquiryState.SelfieStepRunning selfieState = this.selfieState;
        InquiryStateMapper presenter = this.presenter;
        String submitFallback = null;
        switch (switchId) {
            case 0:
                {
                    TransitionEvent event = (TransitionEvent) transition;
                    // Forces a NullPointerException for a null event before any comparison.
                    event.getClass();
                    // The three singleton events are matched with equals first and ErrorEvent by
                    // type last. Any other event falls through to Assertions.unreachable.
                    if (event.equals(cancelEvent)) {
                        String stepId = selfieState.b;
                        NextStep.CancelDialog cancelDialog = selfieState.f;
                        String inquiryId = selfieState.c;
                        StepStyles.SelfieStepStyle styles = selfieState.e;
                        // Each dialog text is null when the step has no cancel dialog. The submit
                        // label then takes submitFallback, which is also null, so all four Cancel
                        // texts are null together.
                        String title = cancelDialog != null ? cancelDialog.getTitle() : null;
                        String prompt = cancelDialog != null ? cancelDialog.getPrompt() : null;
                        String resumeLabel = cancelDialog != null ? cancelDialog.getBtnResume() : null;
                        String submitLabel = cancelDialog != null ? cancelDialog.getBtnSubmit() : submitFallback;
                        presenter.emitOutput(new InquiryWorkflow$Output.Cancel(stepId, inquiryId, styles, title, prompt, resumeLabel, submitLabel));
                    } else if (event.equals(updateEvent)) {
                        // Hands h the captured selfie state and an UpdateInquirySession status
                        // built from null and false, and makes the result the presenter's state.
                        presenter.setState(InquiryState.SelfieStepRunning.h(selfieState, new TransitionStatus.UpdateInquirySession(null, false)));
                    } else if (event.equals(backEvent)) {
                        presenter.setState(InquiryState.SelfieStepRunning.h(selfieState, transitioningBack));
                    } else if (event instanceof ErrorEvent) {
                        InternalErrorInfo errorInfo = ((ErrorEvent) event).errorInfo;
                        // canRecover chooses between restoring the state from recoveredState and
                        // surfacing the error; only the unrecoverable path emits anything.
                        if (InquiryStateMapper.canRecover(errorInfo)) {
                            presenter.setState(InquiryStateMapper.recoveredState(selfieState));
                        } else {
                            // Reports the error with selfieState.c, the same value passed as
                            // inquiryId in the Cancel output above.
                            presenter.emitError(selfieState.c, errorInfo, null);
                        }
                    } else {
                        Assertions.unreachable();
                        // If unreachable returns, the handler yields null instead of Unit.
                        unit = null;
                    }
                    return unit;
                }
            // Reached for every switchId except 0. It mirrors case 0 step for step, so a change to
            // one branch needs the same change in the other to keep their behaviour identical.
            default:
                {
                    TransitionEvent event = (TransitionEvent) transition;
                    event.getClass();
                    if (event.equals(cancelEvent)) {
                        String stepId = selfieState.b;
                        NextStep.CancelDialog cancelDialog = selfieState.f;
                        String inquiryId = selfieState.c;
                        StepStyles.SelfieStepStyle styles = selfieState.e;
                        String title = cancelDialog != null ? cancelDialog.getTitle() : null;
                        String prompt = cancelDialog != null ? cancelDialog.getPrompt() : null;
                        String resumeLabel = cancelDialog != null ? cancelDialog.getBtnResume() : null;
                        String submitLabel = cancelDialog != null ? cancelDialog.getBtnSubmit() : submitFallback;
                        presenter.emitOutput(new InquiryWorkflow$Output.Cancel(stepId, inquiryId, styles, title, prompt, resumeLabel, submitLabel));
                    } else if (event.equals(updateEvent)) {
                        presenter.setState(InquiryState.SelfieStepRunning.h(selfieState, new TransitionStatus.UpdateInquirySession(null, false)));
                    } else if (event.equals(backEvent)) {
                        presenter.setState(InquiryState.SelfieStepRunning.h(selfieState, transitioningBack));
                    } else if (event instanceof ErrorEvent) {
                        InternalErrorInfo errorInfo = ((ErrorEvent) event).errorInfo;
                        if (InquiryStateMapper.canRecover(errorInfo)) {
                            presenter.setState(InquiryStateMapper.recoveredState(selfieState));
                        } else {
                            presenter.emitError(selfieState.c, errorInfo, null);
                        }
                    } else {
                        Assertions.unreachable();
                        unit = null;
                    }
                    return unit;
                }
        }
    }
}

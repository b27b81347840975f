/*
 * Single-argument callback that turns a step result or a workflow event into either a state update
 * or an output on the inquiry workflow, with caseId choosing the handling. Case 0 and the default
 * treat the argument as a ValidationResult: cancellation emits a Cancel output, network errors
 * install a retry state, other errors are reported, finished and back results set a transition
 * status, and completion emits a Complete output. Case 1 treats it as a WorkflowEvent and acts
 * only while the workflow's current state is a running UI step. The result is Unit, or null when
 * no branch matched and the helper returned.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.internal.InquiryState;
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow$Output;
import com.jalrador.sdk2.inquiry.internal.TransitionStatus;
import com.jalrador.sdk2.inquiry.internal.TransitionWorker$TransitionData;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles;
import com.jalrador.sdk2.inquiry.workflows.WorkflowState;

public final class InquiryStepHandler implements Function1 {
    /**
     * 0 selects result handling, 1 selects event handling, and every other value repeats the
     * result handling of case 0.
     */
    public final int caseId;
    public final InquiryStateMapper workflow;
    /**
     * Snapshot taken at construction; the result branches and case 1's retry branch build on it,
     * while case 1's text branch reads the workflow's live state instead.
     */
    public final InquiryState.UiStepRunning runningStep;

    public InquiryStepHandler(InquiryStateMapper workflow, InquiryState.UiStepRunning runningStep,
                              int caseId) {
        this.caseId = caseId;
        this.workflow = workflow;
        this.runningStep = runningStep;
    }

    @Override public final Object invoke(Object p1) {
        Cancelled cancelled = Cancelled.INSTANCE;
        // Return value, changed to null only on the unmatched-branch paths if
        // ErrorUtils.noWhenBranchMatched returns normally.
        Unit unit = Unit.INSTANCE;
        InquiryStateMapper workflow = this.workflow;
        switch (caseId) {
            case 0: {
                ValidationResult result = (ValidationResult) p1;
                // Dereferences the argument so a null result throws a NullPointerException before
                // any branch runs.
                result.getClass();
                // Cancelled is a singleton tested with equals, so it is checked before the
                // instanceof branches.
                boolean equals = result.equals(cancelled);
                InquiryState.UiStepRunning step = runningStep;
                if (equals) {
                    String inquiryId = step.b,
                            sessionToken = step.c;
                    StepStyles.UiStepStyle stepStyle = step.e;
                    NextStep.CancelDialog cancelDialog = step.f;
                    // When the step has no cancel dialog, title, prompt and both button labels
                    // stay null, and the Cancel output is still emitted with them.
                    String title = null, prompt = null;
                    title = cancelDialog != null ? cancelDialog.getTitle() : null;
                    prompt = cancelDialog != null ? cancelDialog.getPrompt() : null;
                    String resumeLabel = cancelDialog != null ? cancelDialog.getBtnResume() : null;
                    String submitLabel = cancelDialog != null ? cancelDialog.getBtnSubmit() : null;
                    // Fields b, c, e and the four dialog texts of the captured step fill the
                    // Cancel output, which goes out through emitOutput rather than as a state
                    // update.
                    InquiryWorkflow$Output.Cancel cancelOutput = new InquiryWorkflow$Output.Cancel(
                            inquiryId,
                            sessionToken,
                            stepStyle,
                            title,
                            prompt,
                            resumeLabel,
                            submitLabel
                    );
                    workflow.emitOutput(
                            cancelOutput
                    );
                } else if (result instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) result;
                    // The error field of the matched result is classified first, because the two
                    // kinds of failure leave the step differently.
                    boolean isNetworkError = InquiryStateMapper.isNetworkError(
                            errorResult != null
                                    ? errorResult.error
                                    : null
                    );
                    // A network failure keeps the user on the step by installing a retry state
                    // built from the snapshot; any other error goes to reportError with field c
                    // and the fixed address message.
                    if (isNetworkError) {
                        InquiryState.UiStepRunning buildRetryState = InquiryStateMapper.buildRetryState(
                                step
                        );
                        workflow.updateState(
                                buildRetryState
                        );
                    } else {
                        workflow.reportError(
                                step.c,
                                errorResult != null
                                        ? errorResult.error
                                        : null,
                                "Couldn't load address."
                        );
                    }
                } else if (result instanceof FinishedWithoutTransitionAction) {
                    FinishedWithoutTransitionAction withoutTransitionAction =
                            (FinishedWithoutTransitionAction) result;

                    // Component, values and action name from the result are packed into transition
                    // data that travels inside the Transitioning status.
                    TransitionWorker$TransitionData transitionData = new TransitionWorker$TransitionData(
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.component
                                    : null,
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.values
                                    : null,
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.actionName
                                    : null
                    );

                    // UiStepRunning.h receives the snapshot, the new status, four nulls, false and
                    // 1048571; all three transition branches pass the same arguments apart from
                    // the status.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            new TransitionStatus.Transitioning(
                                    transitionData
                            ),
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );
                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof FinishedWithTransition) {
                    // This result carries nothing into the status; UpdateInquirySession is built
                    // from null and true.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            new TransitionStatus.UpdateInquirySession(
                                    null,
                                    true
                            ),
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );

                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof BackResult) {
                    // Back results reuse the shared TransitioningBack constant instead of creating
                    // a status object.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            TransitionStatus.TransitioningBack.a,
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );
                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof CompleteResult) {
                    // Completion is sent as a Complete output built from fields b, h, c, y and p
                    // of the snapshot; no state update follows.
                    workflow.emitOutput(
                            new InquiryWorkflow$Output.Complete(
                                    step.b,
                                    step.h,
                                    step.c,
                                    step.y,
                                    step.p
                            )
                    );
                } else {
                    // Reached only for a ValidationResult kind not listed above.
                    ErrorUtils.noWhenBranchMatched();
                    unit = null;
                }
                break;
            }
            case 1: {
                WorkflowEvent workflowEvent = (WorkflowEvent) p1;
                // A null event throws a NullPointerException here, before either branch.
                workflowEvent.getClass();
                // NoOpEvent is a singleton and is checked with equals before the TextEvent check.
                boolean equals = workflowEvent.equals(NoOpEvent.INSTANCE);
                if (equals) {
                    // A retry is applied only while the workflow still holds a running UI step, so
                    // an event that arrives after the state has moved on does nothing; the retry
                    // state is still built from the constructor snapshot.
                    if (workflow.stateHolder.current() instanceof InquiryState.UiStepRunning) {
                        InquiryState.UiStepRunning buildRetryState = InquiryStateMapper.buildRetryState(
                                runningStep
                        );
                        workflow.updateState(
                                buildRetryState
                        );
                    }
                } else if (workflowEvent instanceof TextEvent) {
                    // Starts from the workflow's current state rather than the snapshot, so
                    // updates made since construction are kept; a non-running state makes the
                    // event a no-op.
                    WorkflowState state = workflow.stateHolder.current();
                    InquiryState.UiStepRunning running = state instanceof InquiryState.UiStepRunning
                            ? (InquiryState.UiStepRunning) state
                            : null;
                    if (running != null) {
                        // The event's text goes in the third argument with mask 786175, and no
                        // transition status is set.
                        InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                                running,
                                null,
                                ((TextEvent) workflowEvent).value,
                                null,
                                null,
                                null,
                                false,
                                786175
                        );
                        workflow.updateState(
                                nextState
                        );
                    }
                } else {
                    // Reached only for a WorkflowEvent kind other than NoOpEvent or TextEvent.
                    ErrorUtils.noWhenBranchMatched();
                    unit = null;
                }
                break;
            }
            // Every caseId other than 0 and 1 lands here; the handling matches case 0 branch for
            // branch.
            default: {
                ValidationResult result = (ValidationResult) p1;
                // The same null check as case 0: a null result throws a NullPointerException
                // before any branch.
                result.getClass();
                boolean equals = result.equals(cancelled);
                InquiryState.UiStepRunning step = runningStep;
                if (equals) {
                    String inquiryId = step.b,
                            sessionToken = step.c;
                    StepStyles.UiStepStyle stepStyle = step.e;

                    // Dialog texts fall back to null without a cancel dialog, exactly as in case
                    // 0.
                    NextStep.CancelDialog cancelDialog = step.f;
                    String title = null, prompt = null;
                    title = cancelDialog != null ? cancelDialog.getTitle() : null;
                    prompt = cancelDialog != null ? cancelDialog.getPrompt() : null;
                    String resumeLabel = cancelDialog != null ? cancelDialog.getBtnResume() : null;
                    String submitLabel = cancelDialog != null ? cancelDialog.getBtnSubmit() : null;

                    InquiryWorkflow$Output.Cancel cancelOutput = new InquiryWorkflow$Output.Cancel(
                            inquiryId,
                            sessionToken,
                            stepStyle,
                            title,
                            prompt,
                            resumeLabel,
                            submitLabel
                    );
                    workflow.emitOutput(
                            cancelOutput
                    );
                } else if (result instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) result;
                    // Pulled into a local so the network check and reportError share one read of
                    // the error field.
                    InternalErrorInfo errorInfo = errorResult != null
                            ? errorResult.error : null;
                    // Retry on a network failure and report otherwise, keeping case 0's split and
                    // message.
                    if (InquiryStateMapper.isNetworkError(errorInfo)) {
                        InquiryState.UiStepRunning buildRetryState = InquiryStateMapper.buildRetryState(
                                step
                        );
                        workflow.updateState(
                                buildRetryState
                        );
                    } else {
                        workflow.reportError(
                                step.c,
                                errorInfo,
                                "Couldn't load address."
                        );
                    }
                } else if (result instanceof FinishedWithoutTransitionAction) {
                    FinishedWithoutTransitionAction withoutTransitionAction =
                            (FinishedWithoutTransitionAction) result;

                    TransitionWorker$TransitionData transitionData = new TransitionWorker$TransitionData(
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.component
                                    : null,
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.values
                                    : null,
                            withoutTransitionAction != null
                                    ? withoutTransitionAction.actionName
                                    : null
                    );

                    // Same arguments to UiStepRunning.h as the matching branch of case 0,
                    // including mask 1048571.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            new TransitionStatus.Transitioning(
                                    transitionData
                            ),
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );
                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof FinishedWithTransition) {
                    // UpdateInquirySession is again built from null and true, carrying no data
                    // from the result.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            new TransitionStatus.UpdateInquirySession(
                                    null,
                                    true
                            ),
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );

                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof BackResult) {
                    // Reuses the shared back-status constant, as case 0 does.
                    InquiryState.UiStepRunning nextState = InquiryState.UiStepRunning.h(
                            step,
                            TransitionStatus.TransitioningBack.a,
                            null,
                            null,
                            null,
                            null,
                            false,
                            1048571
                    );
                    workflow.updateState(
                            nextState
                    );
                } else if (result instanceof CompleteResult) {
                    // Completion emits the same five snapshot fields as case 0.
                    workflow.emitOutput(
                            new InquiryWorkflow$Output.Complete(
                                    step.b,
                                    step.h,
                                    step.c,
                                    step.y,
                                    step.p
                            )
                    );
                } else {
                    // Unknown result kinds reach the helper, and invoke returns null if the helper
                    // returns.
                    ErrorUtils.noWhenBranchMatched();
                    unit = null;
                }
                break;
            }
        }
        return unit;
    }
}

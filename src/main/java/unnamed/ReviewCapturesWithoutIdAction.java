/*
 * A suspendable action that moves the document workflow from ReviewCapturesWithoutDocumentId to
 * ReviewCaptures with the given document id. invoke builds a fresh instance bound to the given
 * continuation, runs invokeSuspend at once and returns unit. If the workflow is in any other
 * state, it is left unchanged.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.document.DocumentWorkflow;
import com.jalrador.sdk2.inquiry.workflows.WorkflowState;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ReviewCapturesWithoutIdAction
extends SuspendableContinuation
implements SingleArgFunction {
    public final DocumentHandler handler;
    public final String documentId;

    public ReviewCapturesWithoutIdAction(DocumentHandler documentHandler, String string2, Continuation continuation) {
        super(1, continuation);
        this.handler = documentHandler;
        this.documentId = string2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The new instance shares the same handler and document id; only the continuation differs.
        return new ReviewCapturesWithoutIdAction(this.handler, this.documentId, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        ReviewCapturesWithoutIdAction action = (ReviewCapturesWithoutIdAction)this.create((Continuation)object);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs straight away; the result of invokeSuspend is dropped and unit is returned.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the incoming result is a failure, it is rethrown before any state is read.
        ResultSupport.throwOnFailure(object);
        StateHolder stateHolder = this.handler.stateHolder;
        WorkflowState state = stateHolder.getState();
        // The cast is made only when the state has the expected type; otherwise current stays
        // null.
        DocumentWorkflow.State.ReviewCapturesWithoutDocumentId current = state instanceof DocumentWorkflow.State.ReviewCapturesWithoutDocumentId ? (DocumentWorkflow.State.ReviewCapturesWithoutDocumentId)state : null;
        UnitValue unit = UnitValue.INSTANCE;
        if (current == null) {
            return unit;
        }
        DocumentWorkflow.State.UploadState.UploadFiles files = new DocumentWorkflow.State.UploadState.UploadFiles(this.documentId);
        List list = current.c;
        String string2 = current.j;
        // Keeps the capture list c and the field j from the old state, adds an upload step for the
        // document id, and passes false and 116 as they stand.
        stateHolder.setState(new DocumentWorkflow.State.ReviewCaptures(list, this.documentId, files, false, string2, 116));
        return unit;
    }
}

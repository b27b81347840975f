/*
 * Applies a failed auto-classification to a StateMutator. If the mutator holds a ReviewImageState,
 * it is replaced by an AutoClassificationError built from that state, the captured
 * reviewImageState and the classifier's reason; any other state is left unchanged. kind 0 expects
 * an IdTypeRejection and records IdTypeRejected, while any other kind expects a
 * ClassificationFailure and records UnableToClassify.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;

public final class ReviewImageErrorUpdater implements UnaryFunction {
    public final int kind;
    public final GovernmentIdState.ReviewImageState reviewImageState;
    public final ClassificationOutcome classifier;

    public ReviewImageErrorUpdater(GovernmentIdState.ReviewImageState reviewImageState, ClassificationOutcome classifier,
            int kind) {
        this.kind = kind;
        this.reviewImageState = reviewImageState;
        this.classifier = classifier;
    }

    /**
     * Always returns UnitResult, whether or not the state changed.
     */
    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        GovernmentIdState.ReviewImageState state = null;
        UnitResult unit = UnitResult.INSTANCE;
        ClassificationOutcome classifier = this.classifier;
        GovernmentIdState.ReviewImageState reviewImageState = this.reviewImageState;
        switch (kind) {
            case 0:
                {
                    // p1 must be a StateMutator. When a state is replaced, the classifier cast
                    // must match kind, or it throws ClassCastException.
                    StateMutator mutator = (StateMutator) p1;
                    Object current = mutator.state;
                    if (current instanceof GovernmentIdState.ReviewImageState) {
                        state = (GovernmentIdState.ReviewImageState) current;
                    }
                    if (state != null) {
                        // Most fields come from the state being replaced, but two come from the
                        // reviewImageState captured at construction, which can differ from it.
                        mutator.state = new GovernmentIdState.AutoClassificationError(state.w(), state.u(), state.t(),
                                state.s(), com.jalrador.sdk2.inquiry.governmentid.x.b(mutator, false), state.q(),
                                reviewImageState.x().h0(), reviewImageState.f(), ((IdTypeRejection) classifier).reason,
                                ClassificationErrorCode.IdTypeRejected);
                    }
                    return unit;
                }
            default:
                {
                    StateMutator mutator = (StateMutator) p1;
                    Object current = mutator.state;
                    if (current instanceof GovernmentIdState.ReviewImageState) {
                        state = (GovernmentIdState.ReviewImageState) current;
                    }
                    if (state != null) {
                        mutator.state = new GovernmentIdState.AutoClassificationError(state.w(), state.u(), state.t(),
                                state.s(), com.jalrador.sdk2.inquiry.governmentid.x.b(mutator, false), state.q(),
                                reviewImageState.x().h0(), reviewImageState.f(),
                                ((ClassificationFailure) classifier).reason, ClassificationErrorCode.UnableToClassify);
                    }
                    return unit;
                }
        }
    }
}

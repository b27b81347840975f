/*
 * Suspend state for FrameAnalyzer.analyze: the fields keep the values analyze needs across a
 * suspension point, and label records the point to resume from.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Iterator;

public final class BoundsContinuation extends Continuation3 {
    public Iterator pending;
    public AnalysisResult currentResult;
    public Rect analysisBounds;
    public AnalysisFrame analysisImage;
    public int label;
    public final FrameAnalyzer owner;
    public Object result;
    public ErrorHolder errorHolder;

    public BoundsContinuation(FrameAnalyzer owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the resume before re-entering analyze with null arguments and
        // this continuation, whose saved fields carry the state.
        this.label |= Integer.MIN_VALUE;
        Object a = this.owner.analyze(null, null, this);
        // The suspension marker is passed up as is; any other value is wrapped in a ResultWrapper.
        return a == SuspendMarker.COROUTINE_SUSPENDED ? a : new ResultWrapper(a);
    }
}

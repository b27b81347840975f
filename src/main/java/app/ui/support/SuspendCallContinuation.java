/*
 * Holds the resume state for a suspended ViewUtils.loadBitmap call and re-enters that call when
 * resumed.
 */
package app.ui.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.asset.ViewUtils;

/** Continuation state for a suspending call to ViewUtils.loadBitmap. */
public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewUtils target;

    public SuspendCallContinuation(ViewUtils viewUtils, Continuation continuation) {
        super(continuation);
        this.target = viewUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering loadBitmap with this object and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.target.loadBitmap(null, (Continuation)this);
    }
}

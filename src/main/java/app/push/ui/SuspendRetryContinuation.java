/*
 * Continuation for PushApprovalViewModel.pollPushStatus, holding that suspend function's saved
 * locals and state label between suspensions.
 */
package app.push.ui;

import bk.x_2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public PushApprovalViewModel spilledViewModel;
    public x_2 resultRef;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PushApprovalViewModel viewModel;

    public SuspendRetryContinuation(PushApprovalViewModel pushApprovalViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = pushApprovalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells pollPushStatus it is resuming this continuation
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.pollPushStatus(this);
    }
}

package app.flow2;

import kotlin.coroutines.Continuation;

import rm.e0;

import app.flow2.j_2;

import vj.c_2;

public final class ResolveContinuation extends c_2 {
    public j_2 owner;
    public e0 scope;
    public FlingOffset target;
    public Object result;
    public int label;
    public final j_2 flow;

    public ResolveContinuation(j_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so p0 restores owner, scope and target from here and not
        // from the nulls.
        this.label |= Integer.MIN_VALUE;
        return j_2.p0(this.flow, null, null, this);
    }
}

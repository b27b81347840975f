/*
 * Continuation object that resumes ResultSource.fetch. On resumption it stores the incoming
 * result, sets the sign bit of label and calls fetch again with itself. A value that did not
 * suspend is returned wrapped in a ResultWrapper.
 */
package unnamed;

import java.util.List;

public final class ResultContinuation2 extends Continuation3 {

    public List items;

    public Object result;

    public int label;

    public final ResultSource owner;

    public ResultContinuation2(ResultSource source, Continuation3 completion) {
        super(completion);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = ResultSource.fetch(this.owner, null, null, null, this);
        if (objFetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetch;
        }
        return new ResultWrapper(objFetch);
    }
}

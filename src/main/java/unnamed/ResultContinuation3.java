/*
 * Continuation state for a suspending call to HttpRequestUtils.checkHostHeader. On resume it
 * stores the result, sets the sign bit of the error field and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation3 extends Continuation3 {
    public uf6 source;
    public Object absent;
    public int error;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.absent = obj;
        this.error |= Integer.MIN_VALUE;
        return HttpRequestUtils.checkHostHeader(null, this);
    }

    public ResultContinuation3(Continuation continuation) {
        super(continuation);
    }
}

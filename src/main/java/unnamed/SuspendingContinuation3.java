/*
 * Holds the saved state that lets jt8.E suspend and resume. When resumed, invokeSuspend records
 * the result, marks the call as a resumption and calls E again with this object. E can then
 * continue from the saved owner, list, long and int fields.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation3 extends xn1 {
    public jt8 savedOwner;
    public List savedList;
    public long savedLong;
    public int savedInt;
    public Object result_field;
    public int resumeFlags;
    public final jt8 source;

    public SuspendingContinuation3(jt8 ext, xn1 continuation) {
        super(continuation);
        this.source = ext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result_field = result;
        // Sign bit flags a resumed call
        this.resumeFlags |= Integer.MIN_VALUE;
        // Re-enters E with 0L, passing this object so E can read the saved fields and the result.
        return ((jt8) this.source).E(0L, this);
    }
}

/*
 * Holds an internal error as an outcome state. The constructor does not check for null, so the
 * field may be null.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;

public final class InternalErrorState extends OutcomeState {
    public final InternalErrorInfo error;

    public InternalErrorState(InternalErrorInfo error) {
        this.error = error;
    }
}

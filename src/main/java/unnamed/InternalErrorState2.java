/*
 * Result state that carries a required internal error description. The constructor rejects null by
 * calling getClass on it.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;

public final class InternalErrorState2 implements ResultState {

    public final InternalErrorInfo errorInfo;


    public InternalErrorState2(InternalErrorInfo errorInfo) {
        errorInfo.getClass();
        this.errorInfo = errorInfo;
    }
}

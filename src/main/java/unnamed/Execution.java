/*
 * Value holding one execution's threads, exception, app exit info, signal and binaries, with
 * equality, hashing and a string form over all five fields. The constructor's first list becomes
 * threads and its last list becomes binaries.
 */
package unnamed;

import java.util.List;

public final class Execution extends ExecutionInfo {
    public final List binaries;
    public final ExceptionInfo exception;
    public final ExitInfo appExitInfo;
    public final SignalInfo signal;
    public final List threads;

    public Execution(List list, ExceptionRecord exception, ExitInfo appExitInfo, SignalRecord signal, List list2) {
        this.threads = list;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ExecutionInfo is cast to Execution and compared field by field; threads, exception
        // and appExitInfo may be null on both sides, while signal and binaries are called on this
        // object directly and so must be non-null.
        if (obj instanceof ExecutionInfo) {
            Execution other = (Execution) ((ExecutionInfo) obj);
            List list = this.threads;
            if (list == null) {
                if (other.threads != null) {
                    return false;
                }
            } else if (!list.equals(other.threads)) {
                return false;
            }
            ExceptionInfo exceptionInfo = this.exception;
            if (exceptionInfo == null) {
                if (other.exception != null) {
                    return false;
                }
            } else if (!exceptionInfo.equals(other.exception)) {
                return false;
            }
            ExitInfo exitInfo = this.appExitInfo;
            if (exitInfo == null) {
                if (other.appExitInfo != null) {
                    return false;
                }
            } else if (!exitInfo.equals(other.appExitInfo)) {
                return false;
            }
            SignalInfo signalInfo = other.signal;
            if (this.signal.equals(signalInfo) && this.binaries.equals(other.binaries)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each field's hash, with null as 0, is XORed into the running value, which is then
        // multiplied by 1000003, in the order threads, exception, appExitInfo, signal; binaries is
        // XORed last with no multiply. With threads null the first step gives 1000003 * 1000003,
        // wrapping around as int arithmetic does.
        int i2 = 0;
        List list = this.threads;
        int i3 = 1000003;
        int hashCode = ((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003;
        ExceptionInfo exceptionInfo = this.exception;
        if (exceptionInfo == null) {
            i = 0;
        } else {
            i = exceptionInfo.hashCode();
        }
        int i4 = (hashCode ^ i) * 1000003;
        ExitInfo exitInfo = this.appExitInfo;
        if (exitInfo != null) {
            i2 = exitInfo.hashCode();
        }
        int hashCode3 = this.signal.hashCode();
        int hashCode2 = this.binaries.hashCode();
        return hashCode2 ^ ((((i4 ^ i2) * i3) ^ hashCode3) * i3);
    }

    @Override
    public final String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo
                + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }
}

/*
 * Immutable value object for a log request: two timestamps, client info, an optional numeric
 * source and source name, and a list of events. Equality, hashing and text are built field by
 * field. The qos tier is not stored, and every instance reports QosLevel.DEFAULT.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestImpl extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfoRecord clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    /**
     * Compares every stored field, treating logSource and logSourceName as equal when both sides
     * are null; the final qos term compares DEFAULT with itself.
     */
    @Override
    public final boolean equals(Object object) {

        if (object == this) return true;

        if (object instanceof LogRequestBase) {
            LogRequestImpl other = (LogRequestImpl) (LogRequestBase) object;
            return this.requestTimeMs == other.requestTimeMs
                    && this.requestUptimeMs == other.requestUptimeMs
                    && this.clientInfo.equals(other.clientInfo)
                    && (this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource))
                    && (this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName))
                    && this.logEvents.equals(other.logEvents)
                    && QosLevel.DEFAULT.equals(QosLevel.DEFAULT);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each step XORs the running value with a field hash and multiplies by 1000003. The long
        // fields first fold their high 32 bits into the low ones, for example 0x100000002 folds to
        // 3.
        int h = ((((int) (timeMs ^ timeMs >>> 32) ^ 1000003) * 1000003 ^ (int) (uptimeMs >>> 32 ^ uptimeMs)) * 1000003
                ^ this.clientInfo.hashCode()) * 1000003;
        // Null optional fields contribute 0, matching the null handling in equals so equal
        // requests hash alike.
        h = (h ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003;
        h = (h ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003;
        return (this.logEvents.hashCode() ^ h) * 1000003 ^ QosLevel.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        // The qosTier shown here comes from the constant DEFAULT, not from a field.
        sb.append(", qosTier=");
        sb.append(QosLevel.DEFAULT);
        sb.append("}");
        return sb.toString();
    }

    public LogRequestImpl(long requestTimeMs, long requestUptimeMs, ClientInfoRecord clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }
}

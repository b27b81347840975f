/*
 * Value record for one process exit: pid, process name, reason, importance, pss, rss, timestamp,
 * trace file and build-id mapping. equals, hashCode and toString cover all nine fields. Two
 * records are equal only when every field matches, and traceFile and buildIdMappingForArch may be
 * null on both sides. processName must be non-null, because equals and hashCode both dereference
 * it.
 */
package unnamed;

import java.util.List;

public final class ExitInfo extends ExitInfoRecord {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public ExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExitInfoRecord) {
            ExitInfo that = (ExitInfo) (ExitInfoRecord) obj;
            if (this.pid == that.pid && this.processName.equals(that.processName) && this.reasonCode == that.reasonCode && this.importance == that.importance && this.pss == that.pss && this.rss == that.rss && this.timestamp == that.timestamp) {
                String str = that.traceFile;
                String str2 = this.traceFile;
                if (str2 == null ? str == null : str2.equals(str)) {
                    List list = that.buildIdMappingForArch;
                    List list2 = this.buildIdMappingForArch;
                    if (list2 == null ? list == null : list2.equals(list)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the running value is multiplied by 1000003. A long is first
        // folded to an int by XORing its two halves, so a pss of 0x1_00000005 contributes 5 ^ 1 =
        // 4.
        int j = (((((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003) ^ ((int) (this.pss ^ (this.pss >>> 32)))) * 1000003;
        long rss2 = this.rss;
        int r2 = j ^ ((int) (rss2 ^ (rss2 >>> 32)));
        long timestamp2 = this.timestamp;
        int k = (r2 * 1000003) ^ ((int) (timestamp2 ^ (timestamp2 >>> 32)));
        String traceFile2 = this.traceFile;
        // A null traceFile or mapping contributes 0, which agrees with equals treating two nulls
        // as equal.
        return (((k * 1000003) ^ (traceFile2 == null ? 0 : traceFile2.hashCode())) * 1000003) ^ (this.buildIdMappingForArch != null ? this.buildIdMappingForArch.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, with nulls printed as "null".
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }
}

/*
 * Immutable snapshot of one work item's state, timing values, constraints, retry settings, tags
 * and progress, with value equality over all seventeen fields. equals and hashCode visit the
 * fields in the same order. toString prints state and backoffPolicy through name helpers rather
 * than as raw codes.
 */
package unnamed;

import java.util.ArrayList;

public final class WorkInfoPojo {
    public final String id;
    /**
     * Stored as a code. The constructor rejects 0, and hashCode and toString map the code through
     * ordinalOf and stateName.
     */
    public final int state;
    public final WorkOutputData output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final WorkConstraints constraints;
    public final int runAttemptCount;
    /**
     * A code like state: the constructor rejects 0, and toString takes its name from
     * backoffPolicyName.
     */
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    public final ArrayList tags;
    public final ArrayList progress;

    public WorkInfoPojo(String id, int state, WorkOutputData output, long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, ArrayList tags, ArrayList progress) {
        // id must be non-null, because getClass throws NullPointerException otherwise.
        id.getClass();

        // throw null raises NullPointerException, so an instance with a state or backoffPolicy of
        // 0 cannot be constructed.
        if (state == 0) {
            throw null;
        }
        if (backoffPolicy == 0) {
            throw null;
        }
        // output, constraints, tags and progress are not checked here. equals and hashCode call
        // methods on them, so all four must be non-null for those methods to work.
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WorkInfoPojo) {
            WorkInfoPojo info = (WorkInfoPojo) other;
            // Reference fields are compared with equals and primitives with ==. tags and progress
            // are compared as lists, so element order matters.
            if (Objects2.areEqual(id, info.id) && state == info.state && output.equals(info.output) && initialDelay == info.initialDelay && intervalDuration == info.intervalDuration && flexDuration == info.flexDuration && constraints.equals(info.constraints) && runAttemptCount == info.runAttemptCount && backoffPolicy == info.backoffPolicy && backoffDelayDuration == info.backoffDelayDuration && lastEnqueueTime == info.lastEnqueueTime && periodCount == info.periodCount && generation == info.generation && nextScheduleTimeOverride == info.nextScheduleTimeOverride && stopReason == info.stopReason && tags.equals(info.tags) && progress.equals(info.progress)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field. For example,
        // an id hash of 2 gives 62, and with ordinalOf(state) equal to 1 the next value is (1 +
        // 62) * 31 = 1953.
        int idHash = id.hashCode() * 31;
        int stateHash = (ExceptionUtilsKt.ordinalOf(state) + idHash) * 31;
        // The three long timing values pass through hashLong with multiplier 31, in the order
        // initialDelay, intervalDuration, flexDuration, which matches equals.
        int longsHash = StringBuilders.hashLong(StringBuilders.hashLong(StringBuilders.hashLong((output.hashCode() + stateHash) * 31, 31, initialDelay), 31, intervalDuration), 31, flexDuration);
        int constraintsHash = (constraints.hashCode() + longsHash) * 31;
        int runHash = ParcelLists.hashInt(runAttemptCount, constraintsHash, 31);
        int backoffHash = StringBuilders.hashLong(StringBuilders.hashLong((ExceptionUtilsKt.ordinalOf(backoffPolicy) + runHash) * 31, 31, backoffDelayDuration), 31, lastEnqueueTime);
        int periodHash = ParcelLists.hashInt(periodCount, backoffHash, 31);
        int totalHash = StringBuilders.hashLong(ParcelLists.hashInt(generation, periodHash, 31), 31, nextScheduleTimeOverride);
        int stopHash = ParcelLists.hashInt(stopReason, totalHash, 31);
        int tagsHash = (tags.hashCode() + stopHash) * 31;
        // progress is added last, with no further multiply.
        return progress.hashCode() + tagsHash;
    }

    @Override
    public final String toString() {
        String stateStr = SchemaBuilder.stateName(state);
        return "WorkInfoPojo(id=" + id +
                ", state=" + stateStr +
                ", output=" + output +
                ", initialDelay=" + initialDelay +
                ", intervalDuration=" + intervalDuration +
                ", flexDuration=" + flexDuration +
                ", constraints=" + constraints +
                ", runAttemptCount=" + runAttemptCount +
                ", backoffPolicy=" + ExceptionUtilsKt.backoffPolicyName(backoffPolicy) +
                ", backoffDelayDuration=" + backoffDelayDuration +
                ", lastEnqueueTime=" + lastEnqueueTime +
                ", periodCount=" + periodCount +
                ", generation=" + generation +
                ", nextScheduleTimeOverride=" + nextScheduleTimeOverride +
                ", stopReason=" + stopReason +
                ", tags=" + tags +
                ", progress=" + progress +
                ")";
    }
}

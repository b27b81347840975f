/*
 * Retry policy with a constant delay. getDelayMillis gives the same value for every attempt, and
 * nextAction separates the first attempt from all later ones.
 */
package unnamed;

public final class FixedDelayPolicy implements DelayPolicy {
    public final long delayMillis;

    public FixedDelayPolicy(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final long getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public final PolicyAction nextAction(AttemptInfo attemptInfo) {
        // Only a count of exactly 1 gives the first-attempt action; any other count, including 0,
        // gives the repeat action, so a count of 3 yields REPEAT_ATTEMPT_ACTION.
        return attemptInfo.count == 1 ? PolicyAction.FIRST_ATTEMPT_ACTION : PolicyAction.REPEAT_ATTEMPT_ACTION;
    }
}

/*
 * On invoke, removes the entry keyed by the stored string from a SavedStateRegistryAttacher's
 * providerMap, but only when the predicate given at construction is true; the attacher is the
 * owner's target. The action takes no arguments and returns c69.a in both cases.
 */
package unnamed;

public final class ConditionalRemoveAction extends er4 implements hf3 {

    public final String something;
    public final ContinuationOwner owner;
    public final boolean predicate;

    public ConditionalRemoveAction(boolean predicate, ContinuationOwner continuationOwner, String something) {
        super(0);
        this.predicate = predicate;
        this.owner = continuationOwner;
        this.something = something;
    }

    @Override
    public Object invoke() {
        if (this.predicate) {
            ContinuationOwner continuationOwner = this.owner;
            String str = this.something;
            SavedStateRegistryAttacher savedStateRegistryAttacher = (SavedStateRegistryAttacher) continuationOwner.target;
            // The lock held is providerList's, not providerMap's, so the removal is serialized
            // only with code that locks the same list; the removed AnalyticsIssueEvent is
            // discarded.
            synchronized (savedStateRegistryAttacher.providerList) {
                AnalyticsIssueEvent removed = (AnalyticsIssueEvent) savedStateRegistryAttacher.providerMap.remove(str);
            }
        }
        return c69.a;
    }
}

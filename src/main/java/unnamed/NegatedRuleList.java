package unnamed;

import java.util.List;

/**
 * A rule that negates the result of a sequence of rules: it accepts only when none of them match.
 */
public final class NegatedRuleList implements EventFilter {
    public List rules;

    @Override // unnamed.EventFilter
    public final boolean accept(SelectorNode selector) {
        // An empty rule list accepts every selector, and the first matching rule ends the scan.
        for (TimestampedLog entry : (List<TimestampedLog>) this.rules) {
            if (RuleMatcher.matches(entry, selector)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + this.rules + ")";
    }
}

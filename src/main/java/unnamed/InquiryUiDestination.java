/*
 * Names the inquiry UI navigation route, whose path is the stored route string; equality and
 * hashCode both depend only on that string.
 */
package unnamed;

public final class InquiryUiDestination extends NavRoute {
    public final String route;

    public InquiryUiDestination(String str) {
        // A null route would make hashCode throw, although equals compares through a null-tolerant
        // helper.
        this.route = str;
    }

    @Override // unnamed.NavRoute
    public final String getPath() {
        return this.route;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InquiryUiDestination)) {
            return false;
        }
        return EntryMatcher.areEqual(this.route, ((InquiryUiDestination) obj).route);
    }

    public final int hashCode() {
        return this.route.hashCode();
    }

    /**
     * Returns the same literal for every instance, whatever route it holds.
     */
    public final String toString() {
        return "/inquiry/ui";
    }
}

/*
 * Value object that copies a stamping state, a blocked-users visibility flag and a sorting
 * criteria out of a MultiRoleHolder. equals and hashCode compare those three fields.
 */
package unnamed;

import java.util.Arrays;

public final class FilterCriteria {
    public final StampingState previousTyStampingState;
    public final Boolean blockedUsersVisibility;
    public final SortCriteria sortingCriteria;

    /**
     * Each holder field is cast to its declared type, so a value of another type throws
     * ClassCastException here; null values pass through.
     */
    public FilterCriteria(MultiRoleHolder multi) {
        previousTyStampingState = (StampingState) multi.stampingState;
        blockedUsersVisibility = (Boolean) multi.blockedUsersVisibility;
        sortingCriteria = (SortCriteria) multi.sortingCriteria;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FilterCriteria) {
                FilterCriteria other = (FilterCriteria) obj;
                if (NullSafe.equal(previousTyStampingState, other.previousTyStampingState) && NullSafe.equal(null, null) && NullSafe.equal(blockedUsersVisibility, other.blockedUsersVisibility) && NullSafe.equal(null, null) && NullSafe.equal(sortingCriteria, other.sortingCriteria)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{previousTyStampingState, null, blockedUsersVisibility, null, sortingCriteria});
    }
}

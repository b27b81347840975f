/*
 * Represents a checkup entry in its passing state and records the entry's passing title id when
 * constructed. Two instances are equal only when they hold the very same entry object.
 */
package unnamed;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

public final class PassingEntry extends CheckupEntryState {
    public final MitaLinEntry entry;
    public final int titleId;

    /**
     * entry must be non-null, because its getter is called immediately.
     */
    public PassingEntry(MitaLinEntry entry) {
        super();

        this.entry = entry;
        // The id is fetched once here, and getTitleId returns this stored value.
        this.titleId = entry.getPassingTitleId();
    }

    @Override
    public final MitaLinEntry getEntry() {
        return entry;
    }

    @Override
    public final int getTitleId() {
        return titleId;
    }

    @Override
    public final boolean equals(Object target) {
        if (this == target) {
            return true;
        }

        if (!(target instanceof PassingEntry)) {
            return false;
        }

        PassingEntry passing = (PassingEntry) target;
        // Compares by reference, so two distinct entries that are equal under equals still give
        // unequal PassingEntry objects. hashCode uses entry.hashCode(), which stays consistent
        // with this rule because the same object always hashes alike.
        if (this.entry == passing.entry) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.entry.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        MitaLinEntry entry = this.entry;
        String s = "Passing(entryType=" + entry + ")";
        return s;
    }


}

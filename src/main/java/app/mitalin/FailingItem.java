/*
 * A list row for a MitaLinEntry whose check failed, holding the entry's failing title id and
 * failing description id, both read once at construction.
 */
package app.mitalin;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

public final class FailingItem extends MitaLinItem {
    public final MitaLinEntry entryType;
    public final int titleId;
    public final int descriptionId;

    /**
     * The description id is what the adapter reads directly to fill a failing row's body text.
     */
    public FailingItem(MitaLinEntry entryType) {
        this.entryType = entryType;
        this.titleId = entryType.getFailingTitleId();
        this.descriptionId = entryType.getFailingDescriptionId();
    }

    @Override
    public final MitaLinEntry getEntryType() {
        return this.entryType;
    }

    @Override
    public final int getTitleId() {
        return this.titleId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailingItem)) {
            return false;
        }
        // Equality and hash depend only on the entry, since both ids are derived from it; a
        // FailingItem never equals a PassingItem for the same entry.
        return this.entryType == ((FailingItem) obj).entryType;
    }

    @Override
    public final int hashCode() {
        return this.entryType.hashCode();
    }

    @Override
    public final String toString() {
        return "Failing(entryType=" + this.entryType + ")";
    }
}

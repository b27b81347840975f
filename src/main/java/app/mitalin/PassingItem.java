/*
 * A list row for a MitaLinEntry whose check passed. It keeps only the entry's passing title id and
 * no description, and the adapter hides the body line of such rows.
 */
package app.mitalin;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

public final class PassingItem extends MitaLinItem {
    public final MitaLinEntry entryType;
    public final int titleId;

    public PassingItem(MitaLinEntry entryType) {
        this.entryType = entryType;
        this.titleId = entryType.getPassingTitleId();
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
        if (!(obj instanceof PassingItem)) {
            return false;
        }
        // Equal only to another PassingItem with the same entry; the hash is the entry's hash,
        // which keeps it consistent with equals.
        return this.entryType == ((PassingItem) obj).entryType;
    }

    @Override
    public final int hashCode() {
        return this.entryType.hashCode();
    }

    @Override
    public final String toString() {
        return "Passing(entryType=" + this.entryType + ")";
    }
}

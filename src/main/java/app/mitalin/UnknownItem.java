/*
 * A list row for a MitaLinEntry whose status is unknown, holding only the entry.
 */
package app.mitalin;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

/**
 * An entry with no known status. It must not reach the adapter because getTitleId throws.
 * MitaLinSummary leaves it out of knownItems.
 */
public final class UnknownItem extends MitaLinItem {
    public final MitaLinEntry entryType;

    public UnknownItem(MitaLinEntry entryType) {
        this.entryType = entryType;
    }

    /**
     * The entry stays readable, so callers can tell which check is unknown without asking for a
     * title.
     */
    @Override
    public final MitaLinEntry getEntryType() {
        return this.entryType;
    }

    @Override
    public final int getTitleId() {
        throw new IllegalStateException("UI Should not be accessing the title of an unknown Security Checkup item.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownItem)) {
            return false;
        }
        // Equality and hash depend only on the entry. In MitaLinItem ordering these items sort
        // before passing and failing ones.
        return this.entryType == ((UnknownItem) obj).entryType;
    }

    @Override
    public final int hashCode() {
        return this.entryType.hashCode();
    }

    @Override
    public final String toString() {
        return "Unknown(entryType=" + this.entryType + ")";
    }
}

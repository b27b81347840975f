/*
 * Document event that asks for one document to be submitted. equals and hashCode use only
 * documentId, which must be non-null because hashCode calls its hashCode directly.
 */
package unnamed;

public final class SubmitDocumentEvent extends DocumentEvent {
    public final String documentId;

    public SubmitDocumentEvent(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitDocumentEvent)) {
            return false;
        }
        return Equality.areEqual(this.documentId, ((SubmitDocumentEvent) obj).documentId);
    }

    @Override
    public final int hashCode() {
        return this.documentId.hashCode();
    }

    @Override
    public final String toString() {
        // Renders, for example, Submit(documentId=abc).
        return Strings.concat("Submit(documentId=", this.documentId, ")");
    }
}

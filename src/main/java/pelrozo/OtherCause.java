/*
 * DriveError that carries two int ids, titleId and messageId, and compares by value over both.
 * Integer.hashCode returns the value itself, so the hash is 31 times titleId plus messageId;
 * titleId 2 and messageId 3 hash to 65.
 */
package pelrozo;

public final class OtherCause extends DriveError {
    public final int titleId;
    public final int messageId;
    
    public OtherCause(final int titleId, final int messageId) {
        super();
        this.titleId = titleId;
        this.messageId = messageId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtherCause)) {
            return false;
        }
        final OtherCause otherCause = (OtherCause)o;
        // Both ids must match. The class is final, so the instanceof test above admits only
        // OtherCause itself.
        return this.titleId == otherCause.titleId && this.messageId == otherCause.messageId;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.titleId) * 31 + Integer.hashCode(this.messageId);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("OtherCause(titleId=").append(this.titleId)
                .append(", messageId=").append(this.messageId).append(")").toString();
    }
}

/*
 * SignInError that carries titleId and messageId, with value equality over both. It extends
 * SignInError directly, so it is not a DriveError and never equals an OtherCause with the same
 * ids.
 */
package pelrozo;

public final class UnableToUpdateBackup extends SignInError {
    public final int titleId;
    public final int messageId;
    
    public UnableToUpdateBackup(final int titleId, final int messageId) {
        super();
        this.titleId = titleId;
        this.messageId = messageId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnableToUpdateBackup)) {
            return false;
        }
        final UnableToUpdateBackup unableToUpdateBackup = (UnableToUpdateBackup)o;
        return this.titleId == unableToUpdateBackup.titleId && this.messageId == unableToUpdateBackup.messageId;
    }
    
    @Override
    public final int hashCode() {
        // Computes 31 times titleId plus messageId, so titleId 1 and messageId 4 give 35; large
        // ids wrap around in int arithmetic.
        return Integer.hashCode(this.titleId) * 31 + Integer.hashCode(this.messageId);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("UnableToUpdateBackup(titleId=")
                .append(this.titleId).append(", messageId=").append(this.messageId).append(")").toString();
    }
}

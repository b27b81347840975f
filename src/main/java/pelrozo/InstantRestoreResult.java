package pelrozo;

/**
 * Outcome of reconnecting accounts with an instant-restore token: all, some or none reconnected,
 * or a QR code that holds no instant-restore token.
 */
public enum InstantRestoreResult {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILURE,
    INVALID_QR_CODE
}

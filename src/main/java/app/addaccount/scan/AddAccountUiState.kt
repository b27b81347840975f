package app.addaccount.scan

/**
 * Screen states of the QR scan that QrScanViewModel posts when an instant restore fails as a whole
 * or the scanned code is not a restore code.
 */
enum class AddAccountUiState {
    ALL_ACCOUNTS_FAILED,
    INVALID_QR_CODE,
}

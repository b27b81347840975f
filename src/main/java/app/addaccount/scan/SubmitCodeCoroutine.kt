/*
 * Sends a typed code through restoreAccounts; viewPadding 3 tracks no parse-failure reason.
 */
package app.addaccount.scan

class SubmitCodeCoroutine(
    private val viewModel: QrScanViewModel,
    private val code: String
) {
    suspend operator fun invoke() {
        viewModel.restoreAccounts(code, 3)
    }
}

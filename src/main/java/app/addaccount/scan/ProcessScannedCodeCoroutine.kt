/*
 * Runs addAccountFromQrCode, passing codeType as viewPadding; only 1 tracks a failure reason.
 */
package app.addaccount.scan

class ProcessScannedCodeCoroutine(
    private val viewModel: QrScanViewModel,
    private val code: String,
    private val codeType: Int)
{
    suspend operator fun invoke() = viewModel.addAccountFromQrCode(code, codeType)
}

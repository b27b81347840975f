/*
 * Turns a scanned activation code into a new account and reports progress and failure through the
 * shared view state. handleScannedCode sets a processing state, parses the code into an
 * ActivationUrl using the configured code source, and hands the result to addAccount. If parsing
 * fails, it reports the scan type and sets an error state instead. addAccount sends a push event
 * carrying the URL's keys and runs the activation on the repository's dispatcher. On success it
 * posts an account event, and on failure it sets a mapped error state.
 */
package unnamed

import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import kotlinx.coroutines.withContext

class AddAccountViewModel constructor(
    viewModelContext: ViewModelContext,
    externalLinkLauncher: ExternalLinkLauncher,
    val accountRepository: ActivationCreator,
    val errorMessageMapper: ErrorMapper,
    val accountStore: AccountStore,
    viewStateFactory: ViewStateFactory,
    val activationCodeSource: ActivationCodeSource,
) : BaseViewModel(viewModelContext, ScanMode.ADD_ACCOUNT, externalLinkLauncher) {

    val scanState: ScanState = viewStateFactory.createScanState()

    suspend fun handleScannedCode(
        code: String,
        activationContext: ActivationContext
    ): Boolean {
        // Set before parsing so the dialog covers both the parse and the activation call; each
        // failure path below overwrites it with an ErrorState.
        state.value = Processing(ResText(R.string.adding_account_dialog_title))

        return try {
            val activationUrl =
                ActivationUrl.parseWithFallback(
                    activationCodeSource.get(),
                    code,
                )
            addAccount(activationUrl, activationContext)
        } catch (e: ActivationCodeException) {
            // The scan type records whether codeDetector recognised the raw code, even though it
            // could not be parsed as an activation URL.
            val scanType =
                if (codeDetector(code) != null) ScanType.IR_CODE_SCANNED else ScanType.OTHER
            sendEvent(ScanResultEvent(scanType))
            state.value =
                ErrorState(
                    ResText(R.string.ACT_FAILED_TITLE),
                    ResText(R.string.ACT_CODE_PARSE_FAILED_MSG)
                )
            // A parse failure still returns true, the same value addAccount returns on every path.
            true
        }
    }

    suspend fun addAccount(activationUrl: ActivationUrl, activationContext: ActivationContext): Boolean {
        sendEvent(
            PushEvent(
                activationUrl.publicKey,
                activationUrl.activationKey,
            )
        )

        when (
            val result = withContext(accountRepository.dispatcher) {
                accountRepository.createActivation(
                    activationUrl,
                    true,
                    activationContext,
                )
            }
        ) {
            is SuccessResult -> {
                val account = result.value
                events.post(AccountEvent(this, 1, account))
            }
            is Failure -> {
                val error = result.error
                error.message
                AppLog.logError()
                // The mapper yields ready-made title and message strings, so they are wrapped as
                // RawText rather than resource ids.
                val errorMessage = errorMessageMapper.map(error)
                val errorState =
                    ErrorState(
                        RawText(errorMessage.title),
                        RawText(errorMessage.message)
                    )
                state.value = errorState
            }
        }

        return true
    }

    
    /**
     * Checks run one at a time in array order and stop at the first that returns true; an empty
     * array or all-false checks finish with no effect.
     */
    suspend fun runUntilTrue(checks: Array<suspend () -> Boolean>) {
        for (check in checks) {
            if (check()) break
        }
    }
}

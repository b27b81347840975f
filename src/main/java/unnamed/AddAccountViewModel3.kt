/*
 * Backs the add-by-activation-code screen. It holds observable state and loading values, passes
 * analytics calls to an AnalyticsDelegate, and submits typed codes. A submission parses the code
 * into an ActivationUrl and builds an activation task from the repository. It runs that task on
 * the repository's own dispatcher and returns the result, or a Failure after a half-second pause.
 */
package unnamed

import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.add_account.AddAccountListItem

class AddAccountViewModel3(
    private val listItem: AddAccountListItem?,
    private val activationRepository: ActivationCreator,
    private val dispatcher: AccountStore,
    private val clock: ErrorMapper,
    viewStateFactory: ViewStateFactory,
    private val logger: ExternalLinkLauncher,
    private val activationCode: ActivationCodeSource,
) : BaseViewModel2(), EventSink3 {
    private val callbacks: AnalyticsDelegate = AnalyticsDelegate()
    /**
     * Turns the code and its ActivationCodeSource into a value that submitActivationCode casts to
     * ActivationUrl; a null or other result makes that cast throw, which ends as a Failure.
     */
    private val codeFactory: (String, ActivationCodeSource) -> Any? = ActivationUrlParser.DEFAULT
    private val mutableState = MutableSnapshotMutableState(null)

    val state: MutableSnapshotMutableState = mutableState
    private val mutableLoading = MutableSnapshotMutableState(false)
    val loading: MutableSnapshotMutableState = mutableLoading
    private val accountStore: EnrollmentState = viewStateFactory.create()

    val screenLabel: ScreenLabel = ScreenLabel.ADD_BY_ACTIVATION_CODE

    override fun flush() = callbacks.flush()

    /**
     * Null maps are replaced by an empty map before reaching the delegate, here and in
     * recordDefault.
     */
    override fun log(
        ce: EventData,
        s: String,
        map: kotlin.collections.Map<String, Any>?,
    ): Unit = callbacks.log(ce, s, map ?: emptyMap())

    override fun recordDefault(
        th: ActionData,
        map: kotlin.collections.Map<String, Any>?,
    ): Unit = callbacks.recordDefault(th, map ?: emptyMap())

    suspend fun submitActivationCode(
        code: String,
        updateExistingAccount: Boolean,
    ): SourceResult<Boolean, Throwable> {
        return try {
            val codeUrl = codeFactory.invoke(code, activationCode) as ActivationUrl
            val k = activationRepository
            val b = ActivationMethod.MANUAL
            val v2 = SuspendTask4(k, codeUrl, updateExistingAccount, b, null)
            // The task runs on the repository's dispatcher field, not on the constructor's
            // dispatcher parameter.
            val w2 = k.dispatcher
            val u2 = runInContext(w2, v2)
            u2 as SourceResult<Boolean, Throwable>
        } catch (e: Throwable) {
            // Failures are reported only after a short pause.
            delay(500)
            Failure(e)
        }
    }

    companion object {
        @JvmField
        val FACTORY: ScreenModelFactory = ScreenModelFactory(10)
    }
}

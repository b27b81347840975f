package app.restore3

/**
 * The third-party restore card: its action goes on to the recovery password instructions.
 */
class AutoRestoreFragment : CallToActionFragment() {
    override fun getViewModel(): ThirdPartyRestoreCallToAction = presenter as ThirdPartyRestoreCallToAction
}

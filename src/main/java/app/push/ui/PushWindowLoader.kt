package app.push.ui

/**
 * Submits the approval request and returns its result: the job approvePush runs behind its
 * loading dialog.
 */
class PushWindowLoader(private val owner: PushApprovalViewModel) : suspend () -> Any? {

    /**
     * Returns the request's result as is; sent with touchid false, as no biometric step was taken here.
     */
    override suspend operator fun invoke() = owner.submitApprovalRequest(false)

}

package app.push.ui

/**
 * Submits the approval request and returns its result: the job approvePush runs behind its
 * loading dialog.
 */
class PushWindowLoader(private val owner: PushApprovalViewModel) : suspend () -> Any? {

    /**
     * Returns the request's result as is.
     */
    override suspend operator fun invoke() = owner.submitApprovalRequest(approved = true)

}

package app.push.ui

/**
 * Submits the approval request without content review and returns its result.
 */
class PushWindowLoader(private val owner: PushApprovalViewModel) : suspend () -> Any? {

    /**
     * Returns the request's result as is; content review is always off.
     */
    override suspend operator fun invoke() = owner.submitApprovalRequest(reviewContent = false)

}

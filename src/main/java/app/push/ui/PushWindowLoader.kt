package app.push.ui

/**
 * Submits the response to the push as a denial and returns its result.
 */
class PushWindowLoader(private val owner: PushApprovalViewModel) : suspend () -> Any? {

    /**
     * Returns the request's result as is.
     */
    override suspend operator fun invoke() = owner.submitApprovalRequest(false)

}

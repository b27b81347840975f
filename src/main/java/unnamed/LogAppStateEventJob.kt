/*
 * Logs a foreground or background app-state event through the session's tracking logger, passing
 * the inquiry's last step and last page read as nullable strings. Nothing is logged when the
 * session, its logger or the logger's get() is null.
 */
package unnamed

class LogAppStateEventJob(
    val isForeground: Boolean,
    val loggingState: InquiryViewModel
) {
    fun run() {
        val currentPageValue = loggingState.lastPage
        val currentStepView = loggingState.lastStep
        val inquirySession = loggingState.session

        if (isForeground) {
            inquirySession?.trackingLogger?.get()?.logForegroundEvent(
                currentStepView.currentValue() as String?,
                currentPageValue.currentValue() as String?
            )
        } else {
            inquirySession?.trackingLogger?.get()?.logBackgroundEvent(
                currentStepView.currentValue() as String?,
                currentPageValue.currentValue() as String?
            )
        }
    }
}

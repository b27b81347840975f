package unnamed

/** The prompt to verify, ready for the user. */
object InitialPushState

/** The inquiry is being started. */
object SubmittingState

/** The verification was turned down and the alert is being dismissed. */
object DismissingState

/** The inquiry could not be completed; [message] says why. */
data class InquiryFailedState(val message: String)

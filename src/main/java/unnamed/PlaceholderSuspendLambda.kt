package unnamed

/**
 * Suspend block that always fails with a [NullPointerException].
 */
internal class NotificationRubyHandler {
	/**
	 * Never returns normally; each call throws a new NullPointerException.
	 */
	internal suspend fun invoke() {
		throw NullPointerException()
	}
}

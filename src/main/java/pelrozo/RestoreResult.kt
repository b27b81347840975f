package pelrozo

/**
 * How many Duo accounts the instant-restore token could not be submitted for: none, some or all;
 * NO_ACCOUNTS when there was no account to submit for.
 */
enum class RestoreResult {
    NO_ACTIVE_ACCOUNTS,
    SOME_ACTIVE_ACCOUNTS,
    ALL_ACTIVE_ACCOUNTS,
    NO_ACCOUNTS;

    companion object {
        /** [results] holds, per account, whether the token was submitted. */
        fun from(results: Set<Boolean>): RestoreResult = when {
            results.isEmpty() -> NO_ACCOUNTS
            false !in results -> NO_ACTIVE_ACCOUNTS
            true !in results -> ALL_ACTIVE_ACCOUNTS
            else -> SOME_ACTIVE_ACCOUNTS
        }
    }
}

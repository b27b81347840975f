package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Last known availability of a platform (device-bound) authenticator; null until it is checked.
 */
class PlatformAuthenticatorReporter {
    val availability: MutableStateFlow<Boolean?> = MutableStateFlow(null)
}

/*
 * Submits a password by passing it straight to checkPassword.
 */
package app.restore.thirdparty

internal suspend fun ThirdPartyRestoreViewModel.submitPassword(password: String) {
    this.checkPassword(password)
}

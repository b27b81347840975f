/*
 * For each third-party account with a custom label and no logo Uri, it draws a logo from the label
 * and saves it. If any account changed, it persists the accounts and then calls restoreIfEnabled.
 */
package app.account.store

import accounts.ThirdPartyAccount
import android.graphics.Bitmap
import io.Analytics
import java.io.IOException

internal class LogoRefreshJob(
    private val store: AccountRepository
) {
    suspend operator fun invoke() {
        var needsCloudSync = false

        for (account: ThirdPartyAccount in store.accountStorage.partyAccounts) {
            if (account.serviceTypeLabel.isCustomLabel && account.logoUri == null) {
                var logoBitmap: Bitmap = store.logoCreator.createLogo(account.label, null)
                account.setLogoUri(store.logoStorage.saveLogo(logoBitmap, account.pkey))
                needsCloudSync = true
            }
        }

        // Exceptions from drawing or saving a logo inside the loop are not caught here. An
        // IOException from saving or restoring is caught, and the new Uris stay only in memory.
        if (needsCloudSync) {
            try {
                store.accountStorage.saveAccounts(true)
                store.restoreRemoteOperationsClient.restoreIfEnabled()
            } catch (e: IOException) {
                Analytics.d()
            }
        }
    }
}

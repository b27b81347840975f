/*
 * Does one of two things, chosen by stage: stage 0 only checks connectivity through the clock; any
 * other stage fills in missing logos, then notifies the store and checks connectivity, logging a
 * stop if either throws IOException.
 */
package unnamed

import android.graphics.Bitmap
import java.io.IOException

/**
 * Loads missing logos of third-party accounts; if at least one account was updated, the account
 * store is notified.
 */
class BitmapRefreshLambda(private val viewModel: AccountRepository2, private val stage: Int) {
    suspend fun run() {
        when (stage) {
            0 -> viewModel.clock.checkConnectivity()
            else -> {
                var shouldUpdate = false
                for (account in viewModel.accountStore.getAccounts()) {
                    if (account is ThirdPartyAccount && account.serviceTypeLabel.enabled && account.logo() == null) {
                        // Assumes a URL exists whenever an enabled third-party account lacks a
                        // logo; a null URL throws here.
                        val content = account.logoUrl()!!
                        val bitmap: Bitmap = viewModel.bitmapFactory.load(null, content)
                        account.setLogo(viewModel.imageCache[account.logoKey!!, bitmap])
                        shouldUpdate = true
                    }
                }

                // When no account changed, both the store notification and the connectivity check
                // are skipped.
                if (!shouldUpdate) {
                    return
                }

                // Only these two calls are guarded; exceptions from logo loading above propagate
                // to the caller.
                try {
                    viewModel.accountStore.notifyChanged(true)
                    viewModel.clock.checkConnectivity()
                } catch (e: IOException) {
                    OsLogonLogger.stop()
                }
            }
        }
    }
}

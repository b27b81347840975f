/*
 * Asks DpSpec.fetchCredential for a wallet credential described by the Google Wallet request
 * metadata, pulls an identity token from the returned credential and passes it to the component's
 * m.b. A WalletCredentialException or a null token instead calls n.b with the component's g.
 */
package unnamed

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.components.MdocComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.mdoc.MdocRequestMetadata

internal class MdocRequestCoroutine(
    private val client: DpSpec,
    private val view: View,
    private val requestMetadata: MdocRequestMetadata,
    private val component: UiComponent
) {

    suspend fun run() {
        try {
            val result = try {
                val mdocRequestMetadata = requestMetadata as MdocRequestMetadata.GoogleWalletRequestMetadata
                val mdocRequest =
                    DpSpec.fetchCredential(
                        view.context,
                        WalletCredentialRequest(CollectionHelpers.listOf(WalletCredentialOption(mdocRequestMetadata.c)))
                    )
                val token = TokenExtractor.extractIdentityToken(mdocRequest.credential)
                token
            } catch (e: WalletCredentialException) {
                (component as MdocComponent).let { it.n.b(it.g) }
                // Returning here stops the failure callback from being followed by the result
                // check below.
                return
            }
            // A null token is reported the same way as a failed request.
            if (result != null) {
                (component as MdocComponent).let { it.m.b(result) }
            } else {
                (component as MdocComponent).let { it.n.b(it.g) }
            }
        } catch (e: WalletCredentialException) {
            (component as MdocComponent).let { it.n.b(it.g) }
        }
    }
}

/*
 * Keys a document fetch as a worker: it matches or replaces another only when both are
 * DocumentFetchKeys with equal url and documentId, so a differing client, token or kind never
 * prevents a match.
 */
package unnamed

class DocumentFetchKey(

    val url: String,
    val client: DocumentApi,
    val token: String,
    val kind: Int,
    val documentId: String
) : Worker2<DocumentResult>, TaskHandle {

    override fun shouldReplace(other: Worker2<*>): Boolean {

		val fetch = other as? DocumentFetchKey ?: return false

		return fetch.url == url && fetch.documentId == documentId
    }

    override fun sameAs(other: TaskHandle?): Boolean {

		val fetch = other as? DocumentFetchKey ?: return false

        return fetch.url == url && fetch.documentId == documentId
    }

    override fun run(): Flow2<DocumentResult> = FlowAdapter(

        com.jalrador.sdk2.inquiry.document.network.a(this, null),
        7
    )
}

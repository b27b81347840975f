/*
 * Describes one content API call as a worker whose run wraps ContentRequestFetch in a flow
 * adapter.
 */
package unnamed

class ContentRequest(

	val client: ApiClient,
	val sessionRef: InquiryApiService,
	options: RequestOptions,
	val endpoint: String,
	val method: String,
	val targetId: String,
	val language: String,
	val params: Map<*, *>

) : Worker2<ContentResponse>, TaskHandle {

	override fun shouldReplace(other: Worker2<*>): Boolean {

		// The cast runs only when isSameWorker is true, since && stops early; targetId must also
		// match.
		return ComposableLambda2.isSameWorker(this, other) && (other as ContentRequest).targetId == targetId
	}

	override fun sameAs(other: TaskHandle?): Boolean {

		return KeyUtils.isSameKey(this, other)
	}

	override

	fun run() = FlowAdapter(

		ContentRequestFetch(this, null), 7
	)
}

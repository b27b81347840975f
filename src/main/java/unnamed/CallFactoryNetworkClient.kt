/*
 * Turns a callback-based call API into a suspending call. execute builds an HTTP request, enqueues
 * it as an HttpCall and suspends until the callback resumes the coroutine. It then passes the
 * response to the handler inside use, so the response is closed afterwards. If the coroutine is
 * cancelled, the call is cancelled too. A response that arrives after cancellation is closed
 * without being used.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Network client that runs requests through a [CallFactory].
 */
public class CallFactoryNetworkClient(public val callFactory: CallFactory) {

  public companion object {
    /**
     * Enqueues [request] on [callFactory] and passes the response to [handler], closing the response afterwards.
     */
    @JvmStatic
    public suspend fun <T> execute(callFactory: CallFactory, request: RequestFactory, handler: ResponseHandler<T>): T {
      val httpRequest = request.toHttpRequest()
      val httpCall = HttpCall(callFactory, httpRequest)

      return suspendCancellableCoroutine<Response> { continuation ->
        val callback = object : Callback, CompletionHandler {
          override fun onFailure(call: Call, e: IOException) {
            // A failure reported after the coroutine was cancelled is ignored, because
            // cancellation has already ended the wait.
            if (!continuation.isCancelled) {
              continuation.resumeWithException(e)
            }
          }

          override fun onResponse(call: Call, response: Response) {
            // This lambda runs if the coroutine is cancelled before the resume takes effect: it
            // cancels the call and closes the unused response.
            continuation.resume(response) {
              httpCall.cancel()
              response.close()
            }
          }

          override fun invoke(cause: Throwable?) {
            httpCall.cancel()
          }
        }

        httpCall.enqueue(callback)

        // The callback is also the cancellation handler, so cancelling the coroutine runs invoke,
        // which cancels the in-flight call.
        continuation.invokeOnCancellation(callback)
      }.use { response ->
        handler(response.asResponse())
      }
    }
  }

  public override fun equals(other: Any?): Boolean {
    // Equality checks that both clients hold the same callFactory instance, and hashCode is built
    // from that same field.
    return (this === other) || (other != null &&
        other is CallFactoryNetworkClient &&
        this.callFactory === other.callFactory)

  }

  public override fun hashCode(): Int {
    val result: Int = this.callFactory.hashCode()


    return result
  }

  public override fun toString(): String {
    return "CallFactoryNetworkClient(callFactory=" + this.callFactory + ")"
  }
}

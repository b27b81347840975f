/*
 * Request pipeline steps that each take a RequestContext and cast its call to Request. They send a
 * status if nothing was sent, reject repeated Host headers and turn content transform errors into
 * a response. They also finish saveable state and run the scoped handler with error handling and
 * body draining. Each path that responds registers RequestBody type info on the outgoing side
 * unless the body is a ByteArray, then runs the outgoing pipeline.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ProcessingLambda {
    // Sends the pending or fallback status when no response has been sent yet.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun checkRequest(ctx: RequestContext) {
        val request = ctx.call as Request
        if (request.outgoing().isSent()) {
            return
        }

        // The status is picked in order: the outgoing status, then the responseStatus attribute,
        // then RequestBody.Fallback.
        val b: Any = request.outgoing().status()
            ?: request.attributes.getOrNull(StatusKeys.responseStatus)
            ?: RequestBody.Fallback

        if (b !is ByteArray) {
            val archivePath = request.outgoing()
            val kType = typeOf<RequestBody>()
            val type: Type = kType.javaType
            SerializerRegistry.register(archivePath, ResponseTypeInfo(RequestBody::class, type, kType))
        }

        request.outgoing().pipeline().execute(request, b)
    }

    suspend fun checkHost(ctx: RequestContext) {
        HttpRequestUtils.checkHostHeader(ctx)
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun processTransform(ctx: RequestContext) {
        try {
            // Only ContentTransformException is turned into a TransformFailure response; other
            // exceptions pass out of this method unchanged.
            ctx.process()
        } catch (y: ContentTransformException) {
            val request = ctx.call as Request
            val b: Any = RequestBody.TransformFailure
            if (b !is ByteArray) {
                val archivePath = request.outgoing()
                val kType = typeOf<RequestBody>()
                val type: Type = kType.javaType
                SerializerRegistry.register(archivePath, ResponseTypeInfo(RequestBody::class, type, kType))
            }
            request.outgoing().pipeline().execute(request, b)
        }
    }

    suspend fun finishState(ctx: RequestContext) {
        // Requests that are not SaveInstanceState are left alone.
        val request = ctx.call as Request
        (request as? SaveInstanceState)?.finish()
    }

    suspend fun recoverTransform(ctx: RequestContext) {
        try {
            try {
                val scope = (ctx.call as Request).scope()
                val request = ctx.call as Request
                Scopes.runScoped(ScopedHandler(scope, request, null, 0))
            } catch (e: CallException) {
                // On a CallException, ScopeGuard first checks the request's scope, then
                // ErrorResponder answers with the context and exception; any other Throwable goes
                // to ErrorHandling.handleFailure.
                ScopeGuard.check((ctx.call as Request).scope())
                ErrorResponder(ctx, e, null, 2).invoke()
            } catch (e: Throwable) {
                val request = ctx.call as Request
                ErrorHandling.handleFailure(request, e)
            }
        } finally {
            // Drains whatever is left of the request body; failures here are ignored.
            try {
                // This runs on every path: after success or after either error branch.
                val channel = (ctx.call as Request).incoming().bodyChannel()
                (channel as ChannelSourceImpl).discard(Long.MAX_VALUE)
            } catch (e: Throwable) {
            }
        }
    }
}

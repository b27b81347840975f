/*
 * Netty inbound handler that turns each IncomingRequest into a coroutine job and answers read
 * timeouts while a job exists. The handler itself is the scope passed to the launcher, so each job
 * runs in the context given at construction. That context is extended with an element wrapping the
 * channel context under the call-handler name. Only the most recently launched job is kept, and
 * exceptionCaught acts on that one.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.DefaultHttpMessage;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.timeout.ReadTimeoutException;

import java.util.concurrent.CancellationException;

public final class CallInboundHandler extends ChannelInboundHandlerAdapter implements Provider2 {
    public static final ContextName HANDLER_NAME = new ContextName("call-handler");
    /**
     * Null until the first request arrives; each new request overwrites it.
     */
    public LaunchedJob job;
    public final HookedCall call;
    public final CallContext coroutineContext;

    public CallInboundHandler(CallContext coroutineContext, HookedCall call) {
        // These getClass() calls only serve to throw NullPointerException for a null argument.
        coroutineContext.getClass();
        call.getClass();
        this.call = call;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void channelRead(ChannelHandlerContext channelHandlerContext, Object obj) {
        channelHandlerContext.getClass();
        obj.getClass();
        if (obj instanceof IncomingRequest) {
            IncomingRequest request = (IncomingRequest) obj;
            ChannelContextElement element = new ChannelContextElement(channelHandlerContext);
            ContextName key = HANDLER_NAME;
            key.getClass();
            CallContext plus = ContextOps.plus(key, element);
            // The launched block receives the request and this handler; any message that is not an
            // IncomingRequest skips this and goes to the next handler unchanged.
            this.job = CoroutineLauncher.launch(this, plus, CoroutineStart.UNDISPATCHED, new CallHandlingBlock(request, this, null, 18));
            return;
        }
        channelHandlerContext.fireChannelRead(obj);
    }

    @Override
    public final void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable th) {
        channelHandlerContext.getClass();
        th.getClass();
        // On a read timeout with a job present, the client gets an empty 408 response with
        // Connection close, the channel is closed, and the job is cancelled with the timeout as
        // the cause. Without a job, or for any other error, the exception continues down the
        // pipeline.
        if (th instanceof ReadTimeoutException) {
            CancellableJob runningJob = this.job;
            if (runningJob != null) {
                DefaultHttpMessage fullHttpResponse = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.REQUEST_TIMEOUT);
                HttpHeaders headers = fullHttpResponse.headers();
                String[] headerNames = KnownHeaders.NAMES;
                headers.add("Content-Length", "0");
                fullHttpResponse.headers().add("Connection", "close");
                channelHandlerContext.writeAndFlush(fullHttpResponse);
                channelHandlerContext.close();
                CancellationException cancellationException = new CancellationException(th.toString());
                cancellationException.initCause(th);
                runningJob.cancel(cancellationException);
                return;
            }
            channelHandlerContext.fireExceptionCaught(th);
            return;
        }
        channelHandlerContext.fireExceptionCaught(th);
    }

    @Override
    public final CallContext getResolver() {
        return this.coroutineContext;
    }
}

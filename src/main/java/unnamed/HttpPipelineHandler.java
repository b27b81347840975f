/*
 * Netty inbound handler for pipelined HTTP/1 requests. Each HttpRequest becomes a
 * PipelineHttp1Call that is fired downstream. When the request may carry a body, a body channel is
 * queued for RequestBodyQueueHandler. channelActive must run first, because it creates the
 * responseWriter that channelRead and channelReadComplete need. Calls are chained through write
 * promises held by that writer. Auto-read is off: after each request the handler asks for more
 * data only while active requests stay below maxActiveRequests, using PipelineCounters shared with
 * the writer. Failures close the channel and settle completion, the job returned by getResolver.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.LastHttpContent;
import io.netty.handler.timeout.ReadTimeoutException;
import io.netty.util.concurrent.EventExecutorGroup;

import java.io.IOException;

public final class HttpPipelineHandler extends ChannelInboundHandlerAdapter implements Provider2 {
    public final ApplicationProvider appConfig;
    public final HookedCall pipelineFactory;
    public final EventExecutorGroup executorGroup;
    public final SuspendFunction responseHandler;
    /**
     * Cap on requests in flight; once activeRequests reaches it, channelRead stops issuing reads.
     */
    public final int maxActiveRequests;
    /**
     * Shared with responseWriter; its flags and activeRequests are changed here through atomic
     * field updaters.
     */
    public final PipelineCounters requestCounter;
    public final CompletableJobHandle completion;
    public final SuspendFunction requestPromiseFactory;
    /**
     * Null until channelActive; channelRead and channelReadComplete throw an
     * uninitialized-property error if it is still missing.
     */
    public StateMachineHost responseWriter;
    /**
     * Set for a GET without a body, so the empty LastHttpContent that follows is released here
     * instead of going downstream.
     */
    public boolean pendingSkip;

    public HttpPipelineHandler(HookedCall pipelineFactory, ApplicationProvider appConfig, EventExecutorGroup executorGroup, SuspendFunction requestPromiseFactory, SuspendFunction responseHandler, int maxActiveRequests) {
        pipelineFactory.getClass();
        appConfig.getClass();
        executorGroup.getClass();
        requestPromiseFactory.getClass();
        responseHandler.getClass();
        this.pipelineFactory = pipelineFactory;
        this.appConfig = appConfig;
        this.executorGroup = executorGroup;
        this.requestPromiseFactory = requestPromiseFactory;
        this.responseHandler = responseHandler;
        this.maxActiveRequests = maxActiveRequests;
        this.completion = JobFactory.create();
        this.requestCounter = new PipelineCounters(maxActiveRequests);
    }

    @Override
    public final void channelActive(ChannelHandlerContext channelHandlerContext) {
        channelHandlerContext.getClass();
        this.responseWriter = new StateMachineHost(channelHandlerContext, this.requestCounter, this.completion);
        // Turning auto-read off hands read pacing to this handler; this one explicit read fetches
        // the first request.
        channelHandlerContext.channel().config().setAutoRead(false);
        channelHandlerContext.channel().read();
        ChannelPipeline pipeline = channelHandlerContext.pipeline();
        // Both handlers go after this one; CallInboundHandler is bound to executorGroup, so Netty
        // runs its methods on that group rather than on the channel's event loop.
        pipeline.addLast(new RequestBodyQueueHandler(channelHandlerContext));
        pipeline.addLast(this.executorGroup, new CallInboundHandler(this.responseHandler, this.pipelineFactory));
        channelHandlerContext.fireChannelActive();
    }

    @Override
    public final void channelInactive(ChannelHandlerContext channelHandlerContext) {
        channelHandlerContext.getClass();
        // CallInboundHandler is detached from the pipeline before the inactive event moves on.
        channelHandlerContext.pipeline().remove(CallInboundHandler.class);
        channelHandlerContext.fireChannelInactive();
    }

    @Override
    public final void channelRead(ChannelHandlerContext channelHandlerContext, Object obj) {
        PipelineCounters counters = this.requestCounter;
        channelHandlerContext.getClass();
        obj.getClass();
        // A full request is both HttpRequest and LastHttpContent, so this flag is used in the
        // request branch and in the trailing-content branch.
        boolean isLastContent = obj instanceof LastHttpContent;
        if (isLastContent) {
            // compareAndSet from 0 to 1 marks the current request's body as complete; a value
            // already at 1 stays.
            PipelineCounters.lastHttpContentReceived.compareAndSet(counters, 0, 1);
        }
        if (obj instanceof HttpRequest) {
            if (!isLastContent) {
                // A request whose body is still to come clears that mark.
                PipelineCounters.lastHttpContentReceived.compareAndSet(counters, 1, 0);
            }
            // Cleared for the new request; channelReadComplete sets it back to 1 at the end of the
            // read batch.
            PipelineCounters.lastHttpContentReady.compareAndSet(counters, 1, 0);
            PipelineCounters.activeRequests.incrementAndGet(counters);
            HttpRequest httpRequest = (HttpRequest) obj;
            ByteChannelHandle bodyChannel;
            // A full request with an empty body gets no body channel; any other request gets one
            // unless it is a GET with neither Content-Length nor chunked encoding.
            if (!(httpRequest instanceof LastHttpContent) || ((LastHttpContent) httpRequest).content().isReadable()) {
                if (httpRequest.method() != HttpMethod.GET || HttpUtil.isContentLengthSet(httpRequest) || HttpUtil.isTransferEncodingChunked(httpRequest)) {
                    RequestBodyQueueHandler bodyHandler = channelHandlerContext.pipeline().get(RequestBodyQueueHandler.class);
                    bodyHandler.getClass();
                    bodyChannel = ByteChannels.create();
                    RequestQueue queue = bodyHandler.queue;
                    Object sendResult = queue.trySend(bodyChannel);
                    // A ClosedResult means the queue refused the channel: a queue closed for send
                    // is reported as cancellation, any other refusal as IllegalStateException.
                    if (sendResult instanceof ClosedResult) {
                        if (queue.isClosedForSend()) {
                            throw CancellationErrors.create("HTTP pipeline has been terminated.", ChannelResults.exceptionOrNull(sendResult));
                        }
                        throw new IllegalStateException("Unable to start request processing: failed to offer " + bodyChannel + " to the HTTP pipeline queue. Queue closed: " + queue.isClosedForSend());
                    }
                    if (httpRequest instanceof HttpContent) {
                        // Content carried in the request message itself goes straight to the body
                        // handler rather than down the pipeline.
                        bodyHandler.channelRead(channelHandlerContext, httpRequest);
                    }
                } else {
                    this.pendingSkip = true;
                    bodyChannel = null;
                }
            } else {
                bodyChannel = null;
            }
            PipelineCall call = new PipelineHttp1Call(this.appConfig.getApplication(), channelHandlerContext, httpRequest, bodyChannel, this.requestPromiseFactory, this.responseHandler);
            channelHandlerContext.fireChannelRead(call);
            StateMachineHost stateMachineHost = this.responseWriter;
            if (stateMachineHost == null) {
                Objects2.throwUninitializedPropertyAccessException("responseWriter");
                throw null;
            }
            // The call receives the previous call's promise and a fresh one, and the fresh one
            // becomes lastPromise for the next request, linking calls in arrival order.
            ChannelPromise previousPromise = stateMachineHost.lastPromise;
            previousPromise.getClass();
            call.previousWriteDone = previousPromise;
            ChannelPromise promise = stateMachineHost.context.newPromise();
            promise.getClass();
            call.writeDone = promise;
            stateMachineHost.lastPromise = promise;
            IndexedRunnable onResponseReady = new IndexedRunnable(stateMachineHost, 24, call);
            // When the response is ready, CallCompletionListener receives the call, the writer and
            // onResponseReady.
            call.getResponse().responseReady.addListener(new CallCompletionListener(call, stateMachineHost, onResponseReady));
            // activeRequests already includes this request. Example: with maxActiveRequests 2, the
            // first request leaves 1 active and triggers a read. The second leaves 2 and sets
            // skippedRead to 1, so no read is issued.
            if (this.requestCounter.activeRequests$internal < this.maxActiveRequests) {
                channelHandlerContext.read();
                this.requestCounter.skippedRead$internal = 0;
                return;
            }
            this.requestCounter.skippedRead$internal = 1;
            return;
        }
        if (isLastContent) {
            LastHttpContent lastHttpContent = (LastHttpContent) obj;
            // Only an empty trailer after a bodiless GET is swallowed. It is released here because
            // no body channel exists for it, and read pacing then follows as for a request.
            if (!lastHttpContent.content().isReadable() && this.pendingSkip) {
                this.pendingSkip = false;
                lastHttpContent.release();
                if (this.requestCounter.activeRequests$internal < this.maxActiveRequests) {
                    channelHandlerContext.read();
                    this.requestCounter.skippedRead$internal = 0;
                    return;
                }
                this.requestCounter.skippedRead$internal = 1;
                return;
            }
        }
        // Body chunks and any other messages pass to the next inbound handler.
        channelHandlerContext.fireChannelRead(obj);
    }

    @Override
    public final void channelReadComplete(ChannelHandlerContext ctx) {
        // Marks the read batch as finished, then lets the writer act on the end of the read.
        PipelineCounters.lastHttpContentReady.compareAndSet(this.requestCounter, 0, 1);
        StateMachineHost stateMachineHost = this.responseWriter;
        if (stateMachineHost != null) {
            stateMachineHost.onReadComplete();
            super.channelReadComplete(ctx);
        } else {
            Objects2.throwUninitializedPropertyAccessException("responseWriter");
            throw null;
        }
    }

    @Override
    public final void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable th) {
        channelHandlerContext.getClass();
        th.getClass();
        // An IOException counts as a normal end: it is logged at debug, completion finishes
        // without error and the channel closes. ReadTimeoutException is forwarded to later
        // handlers; any other error fails completion and closes the channel.
        if (!(th instanceof IOException)) {
            if (th instanceof ReadTimeoutException) {
                channelHandlerContext.fireExceptionCaught(th);
                return;
            } else {
                this.completion.completeExceptionally(th);
                channelHandlerContext.close();
                return;
            }
        }
        this.appConfig.getApplication().environment.log.debug("I/O operation failed", th);
        this.completion.complete(null);
        channelHandlerContext.close();
    }

    @Override
    public final SuspendFunction getResolver() {
        return this.completion;
    }
}

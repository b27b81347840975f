/*
 * Holds per-request state for a Netty HTTP request. The constructor snapshots the URI and
 * keep-alive flag, builds a fresh attribute map seeded from the route owner's defaults, and
 * creates the header, websocket and body helpers. The remaining methods expose these objects
 * through the CallContext and AttributeHolder interfaces.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpUtil;

public final class HttpRequestContext implements CallContext, AttributeHolder {
    public final AttributeMap channelContext;
    public final ChannelHandlerContext channelHandlerContext;
    public final RequestHeaders headers;
    public final HttpRequest httpRequest;
    public final boolean keepAlive;
    public final String uri;
    public final RequestBodyHolder requestBodyHolder;
    public final ResponseWriter responseWriter;
    public final RequestResolver resolver;
    public final RouteHandler route;
    public final WebSocketHandler webSocketHandler;

    public HttpRequestContext(ResolvedRoute route, RequestResolver resolver, ChannelHandlerContext channelContext, HttpRequest httpRequest, ResponseWriter responseWriter) {
        String uri = httpRequest.uri();
        boolean keepAlive = HttpUtil.isKeepAlive(httpRequest);
        this.route = route;
        // start from a fresh copy of the owner's default attributes
        RouteOwner owner = route.owner;
        // The map is created empty and must still be in state 0 after clearing; otherwise
        // construction fails with an illegal-state error before any defaults are copied.
        AttributeMap attributes = new AttributeMap(owner.config.attributeSource, 0);
        AttributeMap defaults = owner.defaultAttributes;
        attributes.entries.clear();
        if (attributes.state != 0) {
            Errors.illegalState("Check failed.");
            throw null;
        }
        attributes.putAll(defaults);
        this.channelContext = attributes;
        this.resolver = resolver;
        this.channelHandlerContext = channelContext;
        this.responseWriter = responseWriter;
        this.uri = uri;
        this.keepAlive = keepAlive;
        // RequestHeaders and RequestHook receive this before httpRequest, webSocketHandler and
        // requestBodyHolder are assigned, so their constructors see those fields as null.
        this.headers = new RequestHeaders(this);
        Lazies.lazy(LazyMode.NONE, new SwitchFunction(this, 27));
        new RequestHook(this);
        this.httpRequest = httpRequest;
        this.webSocketHandler = new WebSocketHandler(channelContext, httpRequest);
        this.requestBodyHolder = new RequestBodyHolder(httpRequest);
    }

    @Override
    public final AttributeMap getChannelContext() {
        return this.channelContext;
    }

    @Override
    public final RequestBody getRequestBody() {
        return this.requestBodyHolder;
    }

    @Override
    public final Routable getRoute() {
        return this.route;
    }

    @Override
    public final WebSocketHandler getWebSocketHandler() {
        return this.webSocketHandler;
    }

    @Override
    public final ResponseWriter getResponseWriter() {
        return this.responseWriter;
    }

    @Override
    public final RequestResolver getResolver() {
        return this.resolver;
    }
}

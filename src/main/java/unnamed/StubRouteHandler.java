/*
 * Route scope that serves as its own registrar. The constructor requires a non-null config but
 * keeps only the delegate. route, onRoute and dispatch each create an object holding this handler
 * and then throw NullPointerException through throw null.
 */
package unnamed;

public final class StubRouteHandler implements RouteScope, RouteRegistrar {
   public final RouteScope delegate;

   public StubRouteHandler(RouteScope delegate, RouteConfig config) {
      config.getClass();
      this.delegate = delegate;
   }

   @Override
   public final Object route(RouteMatcher matcher, Object value, String path, Function1 block) {
      matcher.getClass();
      path.getClass();
      block.getClass();
      new MatcherLambda(this, 2);
      throw null;
   }

   @Override
   public final void onRoute(String path, SuspendFunction2 handler) {
      path.getClass();
      new CoroutineBlock(handler, this, null, 4);
      new OwnerLambda(this, 8);
      throw null;
   }

   @Override
   public final RouteRegistrar asRegistrar() {
      return this;
   }

   @Override
   public final void dispatch(Object value) {
      RouteMessage message = (RouteMessage) value;
      new MessageLambda(this, 21);
      throw null;
   }
}

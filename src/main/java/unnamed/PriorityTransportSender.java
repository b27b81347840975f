/*
 * Sends payload messages through an event transport. The constructor initializes TransportHost
 * with the context, then builds a sender factory for the default destination and wraps a supplier
 * for the transport in backendProvider. Each send fetches the transport from that provider and
 * schedules the message bytes at a priority chosen from the message.
 */
package unnamed;

import android.content.Context;

public final class PriorityTransportSender implements EventSender {
   public final LazyProvider backendProvider;
   public final CacheKey2 settings;

   public PriorityTransportSender(Context context, CacheKey2 settings) {
      this.settings = settings;
      BackendDestination destination = BackendDestination.DEFAULT;
      // Initialization with the context happens before getInstance is called.
      TransportHost.initialize(context);
      SenderFactory factory = TransportHost.getInstance().newFactory(destination);
      if (BackendDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
         new LazyProvider(new TransportSupplier(factory, 2));
      }

      this.backendProvider = new LazyProvider(new TransportSupplier(factory, 3));
   }

   @Override
   public void send(PayloadMessage message) {
      // Throws NullPointerException when settings is null, before any transport work is done.
      this.settings.getClass();
      EventTransport transport = (EventTransport)this.backendProvider.get();
      TransportEvent event;
      // A non-zero flag on the message sends it with default priority, otherwise with the lowest one
      if (message.priorityFlag != 0) {
         event = new TransportEvent(message.toByteArray(), EventPriority.DEFAULT, null);
      } else {
         event = new TransportEvent(message.toByteArray(), EventPriority.VERY_LOW, null);
      }
      transport.schedule(event, new Log2(26));
   }
}

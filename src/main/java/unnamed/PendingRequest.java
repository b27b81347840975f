/*
 * Holds a request's dispatcher, callback and tag, plus mutable cancelled and done flags.
 */
package unnamed;

public final class PendingRequest {
   public boolean cancelled;
   public final Callback callback;
   public boolean done;
   public final Dispatcher dispatcher;
   public final String tag;
   public final PendingRequest self;

   public PendingRequest(Dispatcher dispatcher, Callback callback, String tag) {
      this.dispatcher = dispatcher;
      this.callback = callback;
      this.tag = tag;
      this.self = this;
   }

   /**
    * Returns null whatever the done and cancelled flags hold.
    */
   public final Object getResult() {
      return null;
   }
}

/*
 * Receives binder transactions under the descriptor passed to super and turns them into calls on
 * an EventForwarder. Code 1 decodes an event and forwards it, code 2 replies with the forwarder's
 * identity hash, and any other code is refused.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxyStub extends RemoteBinderStub implements EventCallbackInterface {
   public final EventForwarder delegate;

   public EventHandlerProxyStub(EventForwarder forwarder) {
      super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");

      this.delegate = forwarder;
   }

   @Override
   public final void onEvent(long timestampMillis, Bundle eventParams, String eventTypeName, String eventName) {
      delegate.onEvent(timestampMillis, eventParams, eventTypeName, eventName);
   }

   @Override
   public final boolean dispatch(int code, Parcel inp, Parcel outp) {
      final String eventName;
      final String eventTypeName;
      final Bundle b;
      final long ts;

      // Any code other than 1 or 2 returns false, reporting the transaction as not handled here.
      if (code != 1) {
         if (code != 2) {
            return false;
         }
      } else {
         // Values are read in the order the caller wrote them, two strings, a typed Bundle, then a
         // long, and assertNoMoreData runs before onEvent is called.
         eventName = inp.readString();
         eventTypeName = inp.readString();
         b = (Bundle)ParcelCodec.readTypedParcelable(inp, Bundle.CREATOR);

         ts = inp.readLong();

         ParcelCodec.assertNoMoreData(inp);

         onEvent(ts, b, eventName, eventTypeName);

         outp.writeNoException();

         return true;
      }

      final int out = System.identityHashCode(delegate);
      outp.writeNoException();

      outp.writeInt(out);

      return true;
   }

   @Override
   public final int delegateIdentityHash() {
      return System.identityHashCode(delegate);
   }
}

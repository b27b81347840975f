/*
 * Binder client proxy that asks a remote service for a native face detector. V writes the wrapper
 * binder and options into a request parcel, sends transaction 1 through S, and turns the reply's
 * binder into an e4b, or null when none came back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_face.zzh;

public final class NativeFaceDetectorProxy extends fo9 implements yib {
   public final e4b V(hy5 wrapper, zzh options) throws RemoteException {
      Parcel data = this.Q();
      int ignored = l1a.a;
      data.writeStrongBinder(wrapper);
      // The 1 tells the receiver that a non-null options parcelable follows, as the Binder
      // convention before writeToParcel requires.
      data.writeInt(1);
      options.writeToParcel(data, 0);
      Parcel reply = this.S(data, 1);
      IBinder binder = reply.readStrongBinder();
      e4b detector;
      if (binder == null) {
         detector = null;
      } else {
         // A binder that lives in this process yields its e4b directly; otherwise a new e4b proxy
         // wraps the remote binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
         if (local instanceof e4b) {
            detector = (e4b)local;
         } else {
            detector = new e4b(binder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetector", 6);
         }
      }

      // The reply is recycled only after its binder has been read.
      reply.recycle();
      return detector;
   }

   public NativeFaceDetectorProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}

/*
 * Client-side binder calls that each follow one pattern. A parcel comes from the base class, the
 * handle, name and one or two further values are written, and the parcel is sent with a fixed
 * transaction code (2, 4, 7 or 8). A strong binder is then read from the reply and wrapped as a
 * RemoteHandle, and the reply is recycled. The write order and types in each method must match
 * what the remote side reads for that code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelSessionProxy extends BinderSessionBase {
  public final RemoteHandle queryBinder(HandleBinder handle, String name, int interfaceVersion) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, handle);
    data.writeString(name);
    data.writeInt(interfaceVersion);
    Parcel reply = this.transact(data, 2);
    // The binder is read and wrapped before the reply is recycled, since a recycled parcel can't
    // be read.
    RemoteHandle result = HandleBinder.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  /**
   * Writes the same fields as queryBinder but is sent under code 4 instead of 2.
   */
  public final RemoteHandle queryBinderAlt(HandleBinder handle, String name, int interfaceVersion) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, handle);
    data.writeString(name);
    data.writeInt(interfaceVersion);
    Parcel reply = this.transact(data, 4);
    RemoteHandle result = HandleBinder.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final RemoteHandle queryBinderWithFlag(HandleBinder handle, String name, boolean flag, long token) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, handle);
    data.writeString(name);
    // The boolean travels as an int, 1 for true and 0 for false, followed by the token as a long.
    data.writeInt(flag ? 1 : 0);
    data.writeLong(token);
    Parcel reply = this.transact(data, 7);
    RemoteHandle result = HandleBinder.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public final RemoteHandle queryBinderWithExtra(HandleBinder handle, String name, int interfaceVersion, HandleBinder extra) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, handle);
    data.writeString(name);
    data.writeInt(interfaceVersion);
    // The extra handle is written last, after the version, so the receiver reads it fourth.
    ParcelHelper.writeInterface(data, extra);
    Parcel reply = this.transact(data, 8);
    RemoteHandle result = HandleBinder.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  public ParcelSessionProxy(IBinder iBinder, String descriptor, int interfaceVersion) {
    super(iBinder, descriptor, interfaceVersion);
  }
}

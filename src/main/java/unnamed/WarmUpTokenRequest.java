/*
 * Task that asks a bound integrity service to warm up a token for a nonce through a raw Binder
 * transaction. Unavailable or disconnected managers are reported through reportError with codes -2
 * and -14. A RemoteException is logged and sent to the callback with code -100.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class WarmUpTokenRequest extends TokenRequestBase {

  public final long nonce;

  public final TokenCallback callback;

  public final IntegrityManager owner;

  public WarmUpTokenRequest(IntegrityManager managercompat,
      TokenCallback integritytokencallbackstub, long nonce, TokenCallback callback) {
    super(managercompat, integritytokencallbackstub);
    this.nonce = nonce;
    this.callback = callback;
    this.owner = managercompat;
  }

  @Override
  public final void run() {
    TokenCallback callback = this.callback;
    long nonce = this.nonce;
    IntegrityManager owner = this.owner;

    // Unavailability is checked before disconnection, so a manager in both states reports -2.
    if (IntegrityManager.isUnavailable(owner)) {
      reportError(new IntegrityError(-2, null, 1));
      return;
    }
    if (IntegrityManager.isDisconnected(owner)) {
      reportError(new IntegrityError(-14, null, 1));
      return;
    }

    try {
      IntegrityServiceStub service = (IntegrityServiceStub) owner.serviceConnection.service;
      Bundle bundle = IntegrityManager.createRequestBundle(owner, nonce);
      TokenCallbackStub
          stub = new TokenCallbackStub(owner, callback, 1);

      BinderSessionBase proxy = (ServiceInterface) service;
      proxy.getClass();
      // Parcel order is the interface token, the int 1, the bundle, then the callback binder, sent
      // as transaction 2; changing the order changes what the receiving side reads.
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      int version = ProtocolConstants.VERSION;
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(stub);
      proxy.transact(parcel, 2);
    } catch (RemoteException remoteException) {
      owner.logger.error(remoteException, "warmUpIntegrityToken(%s)", Long.valueOf(nonce));
      callback.trySetError(new IntegrityError(-100, remoteException, 1));
    }
  }
}

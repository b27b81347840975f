/*
 * Sign-in client built on ClientBase that talks to a remote service over Binder. Its overrides
 * supply the service descriptor, start action, minimum service version, required features and an
 * extras bundle that starts empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SignInClient extends ClientBase {
    /**
     * The same Bundle is returned by each getServiceExtras call, so entries put into it are seen
     * by every later call.
     */
    public final Bundle extras = new Bundle();

    public SignInClient(EventSink2 eventSink2, Context context, Looper looper, ClientListener connectionCallbacks, ClientListener onConnectionFailedListener) {
        super(context, looper, 212, eventSink2, connectionCallbacks, onConnectionFailedListener, 0);
    }

    @Override
    public final boolean supportsAutoSignIn() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        // A same-process interface that is already a SignInServiceStub is used directly; otherwise
        // the binder is wrapped in a new stub under the same descriptor.
        return localInterface instanceof SignInServiceStub ? (SignInServiceStub) localInterface : new SignInServiceStub(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", 2);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return SignInFeatures.ALL;
    }

    @Override
    public final Bundle getServiceExtras() {
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean supportsAccountSwitch() {
        return true;
    }
}

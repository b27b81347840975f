/*
 * Client for the Google Play services location manager service, built on ClientBase with service
 * id 23. It supplies the service descriptor and start action and turns a binder into the service
 * interface. It also reports the required features and asks for sign-in. Three pending maps are
 * each cleared under their own lock when caches are cleared.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class LocationManagerClient extends ClientBase {
    public final PendingMap pendingListeners = new PendingMap(0);
    public final PendingMap pendingRequests = new PendingMap(0);
    public final PendingMap pendingIntents = new PendingMap(0);

    public LocationManagerClient(EventSink2 eventSink2, Context context, Looper looper, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        super(context, looper, 23, eventSink2, connectionCallbacks, connectionFailedListener, 0);
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    /**
     * Returns true only when the service lists a feature with the same name whose o0() is at least
     * the requested feature's.
     */
    public final boolean hasFeature(Feature feature) {
        Feature[] availableFeatures = getAvailableFeatures();
        if (availableFeatures != null) {
            int i = 0;
            Feature match;
            while (true) {
                if (i >= availableFeatures.length) {
                    match = null;
                    break;
                }
                match = availableFeatures[i];
                // The search stops at the first feature with a matching name; later entries with
                // that name are not checked.
                if (feature.a.equals(match.a)) {
                    break;
                }
                i++;
            }
            return match != null && match.o0() >= feature.o0();
        }
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        // A local implementation of the descriptor is returned directly; otherwise the remote
        // binder is wrapped in a new stub.
        if (queryLocalInterface instanceof LocationServiceStub) {
            return (LocationServiceStub) queryLocalInterface;
        }
        return new LocationServiceStub(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return ImageTransitionHelper.requiredFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final void clearCaches() {
        System.currentTimeMillis();
        // Each map is cleared while holding its own monitor, so other code that locks the same map
        // never sees it half cleared.
        synchronized (this.pendingListeners) {
            this.pendingListeners.clear();
        }
        synchronized (this.pendingRequests) {
            this.pendingRequests.clear();
        }
        synchronized (this.pendingIntents) {
            this.pendingIntents.clear();
        }
    }
}

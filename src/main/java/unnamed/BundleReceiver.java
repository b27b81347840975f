/*
 * Receives one Bundle from a binder call and hands it to a thread blocked in getBundle.
 * dispatchTransaction unpacks transaction code 1 into setBundle. setBundle stores the bundle under
 * the lock of bundleRef, marks it received and notifies. getBundle waits on that same monitor
 * until then, or until its timeout runs out. getResult is a static helper that pulls the value
 * under key "r" out of such a bundle and casts it to the requested class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderStub implements BundleListener {
    /**
     * Its monitor is the lock and wait/notify object shared by getBundle and setBundle, and its
     * value is read and written only inside that lock.
     */
    public final AtomicReference bundleRef = new AtomicReference<>();
    /**
     * Set once a bundle has been delivered, even a null one, so a later getBundle returns at once
     * instead of waiting.
     */
    public boolean received;

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    public static Object getResult(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get("r");
        if (obj == null) {
            return null;
        }
        try {
            // A missing bundle or key yields null. A value of the wrong type is logged with both
            // class names, and the ClassCastException is rethrown to the caller.
            return cls.cast(obj);
        } catch (ClassCastException e) {
            Log.w("AM", StringConcat.concat("Unexpected object type. Expected, Received: ", cls.getCanonicalName(), ", ",
                    obj.getClass().getCanonicalName()), e);
            throw e;
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false without reading data.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        setBundle(bundle);
        reply.writeNoException();
        return true;
    }

    // Waits up to the given time for a bundle to arrive; returns null if interrupted.
    public final Bundle getBundle(long timeoutMillis) {
        Bundle bundle;
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            if (!this.received) {
                try {
                    // Object.wait(0) waits with no limit, so a timeout of 0 blocks until setBundle
                    // runs. After a timeout the current value is returned, which is null if
                    // nothing arrived.
                    atomicReference.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            bundle = (Bundle) atomicReference.get();
        }
        return bundle;
    }

    @Override
    public final void setBundle(Bundle bundle) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.received = true;
            } finally {
                // notify sits in finally so that a waiting getBundle is woken even if storing
                // fails; it wakes only one waiter.
                atomicReference.notify();
            }
        }
    }
}

/*
 * Holds the current Identity behind a fair read-write lock and notifies registered listeners when
 * setIdentity replaces it with an unequal value. Listeners are Function1 callbacks kept in
 * insertion order. The set is read under mutex, and the callbacks run outside every lock with the
 * new identity.
 */
package app.identity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import qj.t_2;

public final class IdentityStore {
    public Identity identity;
    public final Object mutex;
    public final LinkedHashSet listeners;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);

    public IdentityStore() {
        Identity identity2;
        // The store starts with both ids null.
        identity2 = new Identity(null, null, 7);
        this.identity = identity2;
        this.mutex = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void setIdentity(Identity identity2) {
        Identity identity3;
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            identity3 = this.identity;
        } finally {
            readLock.unlock();
        }
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock2 = reentrantReadWriteLock.readLock();
        // Read holds of this thread are released before taking the write lock and restored afterwards.
        int writeHoldCount = reentrantReadWriteLock.getWriteHoldCount();
        int readHoldCount = writeHoldCount == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        // A read lock cannot be upgraded: a thread still holding read holds would block forever on
        // the write lock, so they are released here. If the thread already holds the write lock,
        // nothing is released.
        for (int i = 0; i < readHoldCount; i++) {
            readLock2.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            identity3 = this.identity;
            this.identity = identity2;
        } finally {
            // Read holds are taken back before the write lock is released, which the lock allows
            // as a downgrade.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock2.lock();
            }
            writeLock.unlock();
        }
        // Setting an equal identity notifies nobody; the comparison uses the previous value seen
        // under the write lock.
        if (Intrinsics.areEqual(identity2, identity3)) {
            return;
        }
        Set set;
        synchronized (this.mutex) {
            set = t_2.L2(this.listeners);
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(identity2);
        }
    }
}

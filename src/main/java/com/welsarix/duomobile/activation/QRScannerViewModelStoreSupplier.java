/*
 * Provides a view model store on demand. Each c() call asks the wrapped supplier for its object,
 * casts that object to k0_2 and returns its q() result, so any other type throws
 * ClassCastException.
 */
package com.welsarix.duomobile.activation;

import f0.o.j0_2;
import f0.o.k0_2;

import k0.q.b.a;
import k0.q.c.k;

public final class QRScannerViewModelStoreSupplier extends k implements a {
    public final a supplier;

    @Override
    public Object c() {
        final j0_2 store = ((k0_2) this.supplier.c()).q();
        return store;
    }

    public QRScannerViewModelStoreSupplier(final a supplier) {
        super(0);
        this.supplier = supplier;
    }
}

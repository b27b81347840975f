/*
 * Hands back the fragment it was built with on every c() call. QRScannerFragment passes itself, so
 * the store supplier can reach it.
 */
package com.welsarix.duomobile.activation;

import androidx.fragment.app.Fragment;

import k0.q.b.a;
import k0.q.c.k;

public final class QRScannerFragmentSupplier extends k implements a {
    public final Fragment fragment;

    @Override
    public Object c() {
        return this.fragment;
    }

    public QRScannerFragmentSupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

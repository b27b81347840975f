/*
 * Holds the root and the image view that shows the QR code for connecting a new phone. The
 * constructor only stores the two references.
 */
package com.welsarix.duomobile.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code connect_new_phone_fragment}: the root and the QR code image. */
public final class ConnectNewPhoneFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView duoRestoreIrQrCodeImageView;

    /**
     * No lookup or null check is done here; the caller supplies both views.
     */
    public ConnectNewPhoneFragmentBinding(ConstraintLayout rootView, ImageView duoRestoreIrQrCodeImageView) {
        this.rootView = rootView;
        this.duoRestoreIrQrCodeImageView = duoRestoreIrQrCodeImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

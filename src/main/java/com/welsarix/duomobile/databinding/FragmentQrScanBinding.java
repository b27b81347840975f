/*
 * Inflates and binds the QR scan screen. inflate inflates detached, adds the root to the parent if
 * asked, then calls bind. bind looks up the five views one at a time and builds the binding only
 * when all are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.welsarix.duomobile.R;

/**
 * View binding of layout fragment_qr_scan, the QR scan screen (add account and the restore scans).
 */
public final class FragmentQrScanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BarcodeView addAccountBarcodeScanner;
    public final TextView addAccountInstructions;
    public final Button addAccountUpdatePermissionsButton;
    public final Group cameraDisabled;
    public final Group cameraIndicator;

    public FragmentQrScanBinding(ConstraintLayout rootView, BarcodeView addAccountBarcodeScanner,
            TextView addAccountInstructions, Button addAccountUpdatePermissionsButton, Group cameraDisabled,
            Group cameraIndicator) {
        this.rootView = rootView;
        this.addAccountBarcodeScanner = addAccountBarcodeScanner;
        this.addAccountInstructions = addAccountInstructions;
        this.addAccountUpdatePermissionsButton = addAccountUpdatePermissionsButton;
        this.cameraDisabled = cameraDisabled;
        this.cameraIndicator = cameraIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static FragmentQrScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first required view that is missing is named in the exception. */
    public static FragmentQrScanBinding bind(View view) {
        // id is reassigned before each lookup, so at any failure it holds the id that was just
        // searched for.
        int id = R.id.add_account_barcode_scanner;
        BarcodeView barcodeView = ViewBindings.findChildViewById(view, id);
        if (barcodeView != null) {
            id = R.id.add_account_instructions;
            TextView instructions = ViewBindings.findChildViewById(view, id);
            if (instructions != null) {
                id = R.id.add_account_update_permissions_button;
                Button updateButton = ViewBindings.findChildViewById(view, id);
                if (updateButton != null) {
                    id = R.id.camera_disabled;
                    Group cameraDisabled = ViewBindings.findChildViewById(view, id);
                    if (cameraDisabled != null) {
                        id = R.id.camera_indicator;
                        Group cameraIndicator = ViewBindings.findChildViewById(view, id);
                        if (cameraIndicator != null) {
                            // The root must be a ConstraintLayout; each found view is cast by the
                            // generic lookup, so a view of the wrong type throws
                            // ClassCastException instead of reaching this line.
                            return new FragmentQrScanBinding((ConstraintLayout) view, barcodeView, instructions,
                                    updateButton, cameraDisabled, cameraIndicator);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if add_account_instructions is
        // absent, id still holds that id here, so the message names it and not a later one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Keeps one mutable BarcodeView reference, which is null until something assigns it.
 */
package app.addaccount.scan;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerViewHolder {

    public BarcodeView barcodeView;
}

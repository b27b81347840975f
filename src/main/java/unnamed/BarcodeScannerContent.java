/*
 * Wraps one scanner-content call as a reusable two-argument function. The constructor captures the
 * modifier, variant, callback, barcode view, continuous flag, title, message and a changed
 * bitmask. invoke forwards all of them to ScannerComposables.scannerContent, taking the composer
 * from its first argument. Every call returns UnitValue.INSTANCE.
 */
package unnamed;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeScannerContent implements TwoArgFunction
{
    public final UiModifier modifier;
    public final int variant;
    public final Action callback;
    public final BarcodeView barcodeView;
    public final boolean continuous;
    public final String title;
    public final String message;
    /**
     * Set once at construction and never changed, so every invoke starts from the same mask.
     */
    public final int changed;
    
    public BarcodeScannerContent(final UiModifier modifier, final int variant, final Action callback, final BarcodeView barcodeView, final boolean continuous, final String title, final String message, final int changed) {
        this.modifier = modifier;
        this.variant = variant;
        this.callback = callback;
        this.barcodeView = barcodeView;
        this.continuous = continuous;
        this.title = title;
        this.message = message;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer) o;
        ((Integer) o2).intValue();
        // The lowest bit is forced on before ChangedFlags.update; for example, a stored 0x6 goes
        // in as 0x7.
        final int changedFlags = ChangedFlags.update(this.changed | 0x1);
        ScannerComposables.scannerContent(this.modifier, this.variant, this.callback, this.barcodeView, this.continuous, this.title, this.message, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}

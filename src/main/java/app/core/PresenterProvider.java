package app.core;

import com.journeyapps.barcodescanner.DecoderFactory;

/**
 * Supplies the QR-code DecoderFactory (the "presenter" of the scanner views). PresenterHolder implements it.
 */
public interface PresenterProvider {
    public DecoderFactory getPresenter();
}

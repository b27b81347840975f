package app.core;

import com.journeyapps.barcodescanner.DecoderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PresenterHolder implements PresenterProvider {
    /**
     * Backed by index 0 of ProviderFactory. getPresenter casts its value to DecoderFactory.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(ProviderFactory.qrCodeProvider);

    @Override
    public final DecoderFactory getPresenter() {
        return (DecoderFactory) this.lazyPresenter.getValue();
    }
}

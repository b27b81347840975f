package app.core;

public final class PresenterHolder implements PresenterProvider {
    /**
     * Backed by index 0 of ProviderFactory. getPresenter casts its value to vh.l_2.
     */
    public final pj.k_2 lazyPresenter = new pj.k_2(ProviderFactory.qrCodeProvider);

    @Override
    public final vh.l_2 getPresenter() {
        return (vh.l_2) this.lazyPresenter.getValue();
    }
}

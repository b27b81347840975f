package app.core;

/**
 * Supplies the vh.l_2 presenter. PresenterHolder implements it.
 */
public interface PresenterProvider {
    public vh.l_2 getPresenter();
}

/*
 * Holds a loading flag that the only constructor always sets to false.
 */
package app.gardelia;

public final class LoadingState {
    public final boolean isLoading;

    public LoadingState() {
        this.isLoading = false;
    }
}

/*
 * Enumerates three loading states in order: started, still waiting and success.
 */
package unnamed;

public enum LoadState {
    STARTED,
    STILL_WAITING,
    SUCCESS;

    LoadState() {
    }
}

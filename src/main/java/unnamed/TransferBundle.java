/*
 * Holds three dependencies unpacked from a ComposeContext into typed fields.
 */
package unnamed;

public final class TransferBundle {
    public final FlagSnapshot accountStore;
    public final TransferStateStore transferState;
    public final ErrorHandler errorHandler;

    public TransferBundle(ComposeContext dependencies) {
        // first, second and third are cast by position; a wrong type throws ClassCastException at
        // construction.
        this.accountStore = (FlagSnapshot) dependencies.first;
        this.transferState = (TransferStateStore) dependencies.second;
        this.errorHandler = (ErrorHandler) dependencies.third;
    }
}

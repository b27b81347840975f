/*
 * View model that holds three injected collaborators, one state stream and one event selection.
 * The stream and the selection are each exposed under two field names that refer to the same
 * object, so state and primaryState, and events and primaryEvents, are always the same instance.
 * dirty starts false.
 */
package unnamed;

public final class ScreenStateHolder extends ViewModelBase {
    public final AccountActionFactory host;
    public final ExternalLinkLauncher config;
    public final Navigator registry;
    public final ReadStream primaryState;
    public final ReadStream state;
    public final MutableSelection primaryEvents;
    public final MutableSelection events;
    public boolean dirty;

    public ScreenStateHolder(AccountActionFactory accountActionFactory, ExternalLinkLauncher externalLinkLauncher, Navigator navigator) {
        this.host = accountActionFactory;
        this.config = externalLinkLauncher;
        this.registry = navigator;
        ReadStream readStream = new ReadStream();
        this.primaryState = readStream;
        this.state = readStream;
        MutableSelection mutableSelection = new MutableSelection();
        this.primaryEvents = mutableSelection;
        this.events = mutableSelection;
    }
}

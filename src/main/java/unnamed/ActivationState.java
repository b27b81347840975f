/*
 * Builds an account's activation snapshot as event data. Readiness is worked out once here from
 * the account source and the shared instance, then kept with an InquiryCallback of kind 6 built on
 * this object.
 */
package unnamed;

public final class ActivationState extends EventData {
    public final AccountSource source;
    public final boolean secure;
    public final boolean enabled;
    public final boolean ready;
    public final InquiryCallback callback;

    public ActivationState(AccountSource accountSource, SharedInstanceHolder sharedInstanceHolder, boolean checkReady, boolean secure, boolean enabled) {
        // Both getClass calls throw NullPointerException on a null argument before any field is
        // set.
        accountSource.getClass();
        sharedInstanceHolder.getClass();
        this.source = accountSource;
        this.secure = secure;
        this.enabled = enabled;
        boolean isReady;
        // Readiness needs checkReady, an activated source (cast to AccountRepository2), and a
        // shared instance that is active with a non-null session; with checkReady false,
        // isActivated is never called.
        if (checkReady && ((AccountRepository2) accountSource).isActivated()) {
            SharedInstanceState state;
            synchronized (SharedInstanceHolder.class) {
                state = SharedInstanceHolder.instance;
            }
            isReady = state != null && state.isActive() && state.session != null;
        } else {
            isReady = false;
        }
        this.ready = isReady;
        this.callback = new InquiryCallback(this, 6);
    }
}

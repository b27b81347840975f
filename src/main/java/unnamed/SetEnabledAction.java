/*
 * Sets a target's enabled flag from a Boolean provider, with optional inversion.
 */
package unnamed;

public final class SetEnabledAction extends er4 implements jf3 {
    public final boolean inverted;
    public final Action enabledProvider;

    public SetEnabledAction(Action action, boolean inverted) {
        super(1);
        this.inverted = inverted;
        this.enabledProvider = action;
    }

    /**
     * Compares with !=, so inverted=true with the provider returning true disables the target; the
     * provider must return a non-null Boolean.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ToggleTarget) obj).setEnabled(this.inverted != ((Boolean) this.enabledProvider.invoke()).booleanValue());
        return c69.a;
    }
}

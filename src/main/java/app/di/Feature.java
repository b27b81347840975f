package app.di;

/**
 * A feature flag: on when its local override says so, else when the remote config does.
 */
public interface Feature {
    boolean isEnabled();
}

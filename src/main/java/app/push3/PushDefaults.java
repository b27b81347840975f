package app.push3;

/**
 * The app graph's shared push defaults (AppComponent's seventh static service). It holds no state;
 * callers only obtain the one instance.
 */
public final class PushDefaults {
}

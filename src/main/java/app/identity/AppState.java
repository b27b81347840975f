/*
 * Holds a shared static lock and registry map, plus an identity store and preferences for each
 * instance.
 */
package app.identity;

import java.util.LinkedHashMap;

public final class AppState {
    public static final Object lock = new Object();
    public static final LinkedHashMap registry = new LinkedHashMap();
    public final IdentityStore identityStore = new IdentityStore();

    public final Preferences preferences = new Preferences();
}

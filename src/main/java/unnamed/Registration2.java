/*
 * Pairs a CacheStrategy key with a RegistrationHandler and gives each instance its own new lock
 * object.
 */
package unnamed;

public final class Registration2 {
    public final RegistrationHandler handler;
    public final Object lock;
    public final CacheStrategy key;

    public Registration2(CacheStrategy key, RegistrationHandler handler) {
        this.key = key;
        this.handler = handler;
        this.lock = new Object();
    }
}

/*
 * Shares one SecureRandom instance, created once when the class loads, with every caller.
 */
package ipc.binder;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}

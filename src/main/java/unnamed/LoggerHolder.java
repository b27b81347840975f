/*
 * Holds a Logger named after this class and a ThreadLocal context slot, both static and shared by
 * every user.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder extends um1 {

    public static final Logger logger = Logger.getLogger(LoggerHolder.class.getName());
    
    public static final ThreadLocal contextHolder = new ThreadLocal<>();
}

/*
 * Logging sink with debug, error and warn levels, each taking one message.
 */
package unnamed;

public interface Logger {
    void debug(String message);

    void error(String message);

    void warn(String message);
}

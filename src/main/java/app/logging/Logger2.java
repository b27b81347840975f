/*
 * Declares a logger that accepts messages at three severities and can be closed.
 */
package app.logging;

public interface Logger2 {
    void close();

    void debug(String message);

    void warn(String message);

    void error(String message);
}

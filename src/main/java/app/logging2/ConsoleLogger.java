package app.logging2;

import app.logging.Logger2;


public final class ConsoleLogger implements Logger2 {
    @Override
    public void debug(String message) {
        log(1, message);
    }

    @Override
    public void warn(String message) {
        log(3, message);
    }

    @Override
    public void error(String message) {
        log(4, message);
    }

    @Override
    public void close() {
        log(2, "Skip event for opt out config.");
    }

    /**
     * Drops the message whenever Integer.compare(2, level) is positive. Callers pass debug 1,
     * close 2, warn 3 and error 4.
     */
    public static void log(int level, String message) {
        if (Integer.compare(2, level) > 0) {
            return;
        }
        System.out.println((Object) message);
    }
}

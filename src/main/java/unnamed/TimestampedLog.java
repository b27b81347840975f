/*
 * Counts elapsed time in steps of 1000 ms through addSecond. toString prints each entry followed
 * by a space, then '[' and the millisecond count passed to appendWithSuffix with ']'. entries
 * starts null and must be assigned before toString is called.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampedLog {
    public ArrayList entries = null;
    public int elapsedMs = 0;

    public final void addSecond() {
        this.elapsedMs += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (LogEntry entry : (ArrayList<LogEntry>) this.entries) {
            sb.append(entry);
            sb.append(' ');
        }
        return ExceptionUtilsKt.appendWithSuffix(sb.append('['), this.elapsedMs, ']');
    }
}

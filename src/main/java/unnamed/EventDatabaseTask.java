/*
 * Callable that runs one of two database jobs on an event store, with taskType choosing the job.
 * Type 0 reads the dropped-event log and maps its rows through a CursorMapper into a MenuEntry.
 * Any other type records expired events as drops per transport, deletes them, and returns the
 * number of rows deleted. Each job calls setTransactionSuccessful only after its body finishes,
 * and endTransaction runs in finally, so a throw leaves the transaction uncommitted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventDatabaseTask implements TaskCallable {
    public final int taskType;
    public final EventStore store;

    public EventDatabaseTask(EventStore store, int taskType) {
        this.taskType = taskType;
        this.store = store;
    }

    @Override public final Object call() {
        switch (taskType) {
            case 0: {
                int total = MenuEntry.NONE;
                HashMap counts = new HashMap<>();
                TaskHub hub = new TaskHub();
                hub.lock = null;
                hub.queue = new ArrayList<>();
                hub.pending = null;
                hub.label = "";
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                MenuEntry result;
                try {
                    Cursor cursor = db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]);
                    // The mapper gets the store, the fresh counts map and hub, and mode 13;
                    // EventStore.query runs it over the cursor, and the cast requires that mode to
                    // yield a MenuEntry.
                    CursorMapper entry = new CursorMapper(store, counts, hub, 13);
                    Object res = EventStore.query(cursor, entry);
                    result = (MenuEntry) res;
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            default: {
                // Events older than now minus maxAgeMillis are expired; for example, a clock at
                // 10000 with max age 3000 gives a cutoff of 7000, so timestamps below 7000 are
                // dropped.
                long cutoffMs = store.clock.now() - store.config.maxAgeMillis;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    String whereClause = "timestamp_ms < ?";
                    String[] args = {String.valueOf(cutoffMs)};
                    // The count query and the delete below share one cutoff argument inside one
                    // transaction, so the drops recorded per transport cover the same rows that
                    // are removed.
                    Cursor cursor = db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int dropCount = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDrop(
                                    dropCount,
                                    DropReason.MESSAGE_TOO_OLD,
                                    transportName);
                        }
                    } finally {
                        // Closing in finally releases the cursor even if recordDrop throws partway
                        // through the rows.
                        cursor.close();
                    }
                    // Runs only after every transport's drops are recorded; its row count becomes
                    // the boxed result.
                    int deleted = db.delete("events", whereClause, args);
                    db.setTransactionSuccessful();
                    return deleted;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}

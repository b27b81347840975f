/*
 * Writes timestamped log lines to a file by launching coroutine jobs into the app scope on the IO
 * dispatcher. If the file already exists, construction starts a ReplaceEntriesFile job and keeps
 * it as initJob. Each appendLog call makes sure the file exists, stamps the line with the clock's
 * time in UTC and launches a LogEntryJob. Both jobs receive this logger, so its mutex, pending
 * list and job fields are open to them.
 */
package app.analytics2;

import clock.Clock;
import com.welsarix.duokit.clock.DefaultClock;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class FileLogger {
    public final CoroutineScope appScope;
    public final Clock clock;
    public final Mutex mutex;
    public final CoroutineDispatcher ioDispatcher;
    public final LogFileWriter replaceHelper;
    public final LogFileWriter appendHelper;
    public final File logFile;
    public final Lazy formatter;
    public Job writeJob;
    public Job initJob;
    public final ArrayList<String> pendingLogs;

    /** The IO dispatcher the log file is read and written on. */
    public final CoroutineDispatcher getDispatcher() {
        return ioDispatcher;
    }

    public FileLogger(File file, CoroutineScope appScope) {
        DefaultClock defaultClock = new DefaultClock();
        CoroutineDispatcher ioScheduler = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioDispatcher");
        this.logFile = file;
        this.appScope = appScope;
        this.clock = defaultClock;
        this.ioDispatcher = ioScheduler;
        this.replaceHelper = new LogFileWriter();
        // Replace and append go through one shared LogFileWriter instance.
        this.appendHelper = this.replaceHelper;
        this.pendingLogs = new ArrayList<>();
        // Built on first use, so the pattern is compiled only once a line is actually logged.
        this.formatter = LazyKt.lazy(() -> DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
        this.mutex = MutexKt.Mutex(false);
        if (file.exists()) {
            this.initJob = new ReplaceEntriesFile(this).launchIn(appScope, this.ioDispatcher);
        }
    }

    public final void appendLog(String log) {
        try {
            Intrinsics.checkNotNullParameter(log, "log");
            File file = this.logFile;
            if (!file.exists()) {
                // Created on the caller's thread before the write job is queued; the boolean
                // result is not checked.
                file.createNewFile();
            }
            // UTC keeps stamps independent of the device's zone; e.g. clock millis 0 format as
            // 1970-01-01 00:00:00.000.
            LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(this.clock.currentTimeMillis()), ZoneOffset.UTC);
            Object value = this.formatter.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-formatter>(...)");
            String timestamp = time.format((DateTimeFormatter) value);
            new LogEntryJob(this, timestamp, log).launchIn(this.appScope, this.ioDispatcher);
        } catch (Throwable thrown) {
            // Any failure, including an IOException from createNewFile, propagates unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

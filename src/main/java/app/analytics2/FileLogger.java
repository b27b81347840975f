package app.analytics2;

import clock.Clock;
import com.welsarix.duokit.clock.DefaultClock;
import coroutines.Dispatcher;
import coroutines.DispatcherHolder;
import coroutines.LaunchedJob;
import coroutines.Scope;
import app.helpers.SecurityHelper;
import lazy.LazyValue;
import scheduling.IoScheduler;
import support.RuntimeHelpers;
import sync.AsyncMutex;
import sync.MutexFactory;
import tasks.TaskLauncher;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/**
 * Appends timestamped lines to a single file. Writes run as jobs on the IO dispatcher in the app
 * scope.
 */
public final class FileLogger {
    public final Scope appScope;
    public final Clock clock;
    public final AsyncMutex disposable;
    public final Dispatcher ioDispatcher;
    public final SecurityHelper lockA;
    public final SecurityHelper lockB;
    public final SecurityHelper lockC;
    public final File logFile;
    public final LazyValue formatter;
    public LaunchedJob writeJob;
    public final ArrayList pendingLogs;

    public FileLogger(File file, Scope appScope) {
        DefaultClock defaultClock = new DefaultClock();
        IoScheduler ioScheduler = DispatcherHolder.ioDispatcher;
        SecurityHelper firstLock = new SecurityHelper();
        SecurityHelper secondLock = new SecurityHelper();
        SecurityHelper thirdLock = new SecurityHelper();
        RuntimeHelpers.checkNotNullParameter(appScope, "appScope");
        RuntimeHelpers.checkNotNullParameter(ioScheduler, "ioDispatcher");
        this.logFile = file;
        this.appScope = appScope;
        this.clock = defaultClock;
        this.ioDispatcher = ioScheduler;
        this.lockA = firstLock;
        this.lockB = secondLock;
        this.lockC = thirdLock;
        this.pendingLogs = new ArrayList();
        LazyInitializers initializer = LazyInitializers.logTimestampFormatter;
        this.formatter = new LazyValue(initializer);
        this.disposable = MutexFactory.create();
        // Only an existing file gets the startup replace job. A missing file is created by the
        // first appendLog.
        if (file.exists()) {
            TaskLauncher.launch(appScope, this.ioDispatcher, 0, new ReplaceEntriesFile(this, null), 2);
        }
    }

    public final void appendLog(String log) {
        try {
            RuntimeHelpers.checkNotNullParameter(log, "log");
            File file = this.logFile;
            // The file is created on the calling thread, before any write job is launched.
            if (!file.exists()) {
                file.createNewFile();
            }
            // The timestamp is taken here in UTC, so it records when appendLog was called rather
            // than when the job writes the entry.
            LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(this.clock.currentTimeMillis()), ZoneOffset.UTC);
            Object value = this.formatter.getValue();
            RuntimeHelpers.checkNotNullExpressionValue(value, "<get-formatter>(...)");
            String timestamp = time.format((DateTimeFormatter) value);
            LogEntryJob job = new LogEntryJob(this, timestamp, log, null);
            Dispatcher dispatcher = this.ioDispatcher;
            TaskLauncher.launch(this.appScope, dispatcher, 0, job, 2);
        } catch (Throwable thrown) {
            // Any failure, such as an IOException from createNewFile, reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates as its own type and the method
        // never returns normally.
        throw (T) thrown;
    }
}

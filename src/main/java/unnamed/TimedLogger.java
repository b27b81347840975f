/*
 * Logs messages with UTC timestamps through a channel of jobs that start lazily. append formats
 * the clock's current time with a formatter created on first use, then sends the channel an
 * unstarted async job carrying the timestamp and message. log calls append while holding the
 * channel's monitor. The constructor launches two coroutines in the given scope: WriterLoop on the
 * stored dispatcher, and SwitchingSuspendLambda with no dispatcher given.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class TimedLogger {

    public JobHandle activeWrite;
    public final Action callback;
    public final CoroutineScopeImpl scope;
    public final Clock2 clock;
    public final LaunchContext dispatcher;
    public final PrivateKeyEncoder lock;
    public final ComposeHelpers queue;
    public final UtilityHelper sink;
    public final LazyValue writerLazy;
    public final ArrayList pending;
    public final LazyValue formatter;
    public final ReferenceHolder state;
    public final JobChannel channel;


    public TimedLogger(
        Action callback,
        CoroutineScopeImpl scope,
        Clock2 clock
    ) {

        super();

        AppDispatcher mainDispatcher = DispatcherDefaults.MAIN;
        DispatcherProvider defaultContext = DispatcherProvider.INSTANCE;
        PrivateKeyEncoder encoder = new PrivateKeyEncoder();
        ComposeHelpers helpers = new ComposeHelpers(17);
        UtilityHelper utility = new UtilityHelper(17);

        this.callback = callback;
        this.scope = scope;
        this.clock = clock;
        this.dispatcher = defaultContext;
        this.lock = encoder;
        this.queue = helpers;
        this.sink = utility;
        this.writerLazy = new LazyValue(new DispatchingLambda2(this, 11));
        this.pending = new ArrayList();
        this.formatter = new LazyValue(new Tracer(14));
        this.state = ReferenceHolders.create();
        this.channel = DragCallback.createChannel(Integer.MAX_VALUE, 6, null);

        CoroutineLauncher.launch(
            scope, this.dispatcher,
            null, new WriterLoop(this, null, 1), 2
        );
        CoroutineLauncher.launch(
            scope, null,
            null, new SwitchingSuspendLambda(this, null, 7), 3
        );

    }


    public final void log(String message) {

        // Holding the channel's monitor keeps concurrent log calls from interleaving, so jobs
        // enter the channel in the order their timestamps were taken.
        synchronized(channel) {
            append(message);
        }

    }


    /**
     * append takes no lock itself. Only calls made through log keep the channel order in step with
     * the timestamp order.
     */
    public final void append(String message) {


        // The time comes from the injected clock and is read in UTC, so the device's time zone
        // does not affect the timestamp.
        LocalDateTime now = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(clock.currentTimeMillis()),
            ZoneOffset.UTC
        );

        // The LazyValue builds the formatter on first use and reuses it on every later call.
        Object sdf = formatter.getValue();
        sdf.getClass();
        String timestamp = now.format((DateTimeFormatter) sdf);

        // Queued lazily; the consumer of the channel starts each job in order.
        JobHandle job = CoroutineLauncher.async(
            scope, dispatcher,
            LaunchMode.LAZY,
            new SuspendTask3(this, timestamp, message, null, 1)
        );

        channel.send(job);
    }

}

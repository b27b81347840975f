/*
 * Holds two callbacks and a set of static helpers that throw. apply turns a list of stored work
 * rows into WorkInfoSnapshot objects, working out periodicity and next run time per row;
 * attachLifecycleOwner tags a view with a lifecycle tracker before running a callback. Each static
 * helper builds a message and throws, so none returns normally; rethrow lets a checked IOException
 * leave a method that declares none.
 */
package unnamed;

import android.view.View;

import com.welsarix.duomobile.R;
import com.squareup.workflow1.ui.WorkflowViewStub;

import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakeException;

import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.spongycastle.crypto.DataLengthException;

public final class ExceptionThrowers implements MappingFunction, LifecycleAttacher {
    @Override
    public final Object apply(Object obj) {
        List workInfoRows = (List) obj;
        // A null input list maps to null, not to an empty list.
        if (workInfoRows == null) {
            return null;
        }
        // Initial capacity comes from CollectionSizes.sizeOrDefault with 10 as the default.
        List<WorkInfoSnapshot> list = new ArrayList(CollectionSizes.sizeOrDefault(10, (Iterable) workInfoRows));
        for (WorkInfoRow workInfoRow : (Iterable<WorkInfoRow>) workInfoRows) {
            WorkData progress;
            List progressList = workInfoRow.progress;
            // Only the first progress entry is used; an empty progress list gives WorkData.EMPTY.
            if (!progressList.isEmpty()) {
                progress = (WorkData) progressList.get(0);
            } else {
                progress = WorkData.EMPTY;
            }
            // UUID.fromString throws IllegalArgumentException for an id not in UUID form, which
            // aborts the whole mapping.
            UUID fromString = UUID.fromString(workInfoRow.id);
            int state = workInfoRow.state;
            // Tags are copied into a new HashSet, so duplicates collapse.
            HashSet tags = new HashSet(workInfoRow.tags);
            WorkData output = workInfoRow.output;
            int runAttemptCount = workInfoRow.runAttemptCount;
            int generation = workInfoRow.generation;
            WorkConstraints constraints = workInfoRow.constraints;
            long initialDelay = workInfoRow.initialDelay;
            long intervalDuration = workInfoRow.intervalDuration;
            // A zero interval marks one-time work, so periodicity is null.
            PeriodicityInfo periodicity = intervalDuration != 0 ? new PeriodicityInfo(intervalDuration, workInfoRow.flexDuration) : null;
            final int currentState = workInfoRow.state;
            // Rows not in state 1 keep Long.MAX_VALUE as their next run time.
            long nextRunTime = Long.MAX_VALUE;
            // only enqueued work has a scheduled next run
            if (currentState == 1) {
                String tag = WorkSpecRecord.TAG;
                boolean z = false;
                // z is true once runAttemptCount is above zero and goes to nextRunTime with the
                // row's backoff, enqueue and period fields.
                if (currentState == 1 && workInfoRow.runAttemptCount > 0) {
                    z = true;
                }
                nextRunTime = BackoffCalculator.nextRunTime(z, workInfoRow.runAttemptCount, workInfoRow.backoffPolicy, workInfoRow.backoffDelayDuration, workInfoRow.lastEnqueueTime, workInfoRow.periodCount, intervalDuration != 0, workInfoRow.initialDelay, workInfoRow.flexDuration, workInfoRow.intervalDuration, workInfoRow.nextScheduleTimeOverride);
            }
            list.add(new WorkInfoSnapshot(fromString, state, tags, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicity, nextRunTime, workInfoRow.stopReason));
        }
        return list;
    }

    @Override
    public final void attachLifecycleOwner(View view, AttachCallback callback) {
        int stubMarker = WorkflowViewStub.e;
        SharedLifecycleOwner lifecycleOwner = SharedLifecycleOwner.INSTANCE;
        ViewLifecycleTracker viewLifecycleTracker = new ViewLifecycleTracker(lifecycleOwner);
        view.setTag(R.id.view_tree_lifecycle_owner, viewLifecycleTracker);
        view.addOnAttachStateChangeListener(viewLifecycleTracker);
        callback.invoke();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * capacity only sizes the StringBuilder; the message holds size alone, so size -3 gives
     * "serialized size must be non-negative, was -3".
     */
    public static void throwNegativeSerializedSize(int capacity, int size) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append((CharSequence) "serialized size must be non-negative, was ");
        sb.append(size);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Parts are joined without separators in the order part1, part2, first, part3, second: (3, 7,
     * "a", "b", "c") gives "ab3c7".
     */
    public static void throwConcatenatedArgument(int first, int second, Object part1, Object part2, Object part3) {
        String message = "" + part1 + part2 + first + part3 + second;
        throw new IllegalArgumentException(message);
    }

    /**
     * message.toString() is called, so a null message raises NullPointerException instead.
     */
    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwInvalidHandshakeMethod(Object method, HttpRequest httpRequest) {
        throw new WebSocketServerHandshakeException("Invalid WebSocket handshake method: " + method, httpRequest);
    }

    public static void throwInvalidConnectionHeader(Object connection, HttpResponse httpResponse) {
        String message = "Invalid handshake response connection: " + connection;
        throw new WebSocketClientHandshakeException(message, httpResponse);
    }

    /**
     * prefix comes first in the message even though it is the second parameter.
     */
    public static void throwUnsupported(Object value, String prefix) {
        throw new UnsupportedOperationException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwDataLength(String message) {
        throw new DataLengthException(message);
    }

    public static void throwClientHandshake(String prefix, Object value, HttpResponse httpResponse) {
        throw new WebSocketClientHandshakeException(new StringBuilder(prefix).append(value).toString(), httpResponse);
    }

    public static void throwIllegalStateConcat(String prefix, Object value, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalArgumentConcat(String prefix, Object value1, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value1).append(value2).append(value3).toString());
    }

    /**
     * The caller's builder is changed by these appends before the throw.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwLengthTooLarge(int first, int second) {
        // The two numbers are joined without a separator: 12 and 34 give "Length too large: 1234".
        String message = "Length too large: " + first + second;
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(Object message) {
        throw new RuntimeException(message.toString());
    }

    /**
     * A period is appended after the value.
     */
    public static void throwInvalidKeySpec(Object value, String prefix) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(new StringBuilder(prefix).append(value).append((Object) ".").toString());
    }

    public static void throwFormatFailure(String message) throws FormatFailureException {
        throw new FormatFailureException(message);
    }

    public static void throwIllegalStateJoined(String prefix, Object value, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString().toString());
    }

    /**
     * The IOException is caught at once and passed through rethrow, so it reaches callers without
     * a throws clause.
     */
    public static void throwIOException(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw ExceptionThrowers.<RuntimeException>rethrow(thrown);
        }
    }

    public static void throwRuntimeConcat(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

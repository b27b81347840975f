/*
 * Gathers several unrelated callbacks in one class, and classId picks the behaviour where a method
 * has more than one. apply returns null for id 18 and for every other id reads transport contexts
 * from a SQLite database. The other instance methods forward a permission result from a bundle,
 * attach a lifecycle tracker to a view, pass a double through unchanged, ignore a broadcast, and
 * act on the outcome of a report enqueue. Each static helper joins its arguments into a message in
 * a fixed order and throws; none of them returns normally.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment;

import java.io.File;
import java.security.cert.CertPath;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.operator.RuntimeOperatorException;
import org.bouncycastle.pkcs.PKCSIOException;
import org.spongycastle.crypto.OutputLengthException;
import org.spongycastle.jce.exception.ExtCertPathValidatorException;
import org.spongycastle.jce.provider.AnnotatedException;

public final class ExceptionHelper implements CursorMapper, ResultListener, DoubleTransform, LifecycleAttacher, ReceiverCallback, ReportEnqueueHandler, ExceptionMarker {
    /**
     * Read only by apply. The TintInflater constructor fixes it at 29, which apply handles the
     * same way as every id other than 18.
     */
    public final int classId;

    @Override
    public Object apply(Object obj) {
        switch (this.classId) {
            case 18:
                List list = (List) obj;
                // Id 18 ignores the list argument and yields null.
                return null;
            default:
                // The join on context_id reads only contexts that at least one event row refers
                // to, and distinct drops the repeats when several events share a context. The
                // column indexes 1 to 3 below follow the select order: backend_name, priority,
                // extras.
                Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        TransportContextBuilder transportContextBuilderBuilder = TransportContexts.builder();
                        transportContextBuilderBuilder.setBackendName(cursorRawQuery.getString(1));
                        transportContextBuilderBuilder.intPriority = Priorities.of(cursorRawQuery.getInt(2));
                        String string = cursorRawQuery.getString(3);
                        // Extras are stored as Base64 text. A null column stays null instead of
                        // being decoded, and flag 0 is Base64.DEFAULT.
                        transportContextBuilderBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(transportContextBuilderBuilder.build());
                    }
                    return arrayList;
                } finally {
                    // Runs in the finally block, so the cursor is closed even when building a
                    // context throws.
                    cursorRawQuery.close();
                }
        }
    }

    @Override
    public void onResult(String str, Bundle bundle) {
        // Reads the parcel stored under the key pi2_result. When this yields null, nothing is
        // forwarded.
        PermissionRequestFragment.PermissionRequestFragmentResult permissionRequestFragmentResult = (PermissionRequestFragment.PermissionRequestFragmentResult) BundleParcels.get(bundle, PermissionRequestFragment.PermissionRequestFragmentResult.class, "pi2_result");
        if (permissionRequestFragmentResult != null) {
            Object controller = com.jalrador.sdk2.inquiry.permissions.permissionRequest.e.b;
            com.jalrador.sdk2.inquiry.permissions.permissionRequest.e.b.c(permissionRequestFragmentResult);
        }
    }

    @Override
    public void attachLifecycleOwner(View view, AttachAction attachAction) {
        // getClass serves as a null check: a null view throws NullPointerException before any tag
        // or listener is set.
        view.getClass();
        ViewCompositionStrategies viewCompositionStrategies = ViewCompositionStrategies.DISPOSE_ON_DETACHED;
        ViewLifecycleTracker viewLifecycleTracker = new ViewLifecycleTracker(viewCompositionStrategies);
        // The tracker is stored as the view's lifecycle-owner tag and registered for attach and
        // detach events before the action runs, so the action already finds the tag in place.
        view.setTag(R.id.view_tree_lifecycle_owner, viewLifecycleTracker);
        view.addOnAttachStateChangeListener(viewLifecycleTracker);
        attachAction.invoke();
    }

    @Override
    public void onReceive(BroadcastEvent broadcastEvent) {
    }

    /**
     * Identity transform: the input is returned unchanged, including NaN and infinities.
     */
    @Override
    public double passThroughDouble(double d) {
        return d;
    }

    @Override
    public Object handleReportEnqueued(EnqueueResult enqueueResult) {
        // On failure the warning logs the cause and the method returns false, leaving the report
        // file on disk.
        if (!enqueueResult.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", enqueueResult.getException());
            return false;
        }
        SessionReport sessionReport = (SessionReport) enqueueResult.getResult();
        UtilityHelper utilityHelper = UtilityHelper.logger;
        utilityHelper.logDebug("Crashlytics report successfully enqueued to DataTransport: " + sessionReport.reportId);
        File reportFile = sessionReport.reportFile;
        // A failed delete is only logged as a warning; the method still returns true because the
        // enqueue itself succeeded.
        if (reportFile.delete()) {
            utilityHelper.logDebug("Deleted report file: " + reportFile.getPath());
        } else {
            utilityHelper.logWarning("Crashlytics could not delete report file: " + reportFile.getPath(), null);
        }
        return true;
    }

    public ExceptionHelper(int i) {
        this.classId = i;
    }

    public ExceptionHelper(TintInflater tintInflater) {
        this.classId = 29;
    }

    public static void throwCheckedError(String message) throws XmlParseException {
        throw new XmlParseException(message);
    }

    public static void throwError() {
        throw new Error();
    }

    public static void throwIllegalStateWithValues(int i, int i2, Object obj, String str) {
        // The message order is str, i, obj, i2. For example, (3, 7, "x", "bad ") gives "bad 3x7".
        throw new IllegalStateException(new StringBuilder(str).append(i).append(obj).append(i2).toString());
    }

    public static void throwIllegalStateWithCode(int code, String message) {
        // Appends the code directly after the message: ("code ", 5) gives "code 5".
        throw new IllegalStateException(new StringBuilder(message).append(code).toString().toString());
    }

    public static void throwIllegalArgumentWithChar(Object obj, int i, String str) {
        // The int is appended as a character, not as a number, so 65 appends A.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append((char) i).toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // Concatenating from the empty string turns null arguments into the text null instead of
        // failing.
        String str2 = "" + obj + obj2 + obj3;
        throw new IllegalStateException(str2, th);
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwOutputLength(String message) {
        throw new OutputLengthException(message);
    }

    public static void throwIllegalArgumentWithFloats(String str, float f, Object obj, float f2, Object obj2) {
        // The message order is str, f, obj, f2, obj2. Floats print in Java's default form, so 1
        // shows as 1.0.
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void throwNullPointer(String str, Object obj, Object obj2) {
        throw new NullPointerException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentWithValues(String str, Object obj, Object obj2, Object obj3) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwPkcsIoWithCause(String message, Object value, Throwable cause) {
        try {
            // The message is message followed by value, and cause becomes the exception's cause.
            throw new PKCSIOException(new StringBuilder(message).append(value).toString(), cause);
        } catch (Throwable thrown) {
            // rethrows the checked exception without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public static void throwAnnotatedWithCause(String message, Throwable cause) {
        try {
            throw new AnnotatedException(message, cause);
        } catch (Throwable thrown) {
            // rethrows the checked exception without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public static void throwCertPathValidation(String s, Throwable th, CertPath certPath, int i) throws ExtCertPathValidatorException {
        throw new ExtCertPathValidatorException(s, th, certPath, i);
    }

    public static void throwIllegalStateJoined(StringBuilder value, Object suffix) {
        // Changes the caller's builder in place: ", " and the suffix are appended before the text
        // becomes the message.
        value.append((Object) ", ");
        value.append(suffix);
        String string = value.toString().toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStatePrefixed(Object value, String prefix) {
        String str = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(str);
    }

    public static void throwNullPointerMessage(String message) {
        throw new NullPointerException(message);
    }

    public static void throwWrappedValues(String message, Object first, Object second) {
        // The message, first and second are joined with no separator between them.
        throw new InvalidStateSignal(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwWrappedValuesClosed(String s, Object value, Object obj, Object obj2) {
        // A closing parenthesis ends the message, so ("f(", a, ", ", b) gives "f(a, b)".
        throw new InvalidFormatSignal(new StringBuilder(s).append(value).append(obj).append(obj2).append(')').toString());
    }

    public static void throwRuntimeOperator(String message, Object value, Throwable cause) {
        throw new RuntimeOperatorException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwIllegalArgumentWithCause(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so any Throwable passes through
        // without wrapping. Callers write throw sneakyThrow(...) so the compiler sees the method
        // end, though the return value is never produced.
        throw (T) thrown;
    }
}

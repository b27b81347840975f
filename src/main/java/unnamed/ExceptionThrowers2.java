/*
 * Static helpers each assemble a message and throw one exception, so callers can move message
 * building out of their own code. Some wrap checked exceptions through sneakyThrow so that they
 * need no throws clause. The same class also implements four single-method interfaces. Its kind
 * field picks the branch where branches exist, and INSTANCE uses kind 0, which always takes the
 * default branches.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import com.welsarix.duomobile.R;
import com.google.firebase.abt.component.AbtRegistrar;
import com.squareup.workflow1.ui.backstack.BackStackContainer;

import io.netty.util.AsciiString;

import java.io.EOFException;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.bouncycastle.cms.CMSException;

public final class ExceptionThrowers2 implements ComponentResolver, CaptureFilter, ResultMapper, ViewAttachListener {
    /**
     * kind is 0, so apply on this instance checks whether a list contains Boolean.TRUE.
     */
    public static final ExceptionThrowers2 INSTANCE = new ExceptionThrowers2(0);
    public final int kind;

    public ExceptionThrowers2(int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * capacity only sizes the StringBuilder and does not appear in the message. For example,
     * prefix "index: " with value 5 gives "index: 5".
     */
    public static void throwIndexOutOfBounds(int capacity, int value, Object prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * The message is prefix, first, middle, second in that order. For example, "range ", 2, "..",
     * 7 gives "range 2..7".
     */
    public static void throwIllegalArgumentWithValues(int first, int second, Object middle, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(middle).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithValue(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Mutates the caller's builder by appending the value and a closing parenthesis. For example,
     * "index (" with 3 becomes "index (3)".
     */
    public static void throwIndexOutOfBoundsClosed(int value, StringBuilder builder) {
        builder.append(value);
        builder.append(')');
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNumberFormat(AsciiString string) {
        String message = string.toString();
        throw new NumberFormatException(message);
    }

    /**
     * A null value raises NullPointerException from toString before the IllegalArgumentException
     * is built.
     */
    public static void throwIllegalArgumentFor(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Same layout as throwIllegalArgumentWithValues, but with long values and a checked
     * IOException. For example, "read ", 4, " of ", 10 gives "read 4 of 10".
     */
    public static void throwIOException(String prefix, long first, Object middle, long second) throws IOException {
        String message = new StringBuilder(prefix).append(first).append(middle).append(second).toString();
        throw new IOException(message);
    }

    /**
     * CMSException is checked. The catch hands it to sneakyThrow, so the caller sees it thrown
     * without a throws clause.
     */
    public static void throwCmsException(String message, Exception cause) {
        try {
            throw new CMSException(message, cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A format that does not match args throws an IllegalFormatException from String.format
     * instead.
     */
    public static void throwIndexOutOfBoundsFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Appends to the caller's builder, so its contents change before the throw.
     */
    public static void throwIllegalStateAppending(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupportedParameters(AlgorithmParameters parameters) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException("can't handle parameter " + parameters.toString());
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwIndexOutOfBoundsAppending(int value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * AssertionError(Object) makes detail the cause when detail is a Throwable.
     */
    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwInvalidAlgorithmParameter(String message) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(message);
    }

    /**
     * EOFException is checked, and the same catch-and-sneakyThrow path lets this method skip a
     * throws clause.
     */
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Both branches make the identical call, so kind does not change the result.
     */
    @Override
    public boolean test(TotalCaptureResult totalCaptureResult) {
        switch (this.kind) {
            case 27:
                return CaptureChecks.matches(totalCaptureResult, false);
            default:
                return CaptureChecks.matches(totalCaptureResult, false);
        }
    }

    /**
     * Kind 25 ignores its input and returns TRUE, and kind 26 returns null. Any other kind treats
     * the input as a List. For example, [false, true] gives true.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 25: {
                Void value = (Void) obj;
                return Boolean.TRUE;
            }
            case 26: {
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                return null;
            }
            default:
                return ((List) obj).contains(Boolean.TRUE);
        }
    }

    /**
     * The lifecycle owner is stored under the view-tree lifecycle tag and also registered for
     * attach-state callbacks. Completion runs only after both steps, so it already sees the owner
     * on the view.
     */
    @Override
    public void onViewAttached(View view, Completion completion) {
        ContainerBinding containerBinding = BackStackContainer.c;
        AttachedLifecycleOwner lifecycleOwner = new AttachedLifecycleOwner(LifecycleState.DEFAULT);
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
        view.addOnAttachStateChangeListener(lifecycleOwner);
        completion.invoke();
    }

    /**
     * Passes the holder through unchanged and returns whatever that call returns.
     */
    @Override
    public Object resolve(ComponentHolder componentHolder) {
        return AbtRegistrar.a(componentHolder);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), but the method
        // never returns.
        throw (T) thrown;
    }
}

/*
 * Packs many unrelated two-argument functions into one class and chooses the behaviour with kind.
 * They cover merging context elements, integer comparisons, pair equality, reflective method
 * lookup, inset application, Bluetooth advertiser creation, saved-state extraction and message
 * reporting. Many branches only null-check their inputs by calling getClass. Arguments of the
 * wrong type fail with ClassCastException.
 */
package unnamed;

import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;

import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener;
import com.jalrador.sdk2.camera.CameraProperties;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SwitchedFunction2 implements SuspendFunction2 {
    /**
     * Values 0 to 28 select their own case, and all other values run the message-reporting
     * default.
     */
    public final int kind;

    public SwitchedFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean isLess;
        int kind = this.kind;
        boolean result = true;
        c69 unit = c69.a;
        switch (kind) {
            case 0:
                // Adds the element to the context, keeping the interceptor as the outermost entry.
                ScopeContext context = (ScopeContext) first;
                ScopeElement element = (ScopeElement) second;
                ScopeContext combined = element;
                // Any existing element with the same key is dropped first, so the new element
                // replaces it rather than duplicating it.
                ScopeContext remaining = context.without(element.getKey());
                // If nothing else remains, the result is the element alone.
                if (remaining != EmptyScopeContext.INSTANCE) {
                    ScopeInterceptor interceptor = (ScopeInterceptor) remaining.find(ScopeKeys.INTERCEPTOR);
                    if (interceptor == null) {
                        combined = new CombinedScopeContext(element, remaining);
                    } else {
                        ScopeContext rest = remaining.without(ScopeKeys.INTERCEPTOR);
                        if (rest == EmptyScopeContext.INSTANCE) {
                            // For example, if the context held only the interceptor, the result is
                            // the interceptor wrapping the element.
                            combined = new CombinedScopeContext(interceptor, combined);
                        } else {
                            // For example, a context {A, interceptor} plus element B becomes the
                            // interceptor wrapping (B wrapping A), so the interceptor stays
                            // outermost.
                            combined = new CombinedScopeContext(interceptor, new CombinedScopeContext(element, rest));
                        }
                    }
                }
                return combined;
            case 1:
                Boolean accumulated = (Boolean) first;
                // Kind 1 unboxes only to force a null check, then returns the accumulator
                // unchanged.
                accumulated.booleanValue();
                return accumulated;
            case 2:
                return ((ScopeContext) first).plus((ScopeElement) second);
            case 3:
                return ((ScopeContext) first).plus((ScopeElement) second);
            case 4:
                SaveScope saveScope = (SaveScope) first;
                ThreeValueState valueState = (ThreeValueState) second;
                // The second value is clamped into [-0.5, 0.5], so 0.8 is stored as 0.5 and -0.2
                // is kept. The first and third values are stored as they are.
                return gc1.j(new Object[]{valueState.firstValue(), RangeUtils.clamp(valueState.secondValue(), -0.5f, 0.5f), valueState.thirdValue()});
            case 5:
                LayoutBinding binding = (LayoutBinding) first;
                ((Map) second).getClass();
                // Kinds 5, 6 and 19 are identical. The map is only null-checked, and 15 is passed
                // to applyInsets as given.
                ViewInsets.applyInsets(binding.root, 15);
                return unit;
            case 6:
                LayoutBinding secondBinding = (LayoutBinding) first;
                ((Map) second).getClass();
                ViewInsets.applyInsets(secondBinding.root, 15);
                return unit;
            case 7:
                return new FlagPair(((Boolean) first).booleanValue(), ((Boolean) second).booleanValue());
            case 8:
                // Kinds 8, 27 and 28 compare the unboxed ints for equality.
                return Boolean.valueOf(((Integer) first).intValue() == ((Integer) second).intValue());
            case 9:
                String methodName = (String) second;
                methodName.getClass();
                try {
                    // Looks up a public method by name with no parameter types. Any failure, such
                    // as NoSuchMethodException, is rethrown unchanged even though it is checked.
                    return first.getClass().getMethod(methodName, (Class[]) null);
                } catch (Throwable thrown) {
                    // sneakyThrow always throws, so this throw statement only satisfies the
                    // compiler.
                    throw sneakyThrow(thrown);
                }
            case 10:
                ((List) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 11:
                ((List) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 12:
                ((List) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 13:
                ((List) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 14:
                ((File) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 15:
                // Kind 15 is first > second, kind 16 is first >= second, kind 23 is first < second
                // and kind 24 is first <= second. With 3 and 3, they give false, true, false and
                // true.
                if (((Integer) first).intValue() <= ((Integer) second).intValue()) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 16:
                if (((Integer) first).intValue() < ((Integer) second).intValue()) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 17:
                EntryPair left = (EntryPair) first;
                EntryPair right = (EntryPair) second;
                left.getClass();
                right.getClass();
                // Pairs are equal when both components match, and the second component is compared
                // first.
                if (Objects2.equal(left.second, right.second) && Objects2.equal(left.first, right.first)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 18:
                // The port and callback are passed through to the ping listener's server start.
                return GardeLiaPingListener.startServerOnPort((Integer) first, (jf3) second);
            case 19:
                LayoutBinding thirdBinding = (LayoutBinding) first;
                ((Map) second).getClass();
                ViewInsets.applyInsets(thirdBinding.root, 15);
                return unit;
            case 20:
                BluetoothLeAdvertiser bluetoothLeAdvertiser = (BluetoothLeAdvertiser) first;
                UUID uuid = (UUID) second;
                uuid.getClass();
                // The UUID is null-checked; the advertiser is passed on unchecked.
                return new UuidAdvertiser(bluetoothLeAdvertiser, uuid);
            case 21:
                PositionState positionState = (PositionState) second;
                // Only the second argument is used; first is ignored.
                return gc1.j(new Integer[]{positionState.primary(), positionState.secondary()});
            case 22:
                Map savedValues = ((StateRegistry) second).savedValues();
                // An empty map yields null, so nothing is recorded.
                if (savedValues.isEmpty()) {
                    return null;
                }
                return savedValues;
            case 23:
                if (((Integer) first).intValue() >= ((Integer) second).intValue()) {
                    isLess = false;
                } else {
                    isLess = true;
                }
                return Boolean.valueOf(isLess);
            case 24:
                if (((Integer) first).intValue() > ((Integer) second).intValue()) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 25:
                ((List) first).getClass();
                ((CameraProperties) second).getClass();
                return unit;
            case 26:
                return ((NavViewModel) second).saveState();
            case 27:
                return Boolean.valueOf(((Integer) first).intValue() == ((Integer) second).intValue());
            case 28:
                return Boolean.valueOf(((Integer) first).intValue() == ((Integer) second).intValue());
            default:
                androidx.fragment.app.b fragment = (androidx.fragment.app.b) first;
                String message = (String) second;
                fragment.getClass();
                message.getClass();
                // Under the Robolectric fingerprint, the message is never reported, and a
                // test-setup error is raised instead.
                if (Objects2.equal(Build.FINGERPRINT, "robolectric")) {
                    ExceptionThrowers2.throwIllegalStateMessage("missing stub in unit test; do not use statics in unit tests");
                } else {
                    AnalyticsReporter analyticsReporter = ExceptionProvider.exceptionManager;
                    // The message is reported only once the exception manager has been set.
                    // Otherwise an initialization error is raised.
                    if (analyticsReporter != null) {
                        analyticsReporter.reportMessage(message);
                        return unit;
                    }
                    ExceptionThrowers2.throwIllegalStateMessage("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                }
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With erasure the cast to T is never checked, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}

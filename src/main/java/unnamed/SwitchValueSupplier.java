/*
 * Supplies default values through one class whose constant instances each carry an index that
 * picks a branch of invoke: random numbers and UUIDs, fixed values and nulls, a main-thread frame
 * clock, a file watch service, a logger with a caller-name check, a newly registered registry and
 * a theme color set. Several indices instead call an error helper naming a composition local, such
 * as LocalContext or LocalDensity, and then throw, so they never yield a value. Every constant is
 * built with arity zero and holds no state but its index; the state touched lives in other
 * classes, such as Util's cached security manager and RegistryHolder. Any throwable raised by a
 * branch leaves invoke unwrapped through sneakyThrow.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.file.FileSystems;
import java.util.UUID;

public final class SwitchValueSupplier extends Lambda implements Action {
    /**
     * Each constant below passes arity 0 and a distinct index from 0 to 29, matching the case of
     * the same number in invoke.
     */
    public static final SwitchValueSupplier RandomPort = new SwitchValueSupplier(0, 0);
    public static final SwitchValueSupplier RandomUuidText = new SwitchValueSupplier(0, 1);
    public static final SwitchValueSupplier ConfigurationLocal = new SwitchValueSupplier(0, 2);
    public static final SwitchValueSupplier ContextLocal = new SwitchValueSupplier(0, 3);
    public static final SwitchValueSupplier ImageVectorCacheLocal = new SwitchValueSupplier(0, 4);
    public static final SwitchValueSupplier ResourceIdCacheLocal = new SwitchValueSupplier(0, 5);
    public static final SwitchValueSupplier ViewLocal = new SwitchValueSupplier(0, 6);
    public static final SwitchValueSupplier RandomUuidObject = new SwitchValueSupplier(0, 7);
    public static final SwitchValueSupplier DefaultObject = new SwitchValueSupplier(0, 8);
    public static final SwitchValueSupplier DefaultTestTag = new SwitchValueSupplier(0, 9);
    public static final SwitchValueSupplier RandomUuidValue = new SwitchValueSupplier(0, 10);
    public static final SwitchValueSupplier MainThreadFrameClock = new SwitchValueSupplier(0, 11);
    public static final SwitchValueSupplier DefaultValueOne = new SwitchValueSupplier(0, 12);
    public static final SwitchValueSupplier DefaultValueTwo = new SwitchValueSupplier(0, 13);
    public static final SwitchValueSupplier DefaultValueThree = new SwitchValueSupplier(0, 14);
    public static final SwitchValueSupplier WatchServiceProvider = new SwitchValueSupplier(0, 15);
    public static final SwitchValueSupplier NullOutput = new SwitchValueSupplier(0, 16);
    public static final SwitchValueSupplier LoggerForClass = new SwitchValueSupplier(0, 17);
    public static final SwitchValueSupplier SharedBuffer = new SwitchValueSupplier(0, 18);
    public static final SwitchValueSupplier DefaultColorPalette = new SwitchValueSupplier(0, 19);
    public static final SwitchValueSupplier TrueValue = new SwitchValueSupplier(0, 20);
    public static final SwitchValueSupplier NullValueFirst = new SwitchValueSupplier(0, 21);
    public static final SwitchValueSupplier NullValueSecond = new SwitchValueSupplier(0, 22);
    public static final SwitchValueSupplier LocalAutofillManager = new SwitchValueSupplier(0, 23);
    public static final SwitchValueSupplier LocalAutofillTree = new SwitchValueSupplier(0, 24);
    public static final SwitchValueSupplier LocalClipboard = new SwitchValueSupplier(0, 25);
    public static final SwitchValueSupplier LocalClipboardManager = new SwitchValueSupplier(0, 26);
    public static final SwitchValueSupplier AlwaysTrue = new SwitchValueSupplier(0, 27);
    public static final SwitchValueSupplier LocalDensity = new SwitchValueSupplier(0, 28);
    public static final SwitchValueSupplier LocalFocusManager = new SwitchValueSupplier(0, 29);

    /**
     * Selects the switch branch in invoke; any value outside 0 to 28 falls to the default branch.
     */
    public final int index;

    /**
     * The arity goes to the Lambda superclass unchanged; the index alone decides behaviour.
     */
    public SwitchValueSupplier(final int arity, final int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        try {
            switch(this.index) {
                case 0:
                    // nextInt(2147418112) yields 0 to 2147418111, so the result runs from 65536 to
                    // 2147418111 + 65536 = 2147483647, the int maximum, without overflowing.
                    return SharedRandom.INSTANCE.generator().nextInt(2147418112) + 65536;
                case 1:
                    // Returns the text form of a fresh UUID, while indices 7 and 10 return the
                    // UUID object itself.
                    return UUID.randomUUID().toString();
                case 2:
                    AndroidCompositionLocals_androidKt.b("LocalConfiguration");
                    // If the preceding call returns normally, throwing null raises a
                    // NullPointerException, so this branch and the others written this way never
                    // return a value.
                    throw null;
                case 3:
                    AndroidCompositionLocals_androidKt.b("LocalContext");
                    throw null;
                case 4:
                    AndroidCompositionLocals_androidKt.b("LocalImageVectorCache");
                    throw null;
                case 5:
                    AndroidCompositionLocals_androidKt.b("LocalResourceIdCache");
                    throw null;
                case 6:
                    AndroidCompositionLocals_androidKt.b("LocalView");
                    throw null;
                case 7:
                    return UUID.randomUUID();
                case 8:
                    return new TestOwner();
                case 9:
                    return "DEFAULT_TEST_TAG";
                case 10:
                    return UUID.randomUUID();
                case 11:
                    {
                        Object clockHolder = FrameClock.INSTANCE;
                        Choreographer choreographer;
                        // On the main thread the Choreographer is read directly, because
                        // Choreographer.getInstance is bound to the calling thread's looper.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            choreographer = Choreographer.getInstance();
                        } else {
                            CoroutineDispatcher2 dispatcher = Dispatchers2.MAIN;
                            // Off the main thread the Choreographer comes back from a blocking
                            // call run through the main dispatcher holder, so the clock is tied to
                            // the main thread's Choreographer either way.
                            choreographer = (Choreographer) gdb.e(MainDispatcherHolder.INSTANCE, new SuspendBlock(2, null, 0));
                        }

                        // An asynchronous handler on the main looper posts its messages without
                        // waiting behind synchronization barriers.
                        Handler handler = Handler.createAsync(Looper.getMainLooper());
                        FrameClock frameClock = new FrameClock(choreographer, handler);
                        // The frame clock and its own frame callback are combined into one context
                        // value.
                        return ContextElements.create(frameClock, frameClock.frameCallback);
                    }
                case 12:
                    return c69.a;
                case 13:
                    return c69.a;
                case 14:
                    return c69.a;
                case 15:
                    Object object;
                    // A runtime lacking the watch service classes throws NoClassDefFoundError
                    // here; the catch turns that into a null result, so callers must accept null.
                    try {
                        object = FileSystems.getDefault().newWatchService();
                    } catch (NoClassDefFoundError error) {
                        object = null;
                    }
                    return object;
                case 16:
                    return null;
                case 17:
                    {
                        int initializationState = LoggerFactory.a;
                        Logger logger = LoggerFactory.getLogger(LoggedClass.class.getName());
                        // The caller check below runs only when this LoggerFactory flag is set;
                        // otherwise the logger is returned at once.
                        if (LoggerFactory.d) {
                            ClassContextSecurityManager securityManager = Util.a;
                            // The security manager is created at most once: Util.a caches it and
                            // Util.b records that creation was attempted.
                            if (securityManager == null) {
                                // A prior attempt that failed leaves Util.a null with Util.b set,
                                // so no retry is made and no caller check happens.
                                if (Util.b) {
                                    securityManager = null;
                                } else {
                                    securityManager = null;
                                    // A SecurityException leaves the manager null; Util.b is still
                                    // set, so later calls skip the attempt.
                                    try {
                                        securityManager = new ClassContextSecurityManager();
                                    } catch (SecurityException e) {
                                        // creating a security manager is not permitted here
                                    }
                                    Util.a = securityManager;
                                    Util.b = true;
                                }
                            }
                            Class callingClass = null;
                            if (securityManager != null) {
                                // The class context lists the classes on the current call stack,
                                // innermost first.
                                Class[] classContext = securityManager.getClassContext();
                                String utilName = Util.class.getName();
                                int frame = 0;
                                // Scans for the first frame whose class is Util; the caller is
                                // looked up relative to that frame.
                                for (; frame < classContext.length && !utilName.equals(classContext[frame].getName()); frame++) {}
                                if (frame >= classContext.length) {
                                    Failures.fail("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
                                    return null;
                                }
                                // The caller sits two frames past Util, for example Util at frame
                                // 1 gives the class at frame 3; both bounds checks end the branch
                                // with a null result.
                                int callerFrame = frame + 2;
                                if (callerFrame >= classContext.length) {
                                    Failures.fail("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
                                    return null;
                                }
                                callingClass = classContext[callerFrame];
                            }
                            // A mismatch is reported only when the computed caller is neither
                            // LoggedClass nor a supertype of it; the logger is returned either
                            // way.
                            if (callingClass != null && !callingClass.isAssignableFrom(LoggedClass.class)) {
                                Util.report("Detected logger name mismatch. Given name: \"" + logger.getName()
                                        + "\"; computed name: \"" + callingClass.getName() + "\".");
                                Util.report("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
                            }
                        }
                        return logger;
                    }
                case 18:
                    {
                        // The new registry is registered with RegistryHolder before it is
                        // returned, so each call creates and registers a separate instance.
                        CompositionRegistry registry = CompositionRegistryFactory.create();
                        RegistryHolder.register(registry);
                        return registry;
                    }
                case 19:
                    {
                        ColorPalette lightPalette = ColorTokens.LightPalette;
                        // The theme color set is built positionally from RawColorPalette values,
                        // so argument order must follow the ThemeColors constructor.
                        return new ThemeColors(RawColorPalette.primary, RawColorPalette.onPrimary,
                                RawColorPalette.primaryContainer, RawColorPalette.onPrimaryContainer, RawColorPalette.inversePrimary,
                                RawColorPalette.secondary, RawColorPalette.onSecondary, RawColorPalette.secondaryContainer, RawColorPalette.onSecondaryContainer,
                                RawColorPalette.tertiary, RawColorPalette.onTertiary, RawColorPalette.tertiaryContainer, RawColorPalette.onTertiaryContainer,
                                RawColorPalette.background, RawColorPalette.onBackground, RawColorPalette.surface, RawColorPalette.onSurface,
                                RawColorPalette.surfaceVariant, RawColorPalette.onSurfaceVariant, RawColorPalette.primary,
                                RawColorPalette.inverseSurface, RawColorPalette.inverseOnSurface, RawColorPalette.error, RawColorPalette.onError,
                                RawColorPalette.errorContainer, RawColorPalette.onErrorContainer, RawColorPalette.outline, RawColorPalette.outlineVariant,
                                RawColorPalette.scrim, RawColorPalette.surfaceBright, RawColorPalette.surfaceDim, RawColorPalette.surfaceContainer,
                                RawColorPalette.surfaceContainerHigh, RawColorPalette.surfaceContainerHighest, RawColorPalette.surfaceContainerLow,
                                RawColorPalette.surfaceContainerLowest
                        );
                    }
                case 20:
                    return Boolean.TRUE;
                case 21:
                    return null;
                case 22:
                    return null;
                case 23:
                    // These branches follow the same pattern as indices 2 to 6: an error helper
                    // named for a composition local, then a throw.
                    CompositionLocalErrors.noLocalProvidedFor("LocalAutofillManager");
                    throw null;
                case 24:
                    CompositionLocalErrors.noLocalProvidedFor("LocalAutofillTree");
                    throw null;
                case 25:
                    CompositionLocalErrors.noLocalProvidedFor("LocalClipboard");
                    throw null;
                case 26:
                    CompositionLocalErrors.noLocalProvidedFor("LocalClipboardManager");
                    throw null;
                case 27:
                    return Boolean.TRUE;
                case 28:
                    CompositionLocalErrors.noLocalProvidedFor("LocalDensity");
                    throw null;
                // Index 29, and any index above 28, lands here.
                default:
                    CompositionLocalErrors.noLocalProvidedFor("LocalFocusManager");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Catches everything, including errors from the error helpers, and rethrows it
            // unchanged so checked exceptions such as the IOException from newWatchService need no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable
        // propagates as-is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}

/*
 * Supplies default values for composition locals: each shared instance carries an index, and
 * invoke switches on it to return a fixed value, return a freshly built value, or report that no
 * value was provided for a named local. The shared instances all pass 0 to LambdaBase, and several
 * indices share one behaviour, such as returning null, TRUE or FALSE. Adding a default means
 * adding an instance with an unused index and a matching case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

public final class CompositionLocalDefault extends LambdaBase implements Action {
    public static final CompositionLocalDefault colorDefault = new CompositionLocalDefault(0, 14);
    public static final CompositionLocalDefault density48Default = new CompositionLocalDefault(0, 23);
    public static final CompositionLocalDefault deprecatedAnnotations = new CompositionLocalDefault(0, 24);
    public static final CompositionLocalDefault emptyDefault = new CompositionLocalDefault(0, 15);
    public static final CompositionLocalDefault falseDefaultA = new CompositionLocalDefault(0, 7);
    public static final CompositionLocalDefault falseDefaultB = new CompositionLocalDefault(0, 18);
    public static final CompositionLocalDefault falseDefaultC = new CompositionLocalDefault(0, 21);
    public static final CompositionLocalDefault falseDefaultD = new CompositionLocalDefault(0, 29);
    public static final CompositionLocalDefault fontFamilyResolverDefault = new CompositionLocalDefault(0, 0);
    public static final CompositionLocalDefault fontLoaderDefault = new CompositionLocalDefault(0, 1);
    public static final CompositionLocalDefault layoutNodeDefault = new CompositionLocalDefault(0, 26);
    public static final CompositionLocalDefault graphicsContextDefault = new CompositionLocalDefault(0, 2);
    public static final CompositionLocalDefault hapticFeedbackDefault = new CompositionLocalDefault(0, 3);
    public static final CompositionLocalDefault inputManagerDefault = new CompositionLocalDefault(0, 4);
    public static final CompositionLocalDefault layoutDirectionDefault = new CompositionLocalDefault(0, 5);
    public static final CompositionLocalDefault nullDefaultA = new CompositionLocalDefault(0, 6);
    public static final CompositionLocalDefault nullDefaultB = new CompositionLocalDefault(0, 8);
    public static final CompositionLocalDefault nullDefaultC = new CompositionLocalDefault(0, 9);
    public static final CompositionLocalDefault nullDefaultD = new CompositionLocalDefault(0, 27);
    public static final CompositionLocalDefault nullDefaultE = new CompositionLocalDefault(0, 28);
    public static final CompositionLocalDefault objectClassDefault = new CompositionLocalDefault(0, 25);
    public static final CompositionLocalDefault prohibitParkingMethod = new CompositionLocalDefault(0, 17);
    public static final CompositionLocalDefault textToolbarDefault = new CompositionLocalDefault(0, 10);
    public static final CompositionLocalDefault trueDefaultA = new CompositionLocalDefault(0, 16);
    public static final CompositionLocalDefault trueDefaultB = new CompositionLocalDefault(0, 22);
    public static final CompositionLocalDefault uriHandlerDefault = new CompositionLocalDefault(0, 11);
    public static final CompositionLocalDefault viewConfigurationDefault = new CompositionLocalDefault(0, 12);
    public static final CompositionLocalDefault windowInfoDefault = new CompositionLocalDefault(0, 13);
    public static final CompositionLocalDefault arrayListDefaultA = new CompositionLocalDefault(0, 19);
    public static final CompositionLocalDefault arrayListDefaultB = new CompositionLocalDefault(0, 20);
    /**
     * Picks the switch case in invoke; it is fixed at construction, so one instance always yields
     * the same kind of value.
     */
    public final int index;

    public CompositionLocalDefault(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 to 5 and 10 to 13 pass the local's name to noLocalProvidedFor and then
            // throw, so reading such a local without providing it never yields a value.
            case 0:
                CompositionLocals.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 1:
                CompositionLocals.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 2:
                CompositionLocals.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 3:
                CompositionLocals.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 4:
                CompositionLocals.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 5:
                CompositionLocals.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            // Cases 6, 8, 9, 27 and 28 default to null, so callers must handle a missing value.
            case 6:
                return null;
            case 7:
                // Cases 7, 18 and 21 also return FALSE, as does the default branch.
                return Boolean.FALSE;
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                CompositionLocals.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 11:
                CompositionLocals.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 12:
                CompositionLocals.noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            case 13:
                CompositionLocals.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 14:
                // The colour default wraps the unspecified colour constant in a new ColorUtils on
                // each call.
                long j = ColorUtils.unspecifiedColor;
                return new ColorUtils(j);
            case 15:
                return EmptyListHolder.INSTANCE;
            case 16:
                return Boolean.TRUE;
            case 17:
                // The lookup is reflective, and any Throwable, including a missing method, becomes
                // a null result instead of an exception.
                try {
                    ThreadLocal threadLocal = ParkingHelper.threadLocal;
                    // Passing null as the parameter types looks up a method that takes no
                    // arguments.
                    return ParkingHelper.class.getMethod("prohibitParking", null);
                } catch (Throwable unused) {
                    return null;
                }
            case 18:
                return Boolean.FALSE;
            // Cases 19 and 20 build a new ArrayList on every call, so callers never share or
            // mutate a common list.
            case 19:
                return new ArrayList();
            case 20:
                return new ArrayList();
            case 21:
                return Boolean.FALSE;
            case 22:
                return Boolean.TRUE;
            case 23:
                // Case 23 returns a fresh 48 dp value.
                return new Dp(48.0f);
            case 24:
                // The map has one entry, keyed by the deprecated-annotation message name and
                // holding the text "Deprecated in Java".
                Map singletonMap = Collections.singletonMap(JavaAnnotationMapper.INSTANCE.getDEPRECATED_ANNOTATION_MESSAGE$descriptors_jvm(), new StringValue("Deprecated in Java"));
                return singletonMap;
            case 25:
                return Object.class;
            case 26:
                // Each call creates a separate LayoutNode, so this default is never shared between
                // callers.
                return new LayoutNode(3);
            case 27:
                return null;
            case 28:
                return null;
            default:
                // Any index without its own case falls here; falseDefaultD uses index 29, so it
                // returns FALSE through this branch.
                return Boolean.FALSE;
        }
    }
}

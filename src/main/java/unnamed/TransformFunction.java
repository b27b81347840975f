/*
 * Packs thirty unrelated one-argument transforms into one Function1, picked by the kind fixed at
 * construction; INSTANCE_0 to INSTANCE_29 are shared singletons, one per kind, each with arity 1.
 * invoke casts its argument to the type its kind expects, so a mismatched argument fails with
 * ClassCastException, and most kinds throw NullPointerException on null through getClass. The
 * transforms cover Kotlin reflection descriptors, route-match trace logging, routing path
 * segments, DataStore corruption recovery and night-mode detection. Kinds 2, 7 and 6 chain: the
 * route log formats each matched route with INSTANCE_7, which formats each node with INSTANCE_6.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName;
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TransformFunction extends Lambda implements Function1 {
    public static final TransformFunction INSTANCE_0 = new TransformFunction(1, 0);
    public static final TransformFunction INSTANCE_1 = new TransformFunction(1, 1);
    public static final TransformFunction INSTANCE_2 = new TransformFunction(1, 2);
    public static final TransformFunction INSTANCE_3 = new TransformFunction(1, 3);
    public static final TransformFunction INSTANCE_4 = new TransformFunction(1, 4);
    public static final TransformFunction INSTANCE_5 = new TransformFunction(1, 5);
    public static final TransformFunction INSTANCE_6 = new TransformFunction(1, 6);
    public static final TransformFunction INSTANCE_7 = new TransformFunction(1, 7);
    public static final TransformFunction INSTANCE_8 = new TransformFunction(1, 8);
    public static final TransformFunction INSTANCE_9 = new TransformFunction(1, 9);
    public static final TransformFunction INSTANCE_10 = new TransformFunction(1, 10);
    public static final TransformFunction INSTANCE_11 = new TransformFunction(1, 11);
    public static final TransformFunction INSTANCE_12 = new TransformFunction(1, 12);
    public static final TransformFunction INSTANCE_13 = new TransformFunction(1, 13);
    public static final TransformFunction INSTANCE_14 = new TransformFunction(1, 14);
    public static final TransformFunction INSTANCE_15 = new TransformFunction(1, 15);
    public static final TransformFunction INSTANCE_16 = new TransformFunction(1, 16);
    public static final TransformFunction INSTANCE_17 = new TransformFunction(1, 17);
    public static final TransformFunction INSTANCE_18 = new TransformFunction(1, 18);
    public static final TransformFunction INSTANCE_19 = new TransformFunction(1, 19);
    public static final TransformFunction INSTANCE_20 = new TransformFunction(1, 20);
    public static final TransformFunction INSTANCE_21 = new TransformFunction(1, 21);
    public static final TransformFunction INSTANCE_22 = new TransformFunction(1, 22);
    public static final TransformFunction INSTANCE_23 = new TransformFunction(1, 23);
    public static final TransformFunction INSTANCE_24 = new TransformFunction(1, 24);
    public static final TransformFunction INSTANCE_25 = new TransformFunction(1, 25);
    public static final TransformFunction INSTANCE_26 = new TransformFunction(1, 26);
    public static final TransformFunction INSTANCE_27 = new TransformFunction(1, 27);
    public static final TransformFunction INSTANCE_28 = new TransformFunction(1, 28);
    public static final TransformFunction INSTANCE_29 = new TransformFunction(1, 29);
    /**
     * Selects the case in invoke; any value other than 0 to 28 falls to the default
     * property-descriptor branch.
     */
    public final int kind;

    public TransformFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        // Fallback process name for kinds 11 and 12 when no source gives a name.
        String str = "";
        switch (i) {
            // Renders a value parameter's type as text with the shared RendererHolder renderer; a
            // null type throws before rendering.
            case 0:
                ValueDescriptor p = (ValueParameterDescriptor) obj;
                DescriptorRenderer rendererWithShortNames = RendererHolder.renderer;

                KotlinType type = p.getType();
                type.getClass();

                return RendererHolder.renderer.renderType(type);
            // Kinds 1 and 22 to 26 only cast their argument, or read its value, and return Unit.
            case 1:
                OffsetPlacer placer = (OffsetPlacer) obj;
                return unit;
            // Builds a multi-line trace and logs it: the result's own text, its trace if present
            // and, only when finalResult is set, the matched routes and the resolution. With no
            // trace, a set finalResult and no routes, the lines are the result, "Matched routes:",
            // "  No results", "Route resolve result:", then two spaces and finalResult.
            case 2:
                RouteMatchResult result = (RouteMatchResult) obj;
                result.getClass();
                Logger logger = RouteLogging.logger;
                ArrayList results = result.routes;
                StringBuilder append = new StringBuilder();
                append.append(result.toString());
                append.append('\n');

                RouteTrace trace = result.trace;
                if (trace != null) {
                    trace.appendTo(0, append);
                }

                if (result.finalResult != null) {
                    append.append("Matched routes:");
                    append.append('\n');
                    if (results.isEmpty()) {
                        append.append("  No results");
                        append.append('\n');
                    } else {
                        // Routes go through CollectionUtilsKt.joinToString with "\n", and
                        // INSTANCE_7 formats each one.
                        append.append(CollectionUtilsKt.joinToString(results, "\n", null, null, 0, null, INSTANCE_7, 30));
                        append.append('\n');
                    }

                    append.append("Route resolve result:");
                    append.append('\n');

                    // Indents the resolution by two spaces, like the "  No results" line.
                    StringBuilder indent = new StringBuilder("  ");
                    RouteResolution finalResult = result.finalResult;

                    if (finalResult == null) {
                        EntryMatcher.throwUninitialized("finalResult");
                        throw null;
                    } else {
                        append.append(indent.append(finalResult).toString());
                    }
                }

                logger.trace(append.toString());
                break;
            // True for any non-empty string: "" gives false and "a" gives true.
            case 3:
                String key = (String) obj;
                key.getClass();
				
				return (key.length()) > 0;
            // A path for which both containsChar calls succeed, one for '{' and one for '}', is
            // kept verbatim with second argument 2; the checks are separate, so brace order is not
            // tested. Any other path is normalised by PathNormalizer and gets 1, so "{id}" stays
            // as given while "users" is normalised.
            case 4:
                String path = (String) obj;
                path.getClass();
                if (StringsUtil.containsChar(path, '{') && StringsUtil.containsChar(path, '}')) {
                    return new RoutingPathSegment(path, 2);
                }

				return new RoutingPathSegment(PathNormalizer.normalize(0, 0, 7, path), 1);
            // Extracts a segment's text.
            case 5:
                RoutingPathSegment segment = (RoutingPathSegment) obj;
                segment.getClass();
                return segment.value;
            // Quotes a route node's path segment, so a segment users becomes "users" with the
            // quotes included; the payload must be a PathNode.
            case 6:
                RouteResolution node = (RouteNode) obj;
                node.getClass();

                PathNode pathNode = (PathNode) node.payload;
				return "\"" + pathNode.segment + "\"";
            // Formats one route's node list by joining it with " -> " through
            // CollectionUtilsKt.joinToString, also passing "  ", and quoting each node with
            // INSTANCE_6.
            case 7:
                List list = (List) obj;
                list.getClass();
                return CollectionUtilsKt.joinToString((Iterable) list, " -> ", "  ", null, 0, null, INSTANCE_6, 28);
            // JVM type descriptor of a class, as ReflectClassUtilKt.getDesc builds it.
            case 8:
                Class klass = (Class) obj;
                klass.getClass();
                return ReflectClassUtilKt.getDesc(klass);
            // Kinds 9 and 10 read a scroll-capture candidate's first part and the value of its
            // second part.
            case 9:
                return ((ScrollCaptureCandidate) obj).first;
            case 10:
                return ((ScrollCaptureCandidate) obj).second.getValue();
            // Logs a warning about a corrupted sessions DataStore, naming the current process,
            // then returns a PreferencesEditor built with true. On API 33 and later the name comes
            // from Process.myProcessName; before that it comes from Application.getProcessName,
            // then ProcessNameProvider, and if both give null the message ends "in ." with an
            // empty name.
            case 11:
                CorruptionThrowable throwable = (CorruptionThrowable) obj;
                throwable.getClass();
                StringBuilder append2 = new StringBuilder("CorruptionException in sessions DataStore in ");

                if (Build.VERSION.SDK_INT >= 33) {
                    str = android.os.Process.myProcessName();
                    str.getClass();
                } else {
                    String processName = Application.getProcessName();
                    if (processName == null) {
                        processName = ProcessNameProvider.currentProcessName();
                        if (processName != null) {
                            str = processName;
                        }
                    } else {
                        str = processName;
                    }
                }

                Log.w("FirebaseSessionsRepo", append2.append(str).append('.').toString(), throwable);
                return new PreferencesEditor(true);
            // Same recovery as kind 11 for the settings DataStore; only the message and the log
            // tag differ.
            case 12:
                CorruptionThrowable throwable2 = (CorruptionThrowable) obj;
                throwable2.getClass();
                StringBuilder append3 = new StringBuilder("CorruptionException in settings DataStore in ");

                if (Build.VERSION.SDK_INT >= 33) {
                    str = android.os.Process.myProcessName();
                    str.getClass();
                } else {
                    String processName = Application.getProcessName();
                    if (processName == null) {
                        processName = ProcessNameProvider.currentProcessName();
                        if (processName != null) {
                            str = processName;
                        }
                    } else {
                        str = processName;
                    }
                }

                Log.w("SessionsSettings", append3.append(str).append('.').toString(), throwable2);
                return new PreferencesEditor(true);
            // Escapes a superclass internal name through SignatureBuildingComponents.
            case 13:
                String superInternalName = (String) obj;
                superInternalName.getClass();
				
				return SignatureBuildingComponents._access$escapeClassName(SignatureBuildingComponents.INSTANCE, superInternalName);
            // True only for types whose classifier matches FUNCTION_N_FQ_NAME: the short name is
            // compared first, and && skips the fully qualified comparison when it differs; a type
            // without a declaration descriptor gives false.
            case 14:
                ClassifierDescriptor declarationDescriptor = ((UnwrappedType) obj).getConstructor().getDeclarationDescriptor();

                if (declarationDescriptor == null) {
                    return false;
                }

                Name name = declarationDescriptor.getName();
                JavaToKotlinClassMap instance = JavaToKotlinClassMap.INSTANCE;

                if (!(EntryMatcher.areEqual(name, instance.getFUNCTION_N_FQ_NAME().shortName()) && EntryMatcher.areEqual(DescriptorUtilsKt.fqNameOrNull(declarationDescriptor), instance.getFUNCTION_N_FQ_NAME()))) {
                    return false;
                }

                return true;
            // Type of a callable's extension receiver; a callable without one throws
            // NullPointerException at the getClass check.
            case 15:
                CallableDescriptor descriptor = (CallableMemberDescriptor) obj;
                descriptor.getClass();

                ValueDescriptor extensionReceiverParameter = descriptor.getExtensionReceiverParameter();
                extensionReceiverParameter.getClass();

                KotlinType type2 = extensionReceiverParameter.getType();
                type2.getClass();
                return type2;
            // Return type of a callable; a null return type throws in the same way.
            case 16:
                CallableDescriptor descriptor2 = (CallableMemberDescriptor) obj;
                descriptor2.getClass();

                KotlinType returnType = descriptor2.getReturnType();
                returnType.getClass();
                return returnType;
            // True when the unwrapped type is a RawType instance.
            case 17:
                UnwrappedType type3 = (UnwrappedType) obj;
                type3.getClass();
				
				return type3 instanceof RawType;
            // Maps an accessor to its property first, so a special builtin property's getter and
            // setter also answer true.
            case 18:
                CallableMemberDescriptor descriptor3 = (CallableMemberDescriptor) obj;
                descriptor3.getClass();

                ClassicBuiltinSpecialProperties instance3 = ClassicBuiltinSpecialProperties.INSTANCE;
				return instance3.hasBuiltinSpecialPropertyFqName(DescriptorUtilsKt.getPropertyIfAccessor(descriptor3));
            // Requires a simple function; any other callable, such as a property, fails the cast
            // with ClassCastException.
            case 19:
                CallableMemberDescriptor descriptor4 = (CallableMemberDescriptor) obj;
                descriptor4.getClass();

				return BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm((SimpleFunctionDescriptor) descriptor4);
            // Sets flagKey to TRUE on the holder and breaks to the final return of Unit.
            case 20:
                PropertyHolder holder = (PropertyHolder) obj;
                KProperty[] properties = PropertyDelegates.delegatedProperties;
                PropertyKey property = PropertyKeys.flagKey;
                KProperty property6 = PropertyDelegates.delegatedProperties[5];

                holder.set(property, Boolean.TRUE);
                break;
            // Night-mode test: 48 and 32 equal Configuration.UI_MODE_NIGHT_MASK and
            // UI_MODE_NIGHT_YES, so uiMode 0x21 gives 0x21 & 0x30 = 0x20 and true, while 0x11
            // gives 0x10 and false.
            case 21:
                Resources res = (Resources) obj;
                res.getClass();
                return (res.getConfiguration().uiMode & 48) == 32;
            case 22:
			case 24:
                List entries = (List) obj;
                return unit;
            case 23:
                int value = ((IntValueHolder) obj).value;
                return unit;
            case 25:
                int value2 = ((IntValueHolder) obj).value;
                return unit;
            case 26:
                TextLayoutResultHolder layoutHolder = (TextLayoutResultHolder) obj;
                return unit;
            // Kinds 27, 28 and the default return their argument unchanged after a null check; the
            // default serves kind 29, and any other kind, as a property descriptor.
            case 27:
                CallableDescriptor callableDescriptor = (CallableDescriptor) obj;
                callableDescriptor.getClass();
                return callableDescriptor;
            case 28:
                SimpleFunctionDescriptor simpleFunctionDescriptor = (SimpleFunctionDescriptor) obj;
                simpleFunctionDescriptor.getClass();
                return simpleFunctionDescriptor;
            default:
                PropertyDescriptor property9 = (PropertyDescriptor) obj;
                property9.getClass();
                return property9;
        }
        // Reached only from kinds 2 and 20, which break instead of returning.
        return unit;
    }
}

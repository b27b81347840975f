/*
 * Gathers unrelated callbacks in one stateless class: screen-event naming for analytics,
 * profile-installer logging, encoder registration, and null-argument checks for Kotlin reflection
 * error reporting. The class has no instance fields, so every static instance behaves the same;
 * what a caller gets depends on which interface method it calls. Static helpers decode Base32,
 * Base64 and hex text into byte holders, build byte holders from UTF-8 strings or arrays, and
 * create an SNA client. ensureInstance lazily fills the shared instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalrador.sdk2.inquiry.sna.SilentNetworkAuthConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class ProfileInstallerScreenHelper implements Resolver, LifecycleCallback, DisposalStrategy, EventPropertiesMapper, Source, InstallDiagnostics, ReceiverValue, ErrorReporter, ValueLookup, TaggedLogger, Stringifier {

    /**
     * Null until ensureInstance runs, then kept for good.
     */
    public static ProfileInstallerScreenHelper instance;
    /**
     * These shared instances carry no state of their own, so any of them can stand in for another.
     */
    public static final ProfileInstallerScreenHelper viewedScreenResolver = new ProfileInstallerScreenHelper();
    public static final ProfileInstallerScreenHelper screenLoadResolver = new ProfileInstallerScreenHelper();
    public static final ProfileInstallerScreenHelper screenNameResolver = new ProfileInstallerScreenHelper();
    public static final ProfileInstallerScreenHelper nullResolver = new ProfileInstallerScreenHelper();
    public static final PriorityLevel priorityZero = new PriorityLevel(0);
    public static final PriorityLevel priorityOne = new PriorityLevel(1);
    public static final PriorityLevel priorityTwo = new PriorityLevel(2);
    public static final PriorityLevel priorityThree = new PriorityLevel(3);
    public static final ProfileInstallerScreenHelper nullableHandler = new ProfileInstallerScreenHelper();
    public static final ProfileInstallerScreenHelper fallbackHandler = new ProfileInstallerScreenHelper();
    public static final ProfileInstallerScreenHelper errorLogger = new ProfileInstallerScreenHelper();

    public static void throwNullParameterException(int index) {
        String message;
        Object[] args = new Object[3];
        if (index != 1) {
            args[0] = "descriptor";
        } else {
            args[0] = "unresolvedSuperClasses";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (index != 2) {
            args[2] = "reportIncompleteHierarchy";
        } else {
            args[2] = "reportCannotInferVisibility";
        }
        message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static DefaultSnaClient createSnaClient(Context context, SilentNetworkAuthConfig config) {
        // Forces a NullPointerException for a null context; config is not read.
        context.getClass();
        Class<?> cls = null;
        try {
            // A missing class leaves cls null and skips straight to the default client.
            try {
                cls = Class.forName("com.jalrador.sdk2.inquiry.sna.impl.VonageSnaClientFactory");
            } catch (ClassNotFoundException e) {
            }
            if (cls != null) {
                // When the class does load, an instance is created and a ClassCastException
                // follows, which the outer catch absorbs, so every path returns a new
                // DefaultSnaClient.
                cls.newInstance().getClass();
                throw new ClassCastException();
            }
        } catch (Exception e) {
        }

        return new DefaultSnaClient();
    }

    public static byte[] decodeBase32(String str) throws IOException {
        CharSequence charSequence;
        int length = str.length();
        int paddingIndex = 0;
        // Finds the first '='; everything from it onward is treated as padding and cut off, even
        // characters that follow it.
        while (true) {
            if (paddingIndex >= length) {
                paddingIndex = -1;
                break;
            }
            if (str.charAt(paddingIndex) == '=') {
                break;
            }
            paddingIndex++;
        }
        if (paddingIndex >= 0) {
            charSequence = str.subSequence(0, paddingIndex);
        } else {
            charSequence = str;
        }

        StringBuilder builder = new StringBuilder();
        CharSequence encoded = builder;
        Base32Codec codec = Base32Codec.DEFAULT;
        int sequenceLength = charSequence.length();
        for (int index = 0; index < sequenceLength; index++) {
            char charAt = charSequence.charAt(index);
            // '[' comes right after 'Z' and '8' right after '7', so only upper-case A-Z and digits
            // 2-7 are kept. Lower-case letters and all other characters are dropped, not
            // converted.
            if (('A' <= charAt && charAt < '[') || ('2' <= charAt && charAt < '8')) {
                builder.append(charAt);
            }
        }

        // Drop the last character when the length leaves an invalid Base32 remainder.
        if (!ArrayUtils.contains(new int[]{0, 2, 4, 5, 7}, builder.length() % 8)) {
            encoded = builder.subSequence(0, builder.length() - 1);
        }

        return codec.decode(encoded);
    }

    /**
     * Returns null for a character outside the accepted set or for a dangling single character.
     * Empty input, or input that is only padding and whitespace, yields a holder with zero bytes.
     */
    public static Base64Config decodeBase64(String str) {
        byte[] alphabet = Base64Alphabets.STANDARD_ALPHABET;
        int length = str.length();
        // Trailing '=' padding and whitespace are trimmed first so they do not count toward the
        // length.
        while (length > 0) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        // Multiplies in long so large lengths cannot overflow. Every 4 characters carry 3 bytes,
        // e.g. length 8 gives capacity 6; whitespace inside the text can make this more than is
        // needed.
        int capacity = (int) (length * 6L / 8L);
        byte[] bytes = new byte[capacity];
        int outIndex = 0;
        int charCount = 0;
        int word = 0;
        for (int index = 0; index < length; index++) {
            int value = str.charAt(index);
            // Maps A-Z to 0-25, a-z to 26-51 (97 - 71 = 26) and 0-9 to 52-61 (48 + 4 = 52). Both
            // '+' and '-' map to 62 and both '/' and '_' map to 63, so the standard and URL-safe
            // alphabets are each accepted.
            if (65 <= value && value < 91) {
                value -= 65;
            } else if (97 <= value && value < 123) {
                value -= 71;
            } else if (48 <= value && value < 58) {
                value += 4;
            } else if (value == 43 || value == 45) {
                value = 62;
            } else if (value == 47 || value == 95) {
                value = 63;
            } else if (value == 10 || value == 13 || value == 32 || value == 9) {
                // Whitespace is skipped.
                continue;
            } else {
                return null;
            }
            // Bits above the low 24 fall out of use; only the last four characters' 24 bits feed
            // each group of 3 output bytes.
            word = (word << 6) | value;
            charCount++;
            if (charCount % 4 == 0) {
                bytes[outIndex] = (byte) (word >> 16);
                bytes[outIndex + 1] = (byte) (word >> 8);
                bytes[outIndex + 2] = (byte) word;
                outIndex += 3;
            }
        }

        // A remainder of 1 holds only 6 bits, not a whole byte, so it is invalid. A remainder of 2
        // holds 12 bits: shifting by 12 places them at the top of 24 and yields 1 byte. A
        // remainder of 3 holds 18 bits: shifting by 6 yields 2 bytes.
        int remainder = charCount % 4;
        boolean valid = false;
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    int shifted = word << 6;
                    bytes[outIndex] = (byte) (shifted >> 16);
                    bytes[outIndex + 1] = (byte) (shifted >> 8);
                    outIndex += 2;
                }
            } else {
                bytes[outIndex] = (byte) ((word << 12) >> 16);
                outIndex++;
            }
            valid = true;
        }

        if (valid) {
            // Trims the array when skipped whitespace left it larger than the bytes written.
            if (outIndex != capacity) {
                bytes = Arrays.copyOf(bytes, outIndex);
            }
        } else {
            bytes = null;
        }

        if (bytes != null) {
            return new Base64Config(bytes);
        }
        return null;
    }

    public static Base64Config decodeHex(String str) {
        byte[] bytes;
        // Odd lengths are rejected first, because each byte needs two characters.
        if (str.length() % 2 != 0) {
            DebugLog.throwIllegalArgumentValue("Unexpected hex string: ".concat(str));
            return null;
        }
        bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The first character of each pair is the high nibble and the second the low, so a
            // 6-character string gives 3 bytes.
            bytes[i] = (byte) ((HexDigits.hexDigit(str.charAt(i * 2)) << 4) + HexDigits.hexDigit(str.charAt((i * 2) + 1)));
        }

        return new Base64Config(bytes);
    }

    public static Base64Config fromUtf8(String str) {
        // Forces a NullPointerException for a null string before encoding.
        str.getClass();
        Base64Config result = new Base64Config(Objects.requireNonNull(str.getBytes(Charsets.UTF_8)));
        // Keeps the source string alongside its UTF-8 bytes.
        result.utf8 = str;
        return result;
    }

    public static Base64Config fromBytes(byte[] bytes) {
        Base64Config empty = Base64Config.EMPTY;
        int length = bytes.length;

        // The range covers the whole array, from offset 0 through its length.
        RangeRecord.checkRange(bytes.length, 0L, length);
        return new Base64Config(ArrayUtils.copyOfRange(bytes, 0, length));
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ProfileInstallerScreenHelper();
        }
    }

    @Override
    public Object get() {
        // Each call returns a new empty set that keeps insertion order.
        return new LinkedHashSet();
    }

    @Override
    public void onStart() {
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * Produces a "screen_name" entry from the screen's display name, formatted, merged with the
     * event's extra properties. If the screen has no stringifier, or its displayName gives null,
     * the result is the empty map.
     */
    @Override
    public Map properties(Stringifiable stringifiable) {
        Stringifiable target = ((ScreenEvent) stringifiable).screen;
        Stringifier stringifier = target.stringifier();
        String s = null;
        if (stringifier == null) {
            stringifier = null;
        }
        // s is set only when a stringifier exists and its displayName is non-null. With no
        // stringifier, the target's toString is evaluated and CiStaticFacade.flush runs before the
        // method returns the empty map.
        if (!(stringifier == null || (s = stringifier.displayName(target)) == null)) {
        } else if (stringifier == null) {
            target.toString();
            CiStaticFacade.flush();
        }
        if (s != null) {
            return MapUtils.plus(Collections.singletonMap("screen_name", ScreenNameFormatter.formatValue(s)),
                    ((ScreenEvent) stringifiable).extraProperties);
        }
        return EmptyMap.INSTANCE;
    }

    @Override
    public void log(long time, String message) {
    }

    /**
     * Like properties but uses the stringifier's eventName. A missing name falls back to a fixed
     * marker, so the bundle always carries a "screen_name" entry.
     */
    @Override
    public Bundle bundle(Stringifiable stringifiable) {
        Stringifiable target = ((ScreenEvent) stringifiable).screen;
        Stringifier stringifier = target.stringifier();
        String s = null;
        if (stringifier == null) {
            stringifier = null;
        }
        if (!(stringifier == null || (s = stringifier.eventName(target)) == null)) {
        } else if (stringifier == null) {
            target.toString();
            CiStaticFacade.flush();
        }
        if (s == null) {
            s = "ERROR_missing_screen_name";
        }
        return AttributeUtils.attributesOf(new Pair("screen_name", s)).build();
    }

    @Override
    public Object lookup(LookupKey key) {
        // Every key resolves to null.
        return null;
    }

    @Override
    public KotlinType getType() {
        // Every call throws.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public Function0 install(Container container) {
        // The listener is attached to the container, and the returned function is built from that
        // same container and listener.
        PoolingContainerListener poolingContainerListener = new PoolingContainerListener(container, 0);
        container.addOnAttachStateChangeListener(poolingContainerListener);
        return new DispatchingFunction(container, 29, poolingContainerListener);
    }

    /**
     * Returns "Viewed <title> Screen", where the title is ScreenNameFormatter.formatTitle applied
     * to the screen's display name, or null when no display name is available. A missing
     * stringifier also triggers toString and CiStaticFacade.flush.
     */
    @Override
    public String displayName(Stringifiable stringifiable) {
        Stringifiable target = ((ScreenEvent) stringifiable).screen;
        Stringifier stringifier = target.stringifier();
        String str = null;
        if (stringifier == null) {
            stringifier = null;
        }
        String s = null;
        if (stringifier != null) {
            s = stringifier.displayName(target);
        }

        if (s == null) {
            if (stringifier == null) {
                target.toString();
                CiStaticFacade.flush();
            }
            s = null;
        }
        if (s != null) {
            String title = ScreenNameFormatter.formatTitle(s);
            str = TextJoiner.concat("Viewed ", title, " Screen");
        }
        return str;
    }

    /**
     * Binds each listed class to the singleton the registry uses to encode it; a new record type
     * needs its own line here to get an encoder from this setup.
     */
    public void configureEncoders(EncoderRegistry registry) {
        registry.register(LogHeaderRecord.class, LogHeaderRecordEncoder.INSTANCE);
        registry.register(LogEventRecord.class, LogEventRecordEncoder.INSTANCE);
        registry.register(AddAccountComposables2.class, XuTypeRegistrar.instance);
        registry.register(ClientInfoRecord.class, ClientInfoRecordEncoder.INSTANCE);
        registry.register(DeviceInfoRecord.class, DeviceInfoRecordEncoder.INSTANCE);
        registry.register(SystemInfoRecord.class, XuAdapterRegistry.INSTANCE);
        registry.register(PathOpsBase.class, PathOpsBaseEncoder.INSTANCE);
        registry.register(RangeRecord.class, RangeRecordEncoder.INSTANCE);
        registry.register(ModelInfoRecord.class, ModelInfoRecordEncoder.INSTANCE);
        registry.register(CoroutineBuilders.class, CoroutineBuildersEncoder.INSTANCE);
        registry.register(OptionsRecord.class, OptionsRecordEncoder.INSTANCE);
        registry.register(HexDigits.class, HexDigitsEncoder.INSTANCE);
        registry.register(ProxyFactory.class, ProxyFactoryEncoder.INSTANCE);
        registry.register(InferenceRecord.class, NestedClassSerializer.INSTANCE);
        registry.register(ImageInfoRecord.class, ImageInfoRecordEncoder.INSTANCE);
        registry.register(ScanScreens.class, ScanScreensEncoder.INSTANCE);
        registry.register(PlaceholderRecord.class, NullEncoder.INSTANCE);
        registry.register(BufferUtils.class, BufferUtilsEncoder.INSTANCE);
        registry.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.register(DurationRecord.class, DurationRecordEncoder.INSTANCE);
        registry.register(MultiMapUtils.class, MultiMapUtilsEncoder.INSTANCE);
        registry.register(DrawUtils.class, ThrowingValidator.instance);
        registry.register(TextHelper.class, TextHelperEncoder.INSTANCE);
        registry.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        registry.register(ResultMapper.class, ResultMapperEncoder.INSTANCE);
        registry.register(AutoRestoreComposables.class, AutoRestoreComposablesEncoder.INSTANCE);
        registry.register(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.register(StageRecord.class, StageRecordEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(FailureRecord.class, ExceptionThrowingHandler.INSTANCE);
        registry.register(AttestationChallengeProvider.class, TypeCheckingAction.INSTANCE);
        registry.register(ViewOffsetCalculator.class, ViewOffsetCalculatorEncoder.INSTANCE);
        registry.register(StringEncoder.class, ObjectAcceptor.INSTANCE);
        registry.register(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
        registry.register(SettingsRecord.class, ReflectionAdapterRegistration.INSTANCE);
        registry.register(CoroutineUtils.class, CoroutineUtilsEncoder.INSTANCE);
        registry.register(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        registry.register(OverlayComposables.class, OverlayComposablesEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        registry.register(DetectionRecord.class, DetectionRecordEncoder.INSTANCE);
        registry.register(LayoutUtils.class, Xu9ReflectionCodec.INSTANCE);
        registry.register(IntPairPacker.class, IntPairPackerEncoder.INSTANCE);
        registry.register(TranslationAnimations.class, TranslationAnimationsEncoder.INSTANCE);
        registry.register(CtaPagerContentKt.class, CtaPagerContentKtEncoder.INSTANCE);
        registry.register(ResultListRecord.class, ResultListRecordEncoder.INSTANCE);
        registry.register(TextResultRecord.class, TextResultRecordEncoder.INSTANCE);
        registry.register(AttributeRecord.class, SerializerRegistry.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        registry.register(PointRecord.class, PointRecordEncoder.INSTANCE);
        registry.register(PartitionRecord.class, PartitionRecordEncoder.INSTANCE);
        registry.register(EventNameConstants.class, EventNameConstantsEncoder.INSTANCE);
        registry.register(TranslationRecord.class, TranslationRecordEncoder.INSTANCE);
        registry.register(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
        registry.register(SetsKt.class, SetsKtEncoder.INSTANCE);
        registry.register(ReplyRecord.class, NoOpAcceptor.INSTANCE);
        registry.register(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.register(DownloadStatusRecord.class, DownloadStatusRecordEncoder.INSTANCE);
        registry.register(DownloadErrorRecord.class, DownloadErrorRecordEncoder.INSTANCE);
        registry.register(WindowUtils.class, WindowUtilsEncoder.INSTANCE);
        registry.register(PipelineRecord.class, ThrowingConsumer2.INSTANCE);
        registry.register(AccelerationRecord.class, TypeAdapterNullGuard.INSTANCE);
        registry.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        registry.register(BenchmarkRecord.class, BenchmarkRecordEncoder.INSTANCE);
        registry.register(DelegateRecord.class, DelegateRecordEncoder.INSTANCE);
        registry.register(HardwareRecord.class, HardwareRecordEncoder.INSTANCE);
        registry.register(SharedConfig.class, SharedConfigEncoder.INSTANCE);
        registry.register(CustomModelRecord.class, CustomModelRecordEncoder.INSTANCE);
        registry.register(ComposableHelpers.class, ComposableHelpersEncoder.INSTANCE);
        registry.register(ModelLoadRecord.class, ModelLoadRecordEncoder.INSTANCE);
        registry.register(ShapeDrawer.class, ShapeDrawerEncoder.INSTANCE);
        registry.register(ModelOptionsRecord.class, XuTypeAdapter.INSTANCE);
        registry.register(CachedListFactory.class, CachedListFactoryEncoder.INSTANCE);
        registry.register(RemoteModelRecord.class, RemoteModelRecordEncoder.INSTANCE);
        registry.register(ImageFormatRecord.class, ImageFormatRecordEncoder.INSTANCE);
        registry.register(ImageSizeRecord.class, ImageSizeRecordEncoder.INSTANCE);
        registry.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        registry.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        registry.register(OrientationRecord.class, OrientationRecordEncoder.INSTANCE);
        registry.register(TextUtils2.class, TextUtils2Encoder.INSTANCE);
        registry.register(AggregateRecord.class, AggregateRecordEncoder.INSTANCE);
        registry.register(IntentSenderUtils.class, IntentSenderUtilsEncoder.INSTANCE);
        registry.register(CameraSupport.class, CameraSupportEncoder.INSTANCE);
        registry.register(ThresholdRecord.class, ThresholdRecordEncoder.INSTANCE);
        registry.register(TaskDispatcher2.class, TaskDispatcher2Encoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(CameraOrientationUtil.class, ThrowingTypeAdapter.INSTANCE);
        registry.register(HistogramRecord.class, ObjectSerializer.INSTANCE);
        registry.register(ScannerRecord.class, ScannerRecordEncoder.INSTANCE);
        registry.register(ScannerOptionsRecord.class, ScannerOptionsRecordEncoder.INSTANCE);
        registry.register(ScannerResultRecord.class, ScannerResultRecordEncoder.INSTANCE);
        registry.register(DocumentRecord.class, ClassRegistrationListener.INSTANCE);
        registry.register(EntityRecord.class, EntityRecordEncoder.INSTANCE);
        registry.register(EntityOptionsRecord.class, EntityOptionsRecordEncoder.INSTANCE);
        registry.register(SubjectRecord.class, SubjectRecordEncoder.INSTANCE);
        registry.register(InkRecord.class, InkRecordEncoder.INSTANCE);
        registry.register(StrokeRecord.class, StrokeRecordEncoder.INSTANCE);
        registry.register(CalibrationRecord.class, CalibrationRecordEncoder.INSTANCE);
        registry.register(ModelSourceRecord.class, ModelSourceRecordEncoder.INSTANCE);
        registry.register(ObjectRecord.class, ObjectRecordEncoder.INSTANCE);
        registry.register(ObjectOptionsRecord.class, AlwaysFailingConsumer.INSTANCE);
        registry.register(AnimationUtils2.class, AnimationUtils2Encoder.INSTANCE);
        registry.register(SceneRecord.class, SceneRecordEncoder.INSTANCE);
        registry.register(TextScaleUtils.class, TextScaleUtilsEncoder.INSTANCE);
        registry.register(InstallRecord.class, InstallRecordEncoder.INSTANCE);
        registry.register(CaptureRecord.class, CaptureRecordEncoder.INSTANCE);
        registry.register(CaptureOptionsRecord.class, CaptureOptionsRecordEncoder.INSTANCE);
        registry.register(CaPinningComposables.class, CaPinningComposablesEncoder.INSTANCE);
        registry.register(ClassifierRecord.class, TypeCheckedWriter.INSTANCE);
        registry.register(GestureRecord.class, GestureRecordEncoder.INSTANCE);
        registry.register(ImageTransitionHelper.class, FieldBinder.INSTANCE);
        registry.register(OutlineRecord.class, OutlineRecordEncoder.INSTANCE);
        registry.register(MarkerRecord.class, MarkerRecordEncoder.INSTANCE);
        registry.register(DepthRecord.class, DepthRecordEncoder.INSTANCE);
        registry.register(MaskRecord.class, MaskRecordEncoder.INSTANCE);
        registry.register(PluginRecord.class, PluginRecordEncoder.INSTANCE);
        registry.register(PluginOptionsRecord.class, PluginOptionsRecordEncoder.INSTANCE);
        registry.register(TrackingRecord.class, TrackingRecordEncoder.INSTANCE);
        registry.register(TrackerRecord.class, TrackerRecordEncoder.INSTANCE);
        registry.register(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        registry.register(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        registry.register(QualityRecord.class, Xu9CastHandler.INSTANCE);
        registry.register(QualityOptionsRecord.class, QualityOptionsRecordEncoder.INSTANCE);
        registry.register(InkSessionRecord.class, ThrowingConsumerRegistrar.INSTANCE);
        registry.register(RecognitionContextRecord.class, RecognitionContextRecordEncoder.INSTANCE);
        registry.register(WritingAreaRecord.class, WritingAreaRecordEncoder.INSTANCE);
        registry.register(PreContextRecord.class, ThrowingValueAdapter.INSTANCE);
        registry.register(ResourceRecord.class, ResourceRecordEncoder.INSTANCE);
        registry.register(HttpRequestUtils.class, HttpRequestUtilsEncoder.INSTANCE);
        registry.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        registry.register(PowerRecord.class, PowerRecordEncoder.INSTANCE);
        registry.register(SettingsComposables.class, Xu9TypeHandler.INSTANCE);
        registry.register(ThreadRecord.class, ClassChainInitializer.INSTANCE);
        registry.register(InputRecord.class, InputRecordEncoder.INSTANCE);
        registry.register(TransferScreensKt.class, TransferScreensKtEncoder.INSTANCE);
        registry.register(OutputRecord.class, OutputRecordEncoder.INSTANCE);
        registry.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        registry.register(CharTreeBuilder.class, ClassMapHolder.INSTANCE);
        registry.register(VersionRecord.class, VersionRecordEncoder.INSTANCE);
        registry.register(BuildRecord.class, BuildRecordEncoder.INSTANCE);
    }

    @Override
    public Object resolve(EventSink2 sink) {
        // Looks up the Executor registered under the qualifier and type pair.
        Object executor = sink.get(new ClassPair(ExecutorQualifier.class, Executor.class));
        // Forces a NullPointerException if no executor was found, before wrapping.
        executor.getClass();
        return ExecutorWrapper.wrap((Executor) executor);
    }

    public String describeParameter(Method method, int i) {
        // Numbering is 1-based, so index 0 gives "parameter #1".
        return "parameter #" + (i + 1);
    }

    @Override
    public String eventName(Stringifiable stringifiable) {
        ((ScreenEvent) stringifiable).getClass();
        return "screen_load";
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor callableMemberDescriptor) {
        // A non-null descriptor makes this a no-op. Null throws with parameter 'descriptor' of
        // reportCannotInferVisibility, and the throw below is never reached because the helper
        // always throws.
        if (callableMemberDescriptor == null) {
            throwNullParameterException(2);
            throw null;
        }
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor classDescriptor, List list) {
        // Index 0 reports 'descriptor' and index 1 reports 'unresolvedSuperClasses', both under
        // reportIncompleteHierarchy; when both arguments are non-null nothing happens.
        if (classDescriptor == null) {
            throwNullParameterException(0);
            throw null;
        }
        if (list == null) {
            throwNullParameterException(1);
            throw null;
        }
    }

    @Override
    public void onResult(int i, Object obj) {
        // Codes without a case, such as 0 or 9, are logged with this empty message.
        String message = "";
        switch (i) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Only codes 6, 7 and 8 log at error level with obj as the Throwable, so obj must then be
        // a Throwable or null. For every other code obj is ignored and a debug line is written.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", message, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    public Object invokeUnsupported(Method method, Class cls, Object obj, Object[] args) throws Throwable {
        // Every call fails with AssertionError whatever the arguments.
        throw new AssertionError();
    }

    public boolean shouldSkipMethod(Method method) {
        // No method is ever skipped.
        return false;
    }
}

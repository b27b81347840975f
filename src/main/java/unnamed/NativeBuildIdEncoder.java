/*
 * Encodes a BuildIdInfo by writing its arch, libraryName and buildId into the encoder context
 * under the three matching keys, in that order; INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class NativeBuildIdEncoder implements ValueEncoder {
    public static final NativeBuildIdEncoder INSTANCE = new NativeBuildIdEncoder();
    public static final FieldKey ARCH_KEY = FieldKey.of("arch");
    public static final FieldKey LIBRARY_NAME_KEY = FieldKey.of("libraryName");
    public static final FieldKey BUILD_ID_KEY = FieldKey.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without a check, so other types throw ClassCastException.
        BuildIdInfo buildIdInfo = (BuildIdInfo) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.add(ARCH_KEY, buildIdInfo.arch);
        encoderContext.add(LIBRARY_NAME_KEY, buildIdInfo.libraryName);
        encoderContext.add(BUILD_ID_KEY, buildIdInfo.buildId);
    }
}

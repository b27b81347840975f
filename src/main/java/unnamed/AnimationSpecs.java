/*
 * Builds enter and exit transition effects, each wrapping one TransitionData that carries a single
 * kind of setting: alpha, slide, size change or scale. The static block prepares shared spring
 * configurations once. The factory methods build fresh settings on each call, and the default
 * helpers assemble their own spring and alignment before delegating to the size-change factories.
 * Several methods take a flags mask in which a set bit swaps a caller-supplied argument for a
 * built-in default.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationSpecs {
    public static final SpringConfig DEFAULT_FLOAT_SPEC;
    public static final CompositeSpec DEFAULT_SPRING;
    public static final SpringConfig DEFAULT_TWEEN;
    public static final SpringConfig DEFAULT_VECTOR_SPEC;

    static {
        AnimationDefaults primary = AnimationDefaults.PRIMARY;
        AnimationDefaults secondary = AnimationDefaults.SECONDARY;
        DEFAULT_SPRING = new CompositeSpec(primary, secondary);
        DEFAULT_TWEEN = Springs.spring(5, null);
        Map map = TypeConverters.BY_TYPE;
        DEFAULT_FLOAT_SPEC = Springs.spring(1, new OffsetValue(4294967297L));
        DEFAULT_VECTOR_SPEC = Springs.spring(1, new SizeValue(4294967297L));
    }

    public static final EnterEffect createSpec(Combiner combiner, UnaryFunction function1, SpringConfig springSpec) {
        return new EnterEffect(new TransitionData(null, null, new SizeChangeSettings(combiner, function1, springSpec), null, null, 59));
    }

    public static final EnterEffect createFloatSpec(FiniteSpec spec, int flags) {
        // Bit 1 of flags discards spec: flags 1 or 3 use Springs.spring(5, null), while flags 0 or
        // 2 keep the given spec as passed.
        SpecBase source = (flags & 1) != 0 ? Springs.spring(5, null) : spec;
        return new EnterEffect(new TransitionData(new AlphaSettings(source), null, null, null, null, 62));
    }

    public static final ExitEffect createVectorSpec(FiniteSpec spec, int flags) {
        // Same selection as createFloatSpec, but the alpha setting is wrapped in an exit effect
        // instead of an enter effect.
        SpecBase source = (flags & 1) != 0 ? Springs.spring(5, null) : spec;
        return new ExitEffect(new TransitionData(new AlphaSettings(source), null, null, null, null, 62));
    }

    /**
     * Builds a fresh size spring on every call instead of reusing a static field, then hands the
     * chosen alignment and the case 13 function to createSpec.
     */
    public static final EnterEffect defaultSpec() {
        Map map = TypeConverters.BY_TYPE;
        SpringConfig springSpec = Springs.spring(1, new SizeValue(4294967297L));
        HorizontalAlignment edge = Alignments.HORIZONTAL_DEFAULT;
        Combiner easing = edge.equals(Alignments.HORIZONTAL_START) ? Alignments.ALIGN_START : edge.equals(edge) ? Alignments.ALIGN_END : Alignments.ALIGN_CENTER;
        return createSpec(easing, new CaseFunction(1, 13), springSpec);
    }

    public static final EnterEffect fadeSpec(FiniteSpec spec, int flags) {
        // Bit 2 of flags selects a starting scale of 0 instead of 0.92: flags 2 gives 0.0f and
        // flags 1 gives 0.92f. The effect sets only the scale setting, not alpha.
        float scale = (flags & 2) != 0 ? 0.0f : 0.92f;
        long origin = Origins.DEFAULT;
        return new EnterEffect(new TransitionData(null, null, null, new ScaleSettings(scale, origin, spec), null, 55));
    }

    public static final ExitEffect createVectorSpecFromCurve(Combiner combiner, UnaryFunction function1, SpringConfig springSpec) {
        return new ExitEffect(new TransitionData(null, null, new SizeChangeSettings(combiner, function1, springSpec), null, null, 59));
    }

    /**
     * Mirrors defaultSpec but uses case 14 and produces an exit effect through
     * createVectorSpecFromCurve.
     */
    public static final ExitEffect defaultVectorSpec() {
        Map map = TypeConverters.BY_TYPE;
        SpringConfig springSpec = Springs.spring(1, new SizeValue(4294967297L));
        HorizontalAlignment edge = Alignments.HORIZONTAL_DEFAULT;
        Combiner easing = edge.equals(Alignments.HORIZONTAL_START) ? Alignments.ALIGN_START : edge.equals(edge) ? Alignments.ALIGN_END : Alignments.ALIGN_CENTER;
        return createVectorSpecFromCurve(easing, new CaseFunction(1, 14), springSpec);
    }

    public static final EnterEffect staticSpec(int flags, UnaryFunction transform) {
        Map map = TypeConverters.BY_TYPE;
        SpringConfig springSpec = Springs.spring(1, new OffsetValue(4294967297L));
        // When bit 2 of flags is set, transform is ignored and AnimationDefaults.DEFAULT_TRANSFORM
        // is used, so the caller's transform takes effect only when that bit is clear.
        UnaryFunction offset = (flags & 2) != 0 ? AnimationDefaults.DEFAULT_TRANSFORM : transform;
        OffsetFunction offsetFunction = new OffsetFunction(2, offset);
        return new EnterEffect(new TransitionData(null, new SlideSettings(offsetFunction, springSpec), null, null, null, 61));
    }
}

/*
 * Draws two progress indicators through the composer plus two geometry helpers. Indicator builds
 * an indeterminate spinner: it remembers one repeating transition, derives a stepped rotation, a
 * base rotation and keyframed start and end angles from it, and hands these with the colors and
 * stroke to a remembered drawer painted on a canvas. CircularIndicator draws a determinate
 * indicator whose fill comes from a progress Action, laid out with indicatorWidth and strokeWidth.
 * Both skip work when their dirty bits show no parameter change, resolve defaults between
 * startDefaults and endDefaults, and register a restarter that repeats the call with the resolved
 * values. Remembered values are read back by position, so the sequence of rememberedValue calls
 * must stay the same on every composition. drawTrackSegment and drawStrokeArc are standalone
 * helpers for a horizontal segment and an inset arc.
 */
package unnamed;

public abstract class ProgressIndicatorKt {
    /**
     * Shared tail of CircularIndicator's modifier chain, built once at class load from a
     * paddedLayout layout and a semantics block.
     */
    public static final Modifier2 paddedModifier = androidx.compose.foundation.layout.a.m(
            SemanticsModifiers.semantics(androidx.compose.ui.layout.a.b(MeasureBlocks.paddedLayout), true,
                    SemanticsBlocks.defaultProperties),
            0.0F, 10.0F, 1);
    public static final float indicatorWidth;
    public static final float strokeWidth;
    public static final float indicatorSize;
    public static final BezierEasing easing;

    static {
        // 240 and 4 size the CircularIndicator layout, 40 sizes the Indicator, and 4 also matches
        // Indicator's default stroke width.
        indicatorWidth = 240.0F;
        strokeWidth = 4.0F;
        indicatorSize = 40.0F;
        new BezierEasing(0.2F, 0.8F);
        new BezierEasing(0.4F, 1.0F);
        new BezierEasing(0.0F, 0.65F);
        new BezierEasing(0.1F, 0.45F);
        // Indicator attaches this easing to the first keyframe of both its start and end angle
        // animations.
        easing = new BezierEasing(0.4F, 0.2F);
    }

    /**
     * Bits of defaults request default values: 1 for modifier, 2 for color and 4 for strokeWidth.
     * Bit 0 of changed, when the composer's defaults are still valid, means the values passed in
     * were already resolved and are kept.
     */
    public static final void Indicator(Modifier2 modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        Float keyframeEnd = 290.0F;
        Float keyframeStart = 0.0F;
        composer.startRestartGroup(-115871647);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        int colorBits;
        // A defaulted color is not compared, since the supplied value will be replaced; it is
        // recorded as unchanged (16).
        if ((defaults & 2) == 0 && composer.changed(color)) {
            colorBits = 32;
        } else {
            colorBits = 16;
        }
        int withColor = dirty | colorBits;
        int strokeWidthDefault = defaults & 4;
        int withStrokeWidth;
        if (strokeWidthDefault != 0) {
            withStrokeWidth = withColor | 0x180;
        } else {
            withStrokeWidth = withColor | (composer.changed(strokeWidth) ? 256 : 128);
        }
        // 0x6400 presets the trackColor and strokeCap groups, so only modifier, color and
        // strokeWidth can be reported as changed here.
        int flags = withStrokeWidth | 0x6400;
        // The mask keeps bit 0 and the low bit of each three-bit parameter group, and skipping
        // needs bit 0 clear with every low bit set. A changed value sets the higher bit instead:
        // with changed 0 and a changed color (32), masking leaves 0x2482, so the body runs.
        if ((flags & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int resolvedFlags;
            // Keeps the values passed in and clears the color group when color was defaulted. A
            // cleared color group makes the drawer check below ask composer.changed(color),
            // because (0 ^ 0x30) = 48 > 32.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedFlags = ((defaults & 2) != 0 ? flags & ~0x70 : flags) & ~0x1c00;
            } else {
                // On a first pass or with invalidated defaults, each parameter whose defaults bit
                // is set takes its default value.
                currentModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : currentModifier;
                if ((defaults & 2) != 0) {
                    color = ColorTokens.resolve(26, composer);
                    flags &= ~0x70;
                }
                if (strokeWidthDefault != 0) {
                    strokeWidth = 4.0F;
                }
                trackColor = ColorConstants.transparent;
                resolvedFlags = flags & ~0x1c00;
                strokeCap = 1;
            }
            composer.endDefaults();
            // The stroke width is converted to pixels with the current density before the stroke
            // is built.
            float strokePx = ((LayoutDensity) composer.consume(CompositionLocals.localDensity)).toPx(strokeWidth);
            StrokeStyle stroke = new StrokeStyle(strokePx, 0.0F, strokeCap, 0, 26);
            Object rememberedTransition = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            // The empty marker means this slot was never filled, so the transition is created once
            // and reused on later recompositions.
            if (rememberedTransition == empty) {
                rememberedTransition = new RepeatingTransition();
                composer.updateRememberedValue(rememberedTransition);
            }
            RepeatingTransition transition = (RepeatingTransition) rememberedTransition;
            transition.run(0, composer);
            Integer rotationStart = 0;
            Integer rotationEnd = 5;
            Easing linear = Easings.linear;
            // 6660 ms is five times 1332 ms, so the integer rotation advances one step per angle
            // cycle while going from 0 to 5.
            TweenSpec rotationTween = AnimationSpecs.tween(6660, 0, linear, 2);
            RepeatableSpec rotationSpec = new RepeatableSpec(rotationTween);
            TransitionAnimation rotation = TransitionAnimations.animateValue(transition, rotationStart, rotationEnd,
                    VectorConverters.intConverter, rotationSpec, composer, 33208, 16);
            TweenSpec baseTween = AnimationSpecs.tween(1332, 0, linear, 2);
            // Animates toward 286 over each repeated 1332 ms tween.
            TransitionAnimation baseRotation = TransitionAnimations.animateFloat(transition, 286.0F,
                    new RepeatableSpec(baseTween), composer);
            // End angle keyframes: value 0 at 0 ms with the shared easing, then 290 at 666 ms, so
            // the end angle moves during the first half of each 1332 ms cycle.
            KeyframesConfig endKeyframes = new KeyframesConfig(9, false);
            endKeyframes.durationMillis = 1332;
            // The assignment returns the easing it stores, which is captured so the start
            // keyframes reuse the same instance.
            BezierEasing keyframeEasing = (BezierEasing) (endKeyframes.at(keyframeStart, 0).easing = easing);
            endKeyframes.at(keyframeEnd, 666);
            KeyframesAnimation endAnimation = new KeyframesAnimation(endKeyframes);
            TransitionAnimation endAngle = TransitionAnimations.animateFloat(transition, 290.0F,
                    new RepeatableSpec(endAnimation), composer);
            // Start angle is the same ramp shifted by half a cycle: 0 at 666 ms with the same
            // easing and 290 at 1332 ms, so it moves only after the end angle has reached 290.
            KeyframesConfig startKeyframes = new KeyframesConfig(9, false);
            startKeyframes.durationMillis = 1332;
            startKeyframes.at(keyframeStart, 666).easing = keyframeEasing;
            startKeyframes.at(keyframeEnd, startKeyframes.durationMillis);
            KeyframesAnimation startAnimation = new KeyframesAnimation(startKeyframes);
            TransitionAnimation startAngle = TransitionAnimations.animateFloat(transition, 290.0F,
                    new RepeatableSpec(startAnimation), composer);
            // Semantics are added to the resolved modifier first, and the result is sized with
            // indicatorSize (40).
            Modifier2 sized = androidx.compose.foundation.layout.b.j(
                    SemanticsModifiers.semantics(currentModifier, true, new SemanticsBlock(14)),
                    ProgressIndicatorKt.indicatorSize);
            // The drawer is rebuilt when any drawing input changes. For strokeWidth, a group value
            // of 256 means it was reported changed. For color, a group of 32 counts as changed
            // outright, while any group other than 16, 32 or 48 falls back to asking the composer.
            boolean drawerChanged = composer.changed(trackColor) | composer.changedInstance(stroke)
                    | composer.changed(rotation) | composer.changed(endAngle) | composer.changed(startAngle)
                    | composer.changed(baseRotation) | (resolvedFlags & 0x380) == 256
                    | ((resolvedFlags & 0x70 ^ 0x30) > 32 && composer.changed(color) || (resolvedFlags & 0x30) == 32);
            Object rememberedDrawer = composer.rememberedValue();
            if (drawerChanged || rememberedDrawer == empty) {
                rememberedDrawer = new IndicatorDrawer(trackColor, stroke, rotation, endAngle, startAngle, baseRotation,
                        strokeWidth, color);
                composer.updateRememberedValue(rememberedDrawer);
            }
            Canvases.canvas(0, composer, (Function1) rememberedDrawer, sized);
        }
        // When a scope is returned, the restarter stores the resolved modifier, color and
        // strokeWidth with the original changed and defaults bits, so a restart re-enters with the
        // same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRestarter(currentModifier, color, strokeWidth, trackColor, strokeCap,
                    changed, defaults);
        }
    }

    /**
     * Only progress and modifier are compared; 0xb6480 presets the groups of every other
     * parameter. Skipping needs the masked value 0x92492 (599186): a changed progress (4) clears
     * bit 1, and a changed modifier (32) clears bit 4, either of which forces the body to run.
     */
    public static final void CircularIndicator(Action progress, Modifier2 modifier, long color, long trackColor,
            int strokeCap, float gap, Function1 trackColorProvider, Composer composer, int changed) {
        composer.startRestartGroup(-339970038);
        int dirty = changed | (composer.changedInstance(progress) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | 0xb6480;
        Function1 provider;
        // When skipped, nothing is drawn and the restarter receives the caller's values, including
        // the provider as passed.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            provider = trackColorProvider;
        } else {
            composer.startDefaults();
            EmptyMarker empty = ComposerConstants.empty;
            int flags;
            Function1 currentProvider;
            // Defaults already resolved: the caller's colors, gap, strokeCap and provider are kept
            // as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x381f80;
                currentProvider = trackColorProvider;
            } else {
                // Otherwise colors come from ColorTokens, and the track-color provider is a
                // remembered block keyed on the resolved color, so it is rebuilt only when that
                // color changes.
                color = ColorTokens.resolve(26, composer);
                trackColor = ColorTokens.resolve(32, composer);
                boolean colorChanged = composer.changed(color);
                Object rememberedProvider = composer.rememberedValue();
                if (colorChanged || rememberedProvider == empty) {
                    rememberedProvider = new ColorProviderBlock(color);
                    composer.updateRememberedValue(rememberedProvider);
                }
                currentProvider = (Function1) rememberedProvider;
                flags = dirty & ~0x381f80;
                gap = 4.0F;
                strokeCap = 1;
            }
            composer.endDefaults();
            // A progress group of 4 means the Action was reported changed, which forces a new
            // ProgressBlock; otherwise the remembered block keeps wrapping the earlier Action.
            int progressChanged = (flags & 0xe) == 4 ? 1 : 0;
            Object rememberedProgress = composer.rememberedValue();
            if (progressChanged != 0 || rememberedProgress == empty) {
                rememberedProgress = new ProgressBlock(progress, 3);
                composer.updateRememberedValue(rememberedProgress);
            }
            Action coercedProgress = (Action) rememberedProgress;
            // The caller's modifier comes first and the shared paddedModifier is chained after it.
            Modifier2 padded = modifier.then(paddedModifier);
            boolean progressBlockChanged = composer.changed(coercedProgress);
            Object rememberedSemantics = composer.rememberedValue();
            // Semantics are rebuilt only when the progress block instance changes.
            if (progressBlockChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ProgressSemanticsBlock(coercedProgress, 10);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // The layout is sized from indicatorWidth (240) and strokeWidth (4).
            Modifier2 sized = androidx.compose.foundation.layout.b.k(
                    SemanticsModifiers.semantics(padded, true, (Function1) rememberedSemantics), indicatorWidth,
                    strokeWidth);
            boolean drawerChanged = composer.changed(coercedProgress) | composer.changed(trackColor)
                    | composer.changed(color) | composer.changed(currentProvider);
            Object rememberedDrawer = composer.rememberedValue();
            long rememberedTrackColor;
            long rememberedColor;
            // Reuse copies the current values into the locals the restarter reads; a rebuild
            // captures those same values into the new drawer within one expression.
            if (!drawerChanged && rememberedDrawer != empty) {
                rememberedTrackColor = trackColor;
                rememberedColor = color;
                provider = currentProvider;
            } else {
                CircularIndicatorDrawer drawer = new CircularIndicatorDrawer(strokeCap, gap, coercedProgress,
                        rememberedTrackColor = trackColor, rememberedColor = color, provider = currentProvider);
                composer.updateRememberedValue(drawer);
                rememberedDrawer = drawer;
            }
            Canvases.canvas(0, composer, (Function1) rememberedDrawer, sized);
            // After a draw, the restarter receives the resolved colors rather than the values
            // passed in.
            trackColor = rememberedTrackColor;
            color = rememberedColor;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CircularIndicatorRestarter(progress, modifier, color, trackColor, strokeCap, gap,
                    provider, changed);
        }
    }

    /**
     * Draws a segment along the vertical center between two fractions of the width. With width
     * 240, fractions 0.2 to 0.5 give x 48 to 120 in left-to-right layout and 120 to 192 in
     * right-to-left layout.
     */
    public static final void drawTrackSegment(DrawContext drawContext, float startFraction, float endFraction,
            long color, float strokeWidth, int strokeCap) {
        float width = ColorValue.getWidth(drawContext.getSize());
        float height = ColorValue.getHeight(drawContext.getSize());
        float centerY = height / 2.0F;
        boolean isLtr = drawContext.getLayoutDirection() == LayoutDirection.Ltr;
        // Mirror the fractions for right-to-left layouts
        float startX = (isLtr ? startFraction : 1.0F - endFraction) * width;
        float endX = (isLtr ? endFraction : 1.0F - startFraction) * width;
        // A strokeCap of 0, or bounds taller than wide, draws the unclamped segment directly, even
        // when both fractions are equal.
        if (strokeCap == 0 || height > width) {
            DrawContext.drawArcDefaults(drawContext, color, Offsets.of(startX, centerY), Offsets.of(endX, centerY),
                    strokeWidth, 0, 496);
            return;
        }
        // Keep the capped ends inside the bounds
        float halfStroke = strokeWidth / 2.0F;
        // With width 240 and stroke 4 the allowed range is 2 to 238, so a segment starting at x 0
        // is drawn from x 2.
        FloatRange bounds = new FloatRange(halfStroke, width - halfStroke);
        float clampedStart = ((Number) Ranges.coerceIn(startX, bounds)).floatValue();
        float clampedEnd = ((Number) Ranges.coerceIn(endX, bounds)).floatValue();
        // In this capped path, segments whose two fractions are equal are not drawn.
        if (Math.abs(endFraction - startFraction) > 0.0F) {
            DrawContext.drawArcDefaults(drawContext, color, Offsets.of(clampedStart, centerY),
                    Offsets.of(clampedEnd, centerY), strokeWidth, strokeCap, 480);
        }
    }

    /**
     * Draws an arc inset by half the stroke width so the stroke stays inside the bounds. Width 40
     * with a 4-wide stroke gives top-left (2, 2) and a 36 by 36 oval.
     */
    public static final void drawStrokeArc(DrawContext drawContext, float startAngle, float sweepAngle, long color,
            StrokeStyle stroke) {
        float halfWidth = stroke.width / 2.0F;
        // The diameter uses only the width; the height is not consulted.
        float diameter = ColorValue.getWidth(drawContext.getSize()) - 2.0F * halfWidth;
        drawContext.drawOval(color, startAngle, sweepAngle, Offsets.of(halfWidth, halfWidth),
                PathOpsBase.packFloats(diameter, diameter), stroke);
    }
}

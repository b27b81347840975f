/*
 * Composable body of a surface. It resolves the surface color from color and tonal elevation, then
 * applies shape, border and the shadow elevation converted to pixels. It adds semantics and a
 * pointer-input modifier, then emits a box-layout node and runs content inside it. invoke either
 * skips the body or starts a node, sets its measure policy, locals, key hash and modifier, and
 * then runs the children.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public final class PointerInputWrapper extends Lambda implements Function2 {
    public final Modifier2 modifier;
    public final SurfaceShape shape;
    public final long color;
    public final float tonalElevation;
    public final SurfaceBorder border;
    public final float shadowElevation;
    public final ComposableLambda3 content;

    public PointerInputWrapper(Modifier2 modifier2, SurfaceShape surfaceShape, long j, float f, SurfaceBorder surfaceBorder, float f2, ComposableLambda3 composableLambda3) {
        super(2);
        this.modifier = modifier2;
        this.shape = surfaceShape;
        this.color = j;
        this.tonalElevation = f;
        this.border = surfaceBorder;
        this.shadowElevation = f2;
        this.content = composableLambda3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the changed mask are kept. When they equal 2 and composer.z()
        // returns true, the body is bypassed in favor of composer.Q().
        int intValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.a;
        if (intValue == 2 && composer.z()) {
            composer.Q();
        } else {
            long surfaceColor = SurfaceBorderUtils.resolveSurfaceColor(this.color, this.tonalElevation, composer);
            Object density = composer.j(UiLocals.h);
            // The density comes from the composition local UiLocals.h and turns the shadow
            // elevation into pixels through b0.
            float elevationPx = ((LayoutDensity) density).b0(this.shadowElevation);
            Modifier2 semantics = SemanticsUtils.b(SurfaceBorderUtils.applyBorder(this.modifier, this.shape, surfaceColor, this.border, elevationPx), false, SurfaceSemantics.A);
            PointerBlock pointerBlock = new PointerBlock(2, null, 2);
            PointerSettings pointerSettings = SurfacePointerDefaults.a;
            // The key is the constant Unit, so a recomposition never restarts the pointer handler
            // through a key change.
            Modifier2 pointerModifier = semantics.e(new SuspendPointerInputElement(unit, null, new PointerInputHandlerAdapter(pointerBlock), 6));
            MeasurePolicy measurePolicy = BoxMeasurePolicies.d(Alignments.b, true);
            int keyHash = CompositeKeys.a(composer);
            LocalValueMap localMap = composer.l();
            Modifier2 materialized = ModifierMaterializer.f(composer, pointerModifier);
            UiNodeCompanion.S.getClass();
            NodeConstructor nodeConstructor = UiNodeOps.b;
            composer.Z();
            // When composer.S is true, a fresh node is created from nodeConstructor; otherwise j0
            // is called.
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            CtaScreenKt.setComposerValue(composer, UiNodeOps.e, measurePolicy);
            CtaScreenKt.setComposerValue(composer, UiNodeOps.d, localMap);
            KeyHashSetter keyHashSetter = UiNodeOps.f;
            // keyHash is written only when S is set or the value from K() differs, so an unchanged
            // hash is not written again.
            if (composer.S || !Objects2.a(composer.K(), Integer.valueOf(keyHash))) {
                ExceptionUtilsKt.A(keyHash, composer, keyHash, keyHashSetter);
            }
            CtaScreenKt.setComposerValue(composer, UiNodeOps.c, materialized);
            Integer changed = 0;
            // Children run with a changed mask of 0 before composer.p(true) is called, so they
            // emit between the node start above and that call.
            this.content.invoke(composer, changed);
            composer.p(true);
        }
        return unit;
    }
}

/*
 * Captures a target, two packed long values and an extra object for one of two actions. Variant 0
 * places a placeable at the sum of the two packed offsets and uses the extra object as the layer
 * block. Any other variant calls b() on the draw scope and then draws the target through b1.g_2.p,
 * passing both longs and the extra object.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import n1.h0_2;

public final class PainterLambda extends Lambda<Object> implements Function1<Object, Object> {

    public final int variant;
    public final Object target;
    public final long first;
    public final long second;
    public final Object extra;

    public PainterLambda(Object target, long first, long second, Object extra, int variant) {
        super(1);
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                l1.r_2 scope = (l1.r_2) obj;
                l1.s_2 placeable = (l1.s_2) this.target;
                int offsetConstant = e2.i_2.c;
                long first = this.first;
                long second = this.second;
                Function1 layerBlock = (Function1) this.extra;
                // For example, offsets (10,20) and (5,-3) place the content at (15,17); each half
                // is added as an int, so a sum past the int range wraps around.
                scope.getClass();
                // Both packed offsets are added component by component
                l1.r_2.g(placeable, (int) (first >> 32) + (int) (second >> 32), (int) (first & 4294967295L) + (int) (second & 4294967295L), 0.0f, layerBlock);
                return unit;
            default:
                h0_2 drawScope = (h0_2) (b1.e_2) obj;
                // b() runs on the draw scope before the draw call, which receives the target, both
                // longs, 0.0f, the extra object and the value 104.
                drawScope.b();
                b1.g_2.p(drawScope, (z0.c0_2) this.target, this.first, this.second, 0.0f, (b1.f_2) this.extra, 104);
                return unit;
        }
    }
}

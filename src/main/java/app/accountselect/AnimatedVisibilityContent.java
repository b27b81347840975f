/*
 * Composable body for AnimatedVisibility, chosen by kind. Kind 0 lays out a box over the stored
 * modifier, filled to its bounds. It draws a scrim in the scheme's scrim color with its semantics
 * cleared, then passes alignment, an aligned and padded modifier and the primary color to w0_2.a.
 * Any other kind makes only the w0_2.a call, on the filled modifier. invoke unboxes the third
 * argument and hands the scope and composer to content, which does the switch. Colors come from
 * ApprovalHost.colorsFor for the current composer.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import approval.ApprovalHost;

import d0.l1_2;
import d0.w0_2;

import g0.e2_2;
import g0.m1_2;

import java.util.concurrent.atomic.AtomicInteger;

import t0.o_2;

import app.ui.theme.ColorScheme;
import app.ui.theme.ColorSchemes;
import theme.Dimensions;

public final class AnimatedVisibilityContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final o_2 modifier;

    public final c1.b_2 alignment;

    /**
     * 0 selects the box-with-scrim branch; every other value selects the single-call branch.
     */
    public final int kind;

    public AnimatedVisibilityContent(o_2 modifier, c1.b_2 alignment, int kind) {
        super(3);
        this.kind = kind;
        this.modifier = modifier;
        this.alignment = alignment;

    }

    public final void content(r.o_2 animatedVisibilityScope, g0.m_2 composer) {
        int kind = this.kind;
        o_2 modifier = this.modifier;
        switch (kind) {
            case 0:
                // Both branches reject a null scope receiver, reported under the name Kotlin gives
                // the AnimatedVisibility receiver.
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                FillElement fill = androidx.compose.foundation.layout.c_2.b;
                o_2 modifierWithFill = modifier.c(fill);
                g0.o_2 composerImpl = (g0.o_2) composer;
                com.welsarix.duomobile.R(733328855);
                l1.o_2 boxAlign = w.m_2.c(false, composerImpl);
                com.welsarix.duomobile.R(-1323940314);
                int density = composerImpl.M;
                m1_2 locals = composerImpl.p();
                n1.k_2.e0.getClass();
                n1.i_2 layoutNode = n1.j_2.b;
                o0.b_2 layoutContent = androidx.compose.ui.layout.a_2.f(modifierWithFill);
                // When composerImpl.a is not a g0.d_2, D0 is called and the method then throws
                // (throw null raises NullPointerException), so nothing is emitted.
                if (!(composerImpl.a instanceof g0.d_2)) {
                    o5.f_2.D0();
                    throw null;
                }
                composerImpl.T();
                if (composerImpl.L) {
                    composerImpl.o(layoutNode);
                } else {
                    composerImpl.f0();
                }
                bk.j_2.k(composerImpl, boxAlign, n1.j_2.e);
                bk.j_2.k(composerImpl, locals, n1.j_2.d);
                n1.h_2 setDensity = n1.j_2.f;
                // D runs only on the L path or when J() differs from density, so an unchanged
                // value is not written again.
                if (composerImpl.L || !Intrinsics.areEqual(composerImpl.J(), density)) {
                    qn.b_2.D(density, composerImpl, density, setDensity);
                }
                layoutContent.invoke(new e2_2(composerImpl), composerImpl, 0);
                com.welsarix.duomobile.R(2058660585);
                androidx.compose.foundation.layout.a_2 layoutScope = androidx.compose.foundation.layout.a_2.a;
                o_2 modifierFill = modifier.c(fill);
                SemanticsLambda clearSemantics = SemanticsLambda.clearSemantics;
                AtomicInteger atomicInt = q1.i_2.a;
                // clearSemantics adds no properties, so clearAndSetSemantics leaves the scrim with
                // no accessibility semantics and hides those of its content.
                o_2 modifierScrim = modifierFill.c(new ClearAndSetSemanticsElement(clearSemantics));
                float overlayAlpha = Dimensions.indicatorWidth;
                ColorSchemes.LightColors.getClass();
                long scrimColor = ((ColorScheme) ApprovalHost.colorsFor(androidx.compose.foundation.a_2.d(composerImpl))).scrim;
                // The scrim gets overlayAlpha, read from Dimensions.indicatorWidth, and the
                // scheme's scrim color.
                l1_2.a(modifierScrim, scrimColor, overlayAlpha, 0L, 0, composerImpl, 0, 24);
                // The modifier is aligned with t0.a_2.d in the box scope, filled, then given
                // Dimensions.iconPadding.
                o_2 modifierCentered = androidx.compose.foundation.layout.b_2.d(layoutScope.a(modifier, t0.a_2.d).c(fill), Dimensions.iconPadding);
                long progressColor = ((ColorScheme) ApprovalHost.colorsFor(androidx.compose.foundation.a_2.d(composerImpl))).primary;
                w0_2.a(this.alignment, null, modifierCentered, progressColor, composerImpl, 56, 0);
                // Keep these four closing calls in this order after all children; new child
                // content belongs before them.
                composerImpl.t(false);
                composerImpl.t(true);
                composerImpl.t(false);
                composerImpl.t(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                o_2 modifierFill2 = modifier.c(androidx.compose.foundation.layout.c_2.b);
                ColorSchemes.LightColors.getClass();
                // scrimColor2 holds the scheme's primary color, matching the color kind 0 passes
                // to the same call.
                long scrimColor2 = ((ColorScheme) ApprovalHost.colorsFor(androidx.compose.foundation.a_2.d(composer))).primary;
                w0_2.a(this.alignment, null, modifierFill2, scrimColor2, composer, 56, 0);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Both branches are identical. The third argument must be a Number and is unboxed but not
        // used, and kind is switched on again inside content; wrong argument types throw
        // ClassCastException.
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((Number) p3).intValue();
                content((r.o_2) p1, (g0.m_2) p2);
                return kotlin.Unit.a;
            default:
                ((Number) p3).intValue();
                content((r.o_2) p1, (g0.m_2) p2);
                return kotlin.Unit.a;
        }
    }

}

/*
 * Draws one check row inside an AnimatedVisibility scope. The row is full-width, clipped and
 * colored, and holds a fixed-size box with a status icon followed by the check name in bold. The
 * row and the box are each set up by hand the same way: a measure policy, the current local map,
 * the key hash and a content lambda are pushed into the composer. The icon depends on the
 * TestStatus ordinal. Both vector icons are built on first use and kept in static fields.
 */
package app.wear;

import androidx.compose.foundation.layout.FillElement;

import app.ui.colors.ThemeColors;
import app.ui.theme.ColorScheme;
import app.ui.theme.ColorSchemes;
import app.ui.theme.Spacing;

import d0.a2_2;
import d0.b2_2;
import d0.c2_2;
import d0.e0;
import d0.l1_2;
import d0.m1_2;
import d0.n1_2;
import d0.w0_2;

import d1.h0_2;

import g0.c3_2;
import g0.e2_2;

import java.util.ArrayList;

import app.lambdas.i0_2;

/**
 * A three-argument lambda whose fields capture the caller's modifier, the name, a flags value and
 * the status shown.
 */
public final class TestStatusIconContent extends bk.l_2 implements ak.o_2 {
    public final t0.o_2 $modifier;
    public final String $name;
    public final int $paddingHorizontal;
    public final TestStatus $status;

    public TestStatusIconContent(t0.o_2 modifier, String str, int i, TestStatus testStatus) {
        super(3);
        this.$modifier = modifier;
        this.$name = str;
        this.$paddingHorizontal = i;
        this.$status = testStatus;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r.o_2 $this$AnimatedVisibility = (r.o_2) scopeArg;
        g0.m_2 $composer = (g0.m_2) composerArg;
        ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        // The caller's modifier is the base for the row, the box, every icon and the text padding,
        // so whatever it carries is applied to each of them separately.
        t0.o_2 modifier = this.$modifier;
        t0.o_2 filledModifier = modifier.c(fillMaxWidth);
        c3_2 localShapes = n1_2.a;
        g0.o_2 composerImpl = (g0.o_2) $composer;
        // The clip shape is field b of the m1_2 provided for n1_2.a in the current composition,
        // applied after the FillElement.
        t0.o_2 clippedModifier = androidx.compose.ui.draw.a_2.a(filledModifier, ((m1_2) composerImpl.m(localShapes)).b);
        pj.k_2 colorsHolder = ColorSchemes.lazyColors;
        ColorScheme rowColors = (ColorScheme) ThemeColors.colorsFor(androidx.compose.foundation.a_2.d($composer));
        int rowColorsId = rowColors.schemeId;
        z0.b0_2 rectangleShape = z0.c0_2.a;
        // The background uses the pendingBackground color of the scheme returned by
        // ThemeColors.colorsFor, drawn with the z0.c0_2.a shape on the already clipped modifier.
        t0.o_2 modifierForColor = androidx.compose.foundation.a_2.b(clippedModifier, rowColors.pendingBackground, rectangleShape);
        t0.f_2 centerVertically = t0.a_2.h;
        // Row layout
        composerImpl.R(693286680);
        // The row's measure policy is built from w.h_2.a and the vertical alignment t0.a_2.h.
        l1.o_2 measurePolicy = i0_2.a(w.h_2.a, centerVertically, composerImpl);
        composerImpl.R(-1323940314);
        int compoundKeyHash = composerImpl.M;
        g0.m1_2 localMap = composerImpl.p();
        n1.k_2.e0.getClass();
        n1.i_2 nodeFactory = n1.j_2.b;
        o0.b_2 rowContent = androidx.compose.ui.layout.a_2.f(modifierForColor);
        // Computed once and reused for the box below. When the applier is not a g0.d_2,
        // o5.f_2.D0() is called, and if that returns, throw null raises NullPointerException.
        boolean hasValidApplier = composerImpl.a instanceof g0.d_2;
        if (!hasValidApplier) {
            o5.f_2.D0();
            throw null;
        }
        composerImpl.T();
        // L decides whether o(nodeFactory) or f0() runs; the box repeats the same choice.
        if (composerImpl.L) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.f0();
        }
        // These three setters are fetched once and reused for the box, which pushes its own
        // measure policy, local map and key hash through them.
        n1.h_2 setMeasurePolicy = n1.j_2.e;
        bk.j_2.k(composerImpl, measurePolicy, setMeasurePolicy);
        n1.h_2 setLocalMap = n1.j_2.d;
        bk.j_2.k(composerImpl, localMap, setLocalMap);
        n1.h_2 setKeyHash = n1.j_2.f;
        // D is called only when L is true or J() differs from the current key hash; otherwise an
        // equal hash skips it.
        if (composerImpl.L || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.J(), compoundKeyHash)) {
            qn.b_2.D(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
        }
        // The content from androidx.compose.ui.layout.a_2.f(modifierForColor) runs with an e2_2
        // wrapper over the composer and flags 0, before the row's children below.
        rowContent.invoke(new e2_2(composerImpl), composerImpl, 0);
        composerImpl.R(2058660585);
        t0.o_2 sizedModifier = androidx.compose.foundation.layout.c_2.e(modifier, Spacing.iconBoxSize);
        float padding = Spacing.padding;
        // The box starts from $modifier again, not from the row modifier. It gets
        // Spacing.iconBoxSize and, through b_2.g, Spacing.padding, but none of the row's fill,
        // clip or background.
        t0.o_2 modifierForStatus = androidx.compose.foundation.layout.b_2.g(sizedModifier, padding, 0.0F, 14);
        // Box holding the status indicator
        composerImpl.R(733328855);
        // The box's measure policy comes from w.m_2.c with false. From here to boxContent the
        // steps mirror the row set-up, using the box's own values.
        l1.o_2 measurePolicy2 = w.m_2.c(false, composerImpl);
        composerImpl.R(-1323940314);
        int compoundKeyHash2 = composerImpl.M;
        g0.m1_2 localMap2 = composerImpl.p();
        o0.b_2 boxContent = androidx.compose.ui.layout.a_2.f(modifierForStatus);
        if (!hasValidApplier) {
            o5.f_2.D0();
            throw null;
        }
        composerImpl.T();
        if (composerImpl.L) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.f0();
        }
        bk.j_2.k(composerImpl, measurePolicy2, setMeasurePolicy);
        bk.j_2.k(composerImpl, localMap2, setLocalMap);
        if (composerImpl.L || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.J(), compoundKeyHash2)) {
            qn.b_2.D(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
        }
        boxContent.invoke(new e2_2(composerImpl), composerImpl, 0);
        composerImpl.R(2058660585);
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        // In declaration order NOT_STARTED is 0, STARTED 1, PASS 2 and FAIL 3, so both NOT_STARTED
        // and FAIL reach the warning branch. Reordering TestStatus would change which icon a
        // status gets.
        int ordinal = this.$status.ordinal();
        t0.g_2 center = t0.a_2.c;
        // STARTED shows a progress indicator, PASS a check mark, anything else a warning.
        if (ordinal != 1) {
            if (ordinal != 2) {
                composerImpl.R(-543243044);
                // The warning vector is kept in l_2.b. The first call finds null, builds the path
                // and stores it, and later calls reuse the stored vector without rebuilding it.
                d1.f_2 warningIcon = com.google.android.gms.internal.auth.l_2.b;
                if (warningIcon == null) {
                    d1.e_2 builder = new d1.e_2("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = h0_2.a;
                    z0.i0_2 fill = new z0.i0_2(z0.p_2.b);
                    ArrayList pathBuilder = new ArrayList<>(32);
                    pathBuilder.add(new d1.n_2(1.0F, 21.0F));
                    pathBuilder.add(new d1.t_2(22.0F));
                    pathBuilder.add(new d1.m_2(12.0F, 2.0F));
                    pathBuilder.add(new d1.m_2(1.0F, 21.0F));
                    d1.j_2 close = d1.j_2.c;
                    pathBuilder.add(close);
                    pathBuilder.add(new d1.n_2(13.0F, 18.0F));
                    pathBuilder.add(new d1.t_2(-2.0F));
                    pathBuilder.add(new d1.z_2(-2.0F));
                    pathBuilder.add(new d1.t_2(2.0F));
                    pathBuilder.add(new d1.z_2(2.0F));
                    pathBuilder.add(close);
                    pathBuilder.add(new d1.n_2(13.0F, 14.0F));
                    pathBuilder.add(new d1.t_2(-2.0F));
                    pathBuilder.add(new d1.z_2(-4.0F));
                    pathBuilder.add(new d1.t_2(2.0F));
                    pathBuilder.add(new d1.z_2(4.0F));
                    pathBuilder.add(close);
                    d1.e_2.a(builder, pathBuilder, fill);
                    warningIcon = builder.b();
                    com.google.android.gms.internal.auth.l_2.b = warningIcon;
                }
                // Like the other two branches, this modifier is passed through boxScope.a
                // with center.
                t0.o_2 iconModifier = boxScope.a(modifier.c(androidx.compose.foundation.layout.c_2.b), center);
                ColorScheme iconColors = (ColorScheme) ThemeColors.colorsFor(androidx.compose.foundation.a_2.d(composerImpl));
                int iconColorsId = iconColors.schemeId;
                // The warning icon is tinted with negativeForeground and passed the text "Failing
                // icon".
                w0_2.b(warningIcon, "Failing icon", iconModifier, iconColors.negativeForeground, composerImpl);
                composerImpl.t(false);
            } else {
                composerImpl.R(-543243392);
                // Same build-once pattern as the warning icon, kept in g_2.c; the icon is then
                // tinted with positiveForeground and passed "Passing icon".
                d1.f_2 passingIcon = com.google.android.gms.internal.auth.g_2.c;
                if (passingIcon == null) {
                    d1.e_2 builder = new d1.e_2("Filled.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = h0_2.a;
                    z0.i0_2 fill = new z0.i0_2(z0.p_2.b);
                    ArrayList pathBuilder = new ArrayList<>(32);
                    pathBuilder.add(new d1.n_2(12.0F, 2.0F));
                    pathBuilder.add(new d1.k_2(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                    pathBuilder.add(new d1.x_2(4.48F, 10.0F, 10.0F, 10.0F));
                    pathBuilder.add(new d1.x_2(10.0F, -4.48F, 10.0F, -10.0F));
                    pathBuilder.add(new d1.p_2(17.52F, 2.0F, 12.0F, 2.0F));
                    d1.j_2 close = d1.j_2.c;
                    pathBuilder.add(close);
                    pathBuilder.add(new d1.n_2(10.0F, 17.0F));
                    pathBuilder.add(new d1.u_2(-5.0F, -5.0F));
                    pathBuilder.add(new d1.u_2(1.41F, -1.41F));
                    pathBuilder.add(new d1.m_2(10.0F, 14.17F));
                    pathBuilder.add(new d1.u_2(7.59F, -7.59F));
                    pathBuilder.add(new d1.m_2(19.0F, 8.0F));
                    pathBuilder.add(new d1.u_2(-9.0F, 9.0F));
                    pathBuilder.add(close);
                    d1.e_2.a(builder, pathBuilder, fill);
                    passingIcon = builder.b();
                    com.google.android.gms.internal.auth.g_2.c = passingIcon;
                }
                t0.o_2 iconModifier = boxScope.a(modifier.c(androidx.compose.foundation.layout.c_2.b), center);
                ColorScheme iconColors = (ColorScheme) ThemeColors.colorsFor(androidx.compose.foundation.a_2.d(composerImpl));
                int iconColorsId = iconColors.schemeId;
                w0_2.b(passingIcon, "Passing icon", iconModifier, iconColors.positiveForeground, composerImpl);
                composerImpl.t(false);
            }
        } else {
            composerImpl.R(-543243589);
            // The STARTED branch passes no text, only the centered modifier and constant values,
            // to l1_2.a.
            l1_2.a(boxScope.a(modifier.c(androidx.compose.foundation.layout.c_2.b), center), 0L, 0.0F, 0L, 0, composerImpl, 0, 30);
            composerImpl.t(false);
        }
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        t0.o_2 innerPadding = androidx.compose.foundation.layout.b_2.d(modifier, padding);
        // The text style is field i of the b2_2 provided for c2_2.b. The color comes from b() of
        // the d0.c0_2 provided for e0.a, and the text modifier is $modifier padded by
        // Spacing.padding.
        s1.a0_2 textStyle = ((b2_2) composerImpl.m(c2_2.b)).i;
        x1.m_2 bold = x1.m_2.f;
        long textColor = ((d0.c0_2) composerImpl.m(e0.a)).b();
        // >> binds before & and & before |, so the value is ((x >> 3) & 0xe) | 0x30000. For
        // example, $paddingHorizontal 112 gives 14 | 0x30000 = 196622, and any value from 0 to 7
        // gives 196608.
        int textChanged = this.$paddingHorizontal >> 3 & 0xe | 0x30000;
        // The same a2_2.b call as the button label, here given the name, the padding modifier, the
        // theme text color, the value in bold and the theme text style.
        a2_2.b(this.$name, innerPadding, textColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, textChanged, 0, 65496);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Supplies logo animation targets and transition specs from an enter storage and an exit storage.
 * invoke sends variants 0 and 2 to specFor, which picks a spec for a transition, and variant 1 and
 * any other variant to valueFor, which picks a float for a phase. Inside those methods the variant
 * selects alpha or motion data, so variants 0 and 1 animate alpha and the rest animate motion
 * scale and its spec.
 */
package app.auth;

import androidx.compose.animation.a_2;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s.b0_2;
import s.j1_2;

public final class EnterExitLambda extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * The variant is read twice, once in invoke to choose the method and again inside that method
     * to choose between alpha and motion.
     */
    public final int variant;
    public final LogoStorage enter;
    public final ExitLogoStorage exit;

    public EnterExitLambda(LogoStorage startState, ExitLogoStorage endState, int variant) {
        super(1);
        this.variant = variant;
        this.enter = startState;
        this.exit = endState;
    }

    /**
     * Ordinal 0 takes its value from the enter storage, ordinal 1 always gives 1, and ordinal 2
     * takes its value from the exit storage; a missing alpha or motion also gives 1. For example,
     * an enter alpha of 0.3 yields 0.3 at ordinal 0 and 1 at ordinal 1.
     */
    public final Float valueFor(TransitionPhase phase) {
        int variant = this.variant;
        LogoStorage startState = this.enter;
        ExitLogoStorage endState = this.exit;
        float f = 1.0f;
        switch (variant) {
            case 1:
                switch (phase.ordinal()) {
                    case 0:
                        LogoAlpha alpha = startState.data.alpha;
                        if (alpha != null) f = alpha.alpha;
                        return f;
                    case 1:
                        return Float.valueOf(1.0f);
                    case 2:
                        LogoAlpha alpha2 = endState.data.alpha;
                        if (alpha2 != null) f = alpha2.alpha;
                        return f;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                switch (phase.ordinal()) {
                    case 0:
                        LogoMotion motion = startState.data.motion;
                        if (motion != null) f = motion.scale;
                        return f;
                    case 1:
                        return Float.valueOf(1.0f);
                    case 2:
                        LogoMotion motion2 = endState.data.motion;
                        if (motion2 != null) f = motion2.scale;
                        return f;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }

    /**
     * Only the PreEnter-to-Visible transition uses the enter storage's spec, and only
     * Visible-to-PostExit uses the exit storage's spec. Any other transition, or a missing spec,
     * returns the default a_2.b.
     */
    public final b0_2 specFor(j1_2 transition) {
        b0_2 spec;
        int variant = this.variant;
        LogoStorage startState = this.enter;
        ExitLogoStorage endState = this.exit;
        switch (variant) {
            case 0:
                TransitionPhase postExit = TransitionPhase.PostExit;
                TransitionPhase visible = TransitionPhase.Visible;
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                if (transition.a(preEnter, visible)) {
                    LogoAlpha alpha = startState.data.alpha;
                    // The assignment inside the condition sets spec, which the return below uses
                    // when both the alpha and its spec exist.
                    if (alpha == null || (spec = alpha.spec) == null) {
                        return a_2.b;
                    }
                } else if (transition.a(visible, postExit)) {
                    LogoAlpha alpha2 = endState.data.alpha;
                    if (alpha2 == null || (spec = alpha2.spec) == null) {
                        return a_2.b;
                    }
                } else {
                    return a_2.b;
                }
                return spec;
            default:
                TransitionPhase postExit2 = TransitionPhase.PostExit;
                TransitionPhase visible2 = TransitionPhase.Visible;
                TransitionPhase preEnter2 = TransitionPhase.PreEnter;
                if (transition.a(preEnter2, visible2)) {
                    LogoMotion motion = startState.data.motion;
                    if (motion == null || (spec = motion.spec) == null) {
                        return a_2.b;
                    }
                } else if (transition.a(visible2, postExit2)) {
                    LogoMotion motion2 = endState.data.motion;
                    if (motion2 == null || (spec = motion2.spec) == null) {
                        return a_2.b;
                    }
                } else {
                    return a_2.b;
                }
                return spec;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 2 return a spec for a transition; the others return a float for a phase.
        switch (this.variant) {
            case 0:
                return specFor((j1_2) obj);
            case 1:
                return valueFor((TransitionPhase) obj);
            case 2:
                return specFor((j1_2) obj);
            default:
                return valueFor((TransitionPhase) obj);
        }
    }
}

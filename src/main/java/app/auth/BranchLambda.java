/*
 * Bundles many unrelated one-argument callbacks into one class, choosing the behavior by the
 * integer variant fixed at construction and reading up to three captured objects whose meaning
 * depends on that variant. invoke does the dispatch. Some variants compute inline: layer alpha and
 * scale, a logo origin per transition phase, LiveData observation, a drag-and-drop target search,
 * navigation of a back-stack entry and lifecycle observer registration. Variants 2 to 5 delegate
 * to place, and variants 9, 12, 13 and any unlisted variant delegate to handleError. Each branch
 * casts the captured objects to its own types, so a caller must pair each variant with matching
 * arguments or a ClassCastException follows.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.ui.platform.m1_2;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g1_2;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.measurement.k2_2;

import e4.x0_2;

import g0.b3_2;
import g0.e1_2;
import g0.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import n1.i0_2;
import n1.t1_2;
import n1.u1;

import s.n0_2;

import app.lambdas.h0_2;

import z0.j0_2;

public final class BranchLambda extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Fixed for the instance's lifetime, it selects one branch in each of invoke, place and
     * handleError.
     */
    public final int variant;
    /**
     * The three captured values are cast per variant, so the same field holds a state in one
     * variant and a navigator or a callback in another; variant 0 accepts null for each of them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BranchLambda(Object first, Object second, Object third, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reacts to a failure passed in by invoke. Variant 9 notifies the first callback and then
     * drains the second object's queue into the third callback. Variant 12 runs three calls on the
     * captured objects in a fixed order. The default variant passes the first callback and the
     * second value to a helper and reports any non-null result together with the third object.
     */
    public final void handleError(Throwable error) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 9:
                ((Function1) first).invoke(error);
                ((tm.k_2) ((o5.n_2) second).d).m(error);
                // Declared outside the loop so the while condition can test the last value taken.
                Object pending;
                // Pass every remaining element to the callback until none is left
                do {
                    // Each pass takes one element, and a null result ends the loop, so the third
                    // callback runs once for each element still held, with the same error each
                    // time.
                    pending = tm.o_2.b(((tm.k_2) ((o5.n_2) second).d).c());
                    if (pending != null) {
                        ((kotlin.jvm.functions.Function2) third).j(pending, error);
                    }
                } while (pending != null);
                break;
            case 12:
                // The order matters: the first object is handled, then the second object's field
                // is completed with null, then the third object is handled.
                xb.g_2.i((io.ktor.utils.io.y_2) first);
                ((io.ktor.server.netty.cio.p_2) second).c.m(null);
                ah.g_2.w((io.ktor.utils.io.b0_2) third);
                break;
            case 13:
                // Only a first value that differs from the shared marker goes on to the remaining
                // steps; the marker itself falls through to break.
                if (first != tm.i_2.l) {
                    Function1 onUndelivered = ((tm.g_2) second).b;
                    k2_2.x(third);
                    throw null;
                }
                break;
            default:
                Function1 callback = (Function1) first;
                tj.i_2 context = (tj.i_2) third;
                // A null result from the helper means there is nothing to report; a non-null one
                // is passed with the context to the reporting call.
                s1_2 undelivered = ql.e0.e(callback, second, null);
                if (undelivered != null) {
                    cl.e_2.r0(context, undelivered);
                    break;
                }
                break;
        }
    }

    /**
     * Places content in the given placement scope for variants 2, 3, 4 and the default branch,
     * which serves variant 5 through invoke; each branch reads its captured objects as layout
     * data.
     */
    public final void place(l1.r_2 scope) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 2:
                w.y_2 clipLambda = (w.y_2) first;
                // The offset comes back as one long with x in the high 32 bits and y in the low 32
                // bits. For example, x=3 and y=5 pack to (3 << 32) | 5, and the shift and the mask
                // below split them apart again.
                long j = ((e2.i_2) clipLambda.n.invoke((l1.p_2) second)).a;
                // The flag chooses between two placement calls that use the same coordinates; the
                // second call also passes null and 12 as extra arguments.
                if (clipLambda.p) {
                    l1.r_2.f(scope, (l1.s_2) third, (int) (j >> 32), (int) (j & 4294967295L));
                    return;
                } else {
                    l1.r_2.h(scope, (l1.s_2) third, (int) (j >> 32), (int) (j & 4294967295L), null, 12);
                    return;
                }
            case 3:
                w.a0_2 borderLambda = (w.a0_2) first;
                // The flag chooses between two placement calls; both convert the captured values n
                // and p through O on the third object.
                if (borderLambda.w) {
                    l1.r_2.e(scope, (l1.s_2) second, ((l1.p_2) third).O(borderLambda.n), ((l1.p_2) third).O(borderLambda.p));
                    return;
                } else {
                    l1.r_2.b(scope, (l1.s_2) second, ((l1.p_2) third).O(borderLambda.n), ((l1.p_2) third).O(borderLambda.p));
                    return;
                }
            case 4:
                w.d0_2 backgroundLambda = (w.d0_2) third;
                w.b0_2 outlineSpec = backgroundLambda.n;
                LayoutDirection layoutDirection = ((l1.p_2) second).getLayoutDirection();
                LayoutDirection ltr2 = LayoutDirection.Ltr;
                w.c0_2 roundedOutline = (w.c0_2) outlineSpec;
                // The x value depends on layout direction: left-to-right uses field a of the
                // outline spec and the other direction uses field c, while field b always gives y.
                l1.r_2.b(scope, (l1.s_2) first, ((l1.p_2) second).O(layoutDirection == ltr2 ? roundedOutline.a : roundedOutline.c), ((l1.p_2) second).O(((w.c0_2) backgroundLambda.n).b));
                return;
            default:
                // Places each item of one line of a flow layout, from index b inclusive to c
                // exclusive, aligning each item across the line.
                w.g0_2 flowLayoutLambda = (w.g0_2) first;
                w.e0 layoutSpan = (w.e0) second;
                LayoutDirection layoutDirection2 = ((l1.p_2) third).getLayoutDirection();
                flowLayoutLambda.getClass();
                int i2 = layoutSpan.b;
                for (int i3 = i2; i3 < layoutSpan.c; i3++) {
                    l1.s_2 placeable = flowLayoutLambda.f[i3];
                    // Each index in the range must already have a placeable stored; a null entry
                    // fails here.
                    Intrinsics.checkNotNull(placeable);
                    Object t2 = ((l1.n_2) flowLayoutLambda.e.get(i3)).t();
                    // An item's own alignment, taken from its parent data, overrides the layout's
                    // default alignment d.
                    h0_2 layoutHint = t2 instanceof h0_2 ? (h0_2) t2 : null;
                    ao.g_2 alignment = layoutHint != null ? layoutHint.c : null;
                    if (alignment == null) {
                        alignment = flowLayoutLambda.d;
                    }
                    int orientation = flowLayoutLambda.a;
                    // With orientation 1 the cross size comes from field b of the placeable,
                    // otherwise from field a. The span's field a is the line's cross size, so the
                    // alignment receives the free space; for example, a line of 40 and an item of
                    // 30 give 10.
                    int crossSize = orientation == 1 ? placeable.b : placeable.a;
                    // Orientation 1 always aligns as left-to-right; other orientations follow the
                    // scope's layout direction.
                    int b = alignment.b(layoutSpan.a - crossSize, orientation == 1 ? ltr : layoutDirection2);
                    // Main-axis positions are stored relative to the start of the span, so item i3
                    // reads index i3 - i2.
                    int[] iArr = layoutSpan.d;
                    // Orientation 1 puts the main-axis position in x and the alignment result in
                    // y; other orientations swap them.
                    if (orientation == 1) {
                        l1.r_2.b(scope, placeable, iArr[i3 - i2], b);
                    } else {
                        l1.r_2.b(scope, placeable, b, iArr[i3 - i2]);
                    }
                }
                break;
        }
    }

    /**
     * The result type depends on the branch: Unit for side effects, a wrapped origin for variant
     * 1, a registration holder for 6, Boolean for 7, a traversal action for 8, and an entry or
     * null for 10.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                z0.u_2 graphicsScope = (z0.u_2) obj;
                b3_2 alphaState = (b3_2) first;
                // A missing state means full opacity; the same default of 1 applies to both scale
                // setters below.
                float floatValue = alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0f;
                z0.e0 layer = (z0.e0) graphicsScope;
                layer.b(floatValue);
                b3_2 scaleState = (b3_2) second;
                // One captured state feeds both setters d and f with the same value, so the two
                // always match.
                layer.d(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                layer.f(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                b3_2 originState = (b3_2) third;
                // Without an origin state, the default constant b is used.
                layer.o(originState != null ? ((j0_2) originState.getValue()).a : j0_2.b);
                return unit;
            case 1:
                j0_2 origin = null;
                // Ordinal 0 prefers the second storage's motion origin and falls back to the
                // third; ordinal 2 prefers the third and falls back to the second; ordinal 1 takes
                // the captured first value as it is.
                int ordinal = ((TransitionPhase) obj).ordinal();
                if (ordinal == 0) {
                    LogoMotion motion = ((LogoStorage) second).data.motion;
                    if (motion != null) {
                        origin = new j0_2(motion.origin);
                    } else {
                        LogoMotion motion2 = ((ExitLogoStorage) third).data.motion;
                        if (motion2 != null) {
                            origin = new j0_2(motion2.origin);
                        }
                    }
                } else if (ordinal == 1) {
                    origin = (j0_2) first;
                } else if (ordinal == 2) {
                    LogoMotion motion3 = ((ExitLogoStorage) third).data.motion;
                    if (motion3 != null) {
                        origin = new j0_2(motion3.origin);
                    } else {
                        LogoMotion motion4 = ((LogoStorage) second).data.motion;
                        if (motion4 != null) {
                            origin = new j0_2(motion4.origin);
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // If no origin was found, including a null first value in ordinal 1, the default
                // constant b is wrapped instead.
                return new j0_2(origin != null ? origin.a : j0_2.b);
            case 2:
                place((l1.r_2) obj);
                return unit;
            case 3:
                place((l1.r_2) obj);
                return unit;
            case 4:
                place((l1.r_2) obj);
                return unit;
            case 5:
                place((l1.r_2) obj);
                return unit;
            case 6:
                m0_2 effectScope = (m0_2) obj;
                e1_2 valueState = (e1_2) third;
                // The observer writes each emitted value into the captured state.
                k0_2 observer = value -> valueState.setValue(value);
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) first;
                liveData.f((androidx.lifecycle.LifecycleOwner) second, observer);
                // Registration with the owner happens before the return; the returned object keeps
                // references to the LiveData and the observer along with the tag 3.
                return new n0_2(liveData, 3, observer);
            case 7:
                v0.e_2 target = (v0.e_2) obj;
                Ref.BooleanRef handled = (Ref.BooleanRef) first;
                // The ref records whether any visited target accepted the event, and OR-ing keeps
                // it true once set. This branch always returns TRUE.
                boolean wasHandled = handled.element;
                boolean accepted = target.m0((v0.a_2) second);
                v0.e_2 root = (v0.e_2) third;
                // Targets that accept the event are added to the root's drag-and-drop manager set,
                // which variant 8 later checks.
                if (accepted) {
                    ((m1_2) i0_2.y(root).getDragAndDropManager()).b.add(target);
                }
                handled.element = wasHandled | accepted;
                return Boolean.TRUE;
            case 8:
                u1 node = (u1) obj;
                // Only registered drop targets that pass the helper check at the event's x and y
                // are taken. The first match is stored in the ref and cancels the traversal; every
                // other node continues it.
                if (node instanceof v0.c_2) {
                    v0.c_2 dropTarget = (v0.c_2) node;
                    if (((m1_2) i0_2.y((v0.e_2) second).getDragAndDropManager()).b.contains(dropTarget)) {
                        v0.a_2 event = (v0.a_2) third;
                        if (bk.j_2.b(dropTarget, ik.b0_2.f(event.a.getX(), event.a.getY()))) {
                            ((Ref.ObjectRef) first).element = node;
                            return t1_2.CancelTraversal;
                        }
                    }
                }
                return t1_2.ContinueTraversal;
            case 9:
                handleError((Throwable) obj);
                return unit;
            case 10:
                androidx.navigation.NavBackStackEntry navEntryState = (androidx.navigation.NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(navEntryState, "backStackEntry");
                e4.e0 destination = navEntryState.b;
                // Any destination of another type is treated as null, which makes this branch
                // return null.
                if (!(destination instanceof e4.e0)) {
                    destination = null;
                }
                Object result = null;
                if (destination != null) {
                    x0_2 navigator = (x0_2) first;
                    Bundle args = navEntryState.c();
                    e4.m0_2 navOptions = (e4.m0_2) second;
                    k2_2.x(third);
                    // The navigator can return null, the same destination or a different one. Null
                    // gives null, the same destination reuses the entry, and a different one
                    // builds a new entry from arguments derived from the entry's own arguments.
                    e4.e0 navigated = navigator.c(destination, args, navOptions);
                    if (navigated != null) {
                        if (Intrinsics.areEqual(navigated, destination)) {
                            result = navEntryState;
                        } else {
                            e4.q_2 navigatorState = navigator.b();
                            Bundle arguments = navigated.h(navEntryState.c());
                            androidx.navigation.NavController h = navigatorState.h;
                            result = e4.p_2.n(h.a, navigated, arguments, h.j(), h.o);
                        }
                    }
                }
                return result;
            case 11:
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) obj;
                // A null owner registers nothing.
                if (owner != null) {
                    g4.j_2 fragmentNavigator = (g4.j_2) first;
                    Iterable pendingEntries = (Iterable) fragmentNavigator.m();
                    Fragment fragment = (Fragment) second;
                    // The observer is added only when the helper check of the fragment's F against
                    // the navigator's collection is false and the view lifecycle has reached at
                    // least CREATED.
                    if (!qj.t_2.X1(fragment.F, pendingEntries)) {
                        g1_2 viewOwner = fragment.A();
                        viewOwner.d();
                        androidx.lifecycle.b0_2 lifecycle = viewOwner.e;
                        if (lifecycle.d.compareTo(androidx.lifecycle.q_2.CREATED) >= 0) {
                            // The observer comes from the navigator's h function applied to the
                            // captured back-stack entry.
                            lifecycle.a((androidx.lifecycle.y_2) fragmentNavigator.h.invoke((androidx.navigation.NavBackStackEntry) third));
                        }
                    }
                }
                return unit;
            case 12:
                handleError((Throwable) obj);
                return unit;
            case 13:
                handleError((Throwable) obj);
                return unit;
            default:
                handleError((Throwable) obj);
                return unit;
        }
    }
}

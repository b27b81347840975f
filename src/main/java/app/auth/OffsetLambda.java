/*
 * Computes the size and slide offset an animated content should have at each transition phase,
 * from a transition state and a fixed full size. In invoke, variant 0 returns a size after
 * applying the enter or exit size transform. Variant 1 and any other variant return an offset from
 * slideOffset, wrapped in a packed offset type.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetLambda extends Lambda<Object> implements Function1<Object, Object> {

    public final int variant;
    public final Object state;
    /**
     * The full size is packed with width in the high 32 bits and height in the low 32 bits.
     */
    public final long size;

    public OffsetLambda(TransitionState transitionState, long size, int variant) {
        super(1);
        this.variant = variant;
        this.state = transitionState;
        this.size = size;
    }

    /**
     * Variant 1 yields a non-zero offset only at ordinal 2, and only when both alignments exist
     * and differ and the exit data has a size change; every other case returns zero.
     */
    public final long slideOffset(TransitionPhase transitionPhase) {
        int variant = this.variant;
        Object state = this.state;
        switch (variant) {
            case 1:
                TransitionState transitionState = (TransitionState) state;
                long zero = e2.i_2.b;
                if (transitionState.currentAlignment == null) {
                    return zero;
                }
                if (transitionState.alignment() == null) {
                    return zero;
                }
                if (Intrinsics.areEqual(transitionState.currentAlignment, transitionState.alignment())) {
                    return zero;
                }
                int ordinal = transitionPhase.ordinal();
                if (ordinal == 0) {
                    return zero;
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        AlertRepository alertRepository = transitionState.exit.data.sizeChange;
                        if (alertRepository != null) {
                            long fullSize = this.size;
                            e2.j_2 sizeBox = new e2.j_2(fullSize);
                            long targetSize = ((e2.j_2) alertRepository.transform.invoke(sizeBox)).a;
                            t0.d_2 alignment = transitionState.alignment();
                            Intrinsics.checkNotNull(alignment);
                            LayoutDirection ltr = LayoutDirection.Ltr;
                            // Both alignments place the transformed size inside the full size,
                            // using left-to-right, and the offset is the difference on each axis.
                            // For example, if the target alignment places the content at (25,25)
                            // and the current one at (0,0), the offset is (25,25).
                            long targetPosition = ((t0.g_2) alignment).a(fullSize, targetSize, ltr);
                            t0.d_2 current = transitionState.currentAlignment;
                            Intrinsics.checkNotNull(current);
                            long currentPosition = ((t0.g_2) current).a(fullSize, targetSize, ltr);
                            int offsetConstant = e2.i_2.c;
                            return bk.j_2.a(((int) (targetPosition >> 32)) - ((int) (currentPosition >> 32)), ((int) (targetPosition & 4294967295L)) - ((int) (currentPosition & 4294967295L)));
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return zero;
            default:
                // The default variant checks both data objects for null and the ordinal for 0 to
                // 2, and then always returns zero.
                TransitionState transitionState2 = (TransitionState) state;
                transitionState2.enter.data.getClass();
                long j3 = e2.i_2.b;
                transitionState2.exit.data.getClass();
                int ordinal2 = transitionPhase.ordinal();
                if (ordinal2 != 0 && ordinal2 != 1 && ordinal2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return j3;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                TransitionPhase transitionPhase = (TransitionPhase) obj;
                TransitionState transitionState = (TransitionState) this.state;
                transitionState.getClass();
                int ordinal = transitionPhase.ordinal();
                long size = this.size;
                // Ordinal 0 applies the enter size transform and ordinal 2 the exit one, while
                // ordinal 1 keeps the full size; a missing size change or transform also keeps it.
                if (ordinal == 0) {
                    AlertRepository alertRepository = transitionState.enter.data.sizeChange;
                    if (alertRepository != null) {
                        Function1 transform = alertRepository.transform;
                        if (transform != null) {
                            size = ((e2.j_2) transform.invoke(new e2.j_2(size))).a;
                        }
                    }
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        AlertRepository alertRepository2 = transitionState.exit.data.sizeChange;
                        if (alertRepository2 != null) {
                            Function1 transform2 = alertRepository2.transform;
                            if (transform2 != null) {
                                size = ((e2.j_2) transform2.invoke(new e2.j_2(size))).a;
                            }
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return new e2.j_2(size);
            case 1:
                return new e2.i_2(slideOffset((TransitionPhase) obj));
            default:
                return new e2.i_2(slideOffset((TransitionPhase) obj));
        }
    }
}

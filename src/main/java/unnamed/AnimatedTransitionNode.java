/*
 * Measures and places one child while a transition runs. Each measure call first refreshes easing:
 * it is cleared when the transition's current and target values match, and otherwise set once from
 * resolveTransitionSpec and kept until they match again. Lookahead passes measure the child, store
 * its packed size in lastSize and place it unchanged. Later passes, when shouldAnimate returns
 * true, use lastSize as the target for the enter, exit and size animations, then place the child
 * with the resulting offsets and layer block. E0 puts lastSize back to its sentinel, so the next
 * pass targets the freshly measured size.
 */
package unnamed;

public final class AnimatedTransitionNode extends sg4 {
    public ys2 animationData;
    public final et2 enterListener;
    public hw8 enterAnimation;
    public gt2 enterData;
    public final et2 exitListener;
    public hw8 exitAnimation;
    public my2 exitData;
    /**
     * Cached spec for the running transition; it is null whenever the transition is at rest, so
     * the next run resolves it again.
     */
    public of easing;
    /**
     * Width in the high 32 bits and height in the low 32 bits; only lookahead measure passes write
     * it.
     */
    public long lastSize;
    public hw8 sizeAnimation;
    public hf3 shouldAnimate;
    public tw8 transitionState;

    public AnimatedTransitionNode(tw8 transitionState, hw8 enterAnimation, hw8 exitAnimation, hw8 sizeAnimation, gt2 enterData, my2 exitData, hf3 shouldAnimate, ys2 animationData) {
        super(1);
        this.transitionState = transitionState;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.sizeAnimation = sizeAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.shouldAnimate = shouldAnimate;
        this.animationData = animationData;
        // Sentinel for "no size measured yet".
        this.lastSize = -9223372034707292160L;
        ll1.b(0, 0, 15);
        // Index 0 is handed to enterAnimation and index 1 to sizeAnimation in the animated measure
        // path.
        this.enterListener = new et2(this, 0);
        this.exitListener = new et2(this, 1);
    }

    /**
     * When the transition's state pair matches PreEnter to Visible, the enter spec's value wins
     * and the exit spec is the fallback; for any other pair the order is reversed. The result is
     * null when neither side yields a spec.
     */
    public final of resolveTransitionSpec() {
        of spec;
        if (this.transitionState.f().b(xs2.PreEnter, xs2.Visible)) {
            j51 enterSpec = this.enterData.a.c;
            if (enterSpec != null && (spec = enterSpec.a) != null) {
                return spec;
            }
            j51 exitSpec = this.exitData.a.c;
            if (exitSpec != null) {
                return exitSpec.a;
            }
            return null;
        }
        j51 exitSpec = this.exitData.a.c;
        if (exitSpec != null && (spec = exitSpec.a) != null) {
            return spec;
        }
        j51 enterSpec = this.enterData.a.c;
        if (enterSpec != null) {
            return enterSpec.a;
        }
        return null;
    }

    @Override
    public final void E0() {
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final ib5 c(jb5 measureScope, cb5 measurable, long j) {
        // A current value equal to the target value means no transition is in progress, so the
        // cached easing is dropped.
        if (this.transitionState.a.l() == ((h68) this.transitionState.d_2).getValue()) {
            this.easing = null;
        } else if (this.easing == null) {
            of transitionSpec = resolveTransitionSpec();
            if (transitionSpec == null) {
                // With no spec on either side, cn2.b is used, so easing stays non-null for the
                // whole run.
                transitionSpec = cn2.b;
            }
            this.easing = transitionSpec;
        }
        boolean lookahead = measureScope.X();
        ep2 noAlignmentLines = ep2.a;
        if (lookahead) {
            bg6 placeable = measurable.p(j);
            // Packs the placeable's width and height into one long; masking the height keeps its
            // sign bit from spilling into the width half. Example: 200 by 100 packs to (200 << 32)
            // | 100.
            long size = (long) placeable.a << 32 | placeable.b & 0xffffffffL;
            this.lastSize = size;
            return measureScope.H((int) (size >> 32), (int) (0xffffffffL & size), noAlignmentLines, new mm(placeable, 2));
        }
        if ((Boolean) this.shouldAnimate.invoke()) {
            ys2 animationData = this.animationData;
            hw8 enterValue = animationData.a;
            hw8 exitValue = animationData.b;
            tw8 transition = animationData.c;
            gt2 enterInfo = animationData.d;
            zw8 enterTransitionData = enterInfo.a;
            my2 exitInfo = animationData.e;
            hw8 sizeValue = animationData.f;
            gw8 enterState = enterValue != null ? enterValue.a(new zs2(enterInfo, exitInfo, 0), new zs2(enterInfo, exitInfo, 1)) : null;
            gw8 exitState = exitValue != null ? exitValue.a(new zs2(enterInfo, exitInfo, 2), new zs2(enterInfo, exitInfo, 3)) : null;
            zv8 origin;
            // The pivot for the size animation follows the same preference as
            // resolveTransitionSpec: the enter scale comes first in PreEnter and the exit scale
            // first otherwise, with null if neither has one.
            if (transition.a.l() == xs2.PreEnter) {
                di7 enterScale = enterTransitionData.d;
                if (enterScale != null) {
                    long pivot = enterScale.b;
                    origin = new zv8(pivot);
                } else {
                    di7 exitScale = exitInfo.a.d;
                    if (exitScale != null) {
                        long pivot = exitScale.b;
                        origin = new zv8(pivot);
                    } else {
                        origin = null;
                    }
                }
            } else {
                di7 exitScale = exitInfo.a.d;
                if (exitScale != null) {
                    long pivot = exitScale.b;
                    origin = new zv8(pivot);
                } else {
                    di7 enterScale = enterTransitionData.d;
                    if (enterScale != null) {
                        long pivot = enterScale.b;
                        origin = new zv8(pivot);
                    } else {
                        origin = null;
                    }
                }
            }
            gw8 sizeState = sizeValue != null ? sizeValue.a(p92.f, new lo(origin, enterInfo, exitInfo, 5)) : null;
            lo layerBlock = new lo(enterState, exitState, sizeState, 4);
            bg6 placeable = measurable.p(j);
            long measuredSize = (long) placeable.a << 32 | placeable.b & 0xffffffffL;
            long targetSize;
            // Until a lookahead pass has stored a size, the child's own measured size is the
            // target.
            if (!ya4.a(this.lastSize, -9223372034707292160L)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            hw8 enterAnimation = this.enterAnimation;
            gw8 animatedSize;
            if (enterAnimation != null) {
                dt2 target = new dt2(this, targetSize, 0);
                animatedSize = enterAnimation.a(this.enterListener, target);
            } else {
                animatedSize = null;
            }
            // The reported size is the enter animation's current value when that animation exists,
            // otherwise the measured size, and it is passed through ll1.d with the incoming
            // constraints.
            long constrainedSize = ll1.d(j, animatedSize != null ? ((ya4) animatedSize.getValue()).a : measuredSize);
            hw8 exitAnimation = this.exitAnimation;
            long noOffset = 0L;
            long offset = exitAnimation != null ? ((pa4) exitAnimation.a(p92.k, new dt2(this, targetSize, 1)).getValue()).a : 0L;
            hw8 sizeAnimation = this.sizeAnimation;
            long slideOffset;
            if (sizeAnimation != null) {
                dt2 target = new dt2(this, targetSize, 2);
                slideOffset = ((pa4) sizeAnimation.a(this.exitListener, target).getValue()).a;
            } else {
                slideOffset = 0L;
            }
            of easing = this.easing;
            // Easing aligns the target size inside the reported size, left to right, and that
            // offset is combined with the size animation's offset; without easing only the size
            // animation's offset applies.
            long alignedOffset = pa4.c(easing != null ? easing.a(targetSize, constrainedSize, rr4.Ltr) : noOffset, slideOffset);
            return measureScope.H((int) (constrainedSize >> 32), (int) (constrainedSize & 0xffffffffL), noAlignmentLines, new ct2(placeable, alignedOffset, offset, layerBlock));
        }
        // shouldAnimate returned false, so the child is placed at its measured size.
        bg6 placeable = measurable.p(j);
        return measureScope.H(placeable.a, placeable.b, noAlignmentLines, new mm(placeable, 3));
    }
}

/*
 * Holds one layout node's pass state: its current stage, the pending remeasure and relayout flags,
 * and the measure and lookahead request flags. Each pair of flags feeds a counter (lookaheadDepth
 * or measureDepth). The counter spreads to ancestors only when it crosses zero, so a parent's
 * count shows whether it or any child has pending work. dispatchOnDirtyState chooses which flags
 * to raise from the owner's current stage. remeasureLookahead runs a lookahead measure under the
 * snapshot observer, and dispatchRemeasureIfNeeded asks the parent to remeasure or relayout when
 * alignment lines have changed.
 */
package unnamed;

public final class LayoutPassState {
    public boolean isMeasuring;
    public boolean relayoutPending;
    public boolean remeasurePending;
    public boolean measureRequested;
    public boolean lookaheadRequested;
    public int lookaheadCount;
    public int measureCount;
    public final LayoutNode owner;
    /**
     * Stage of a pass. remeasureLookahead sets it on the lookahead delegate's state and resets it
     * to Idle afterwards.
     */
    public LayoutStage layoutState;
    public final AlignmentLinesOwner lookaheadPassDelegate;
    public boolean lookaheadRemeasure;
    public boolean lookaheadRelayout;
    /**
     * Holds this node's own pending remeasure/relayout unit (0 or 1) plus the number of children
     * whose count is non-zero.
     */
    public int lookaheadDepth;
    public LookaheadDelegate lookaheadDelegate;
    /**
     * Same kind of count as lookaheadDepth, for the measureRequested and lookaheadRequested pair.
     */
    public int measureDepth;
    public boolean needsRelayout;
    public boolean needsRemeasure;

    public LayoutPassState(LayoutNode owner) {
        this.owner = owner;
        this.layoutState = LayoutStage.Idle;
        this.lookaheadPassDelegate = new AlignmentLinesOwner(this);
    }

    public final NodeCoordinator getInnerCoordinator() {
        return (NodeCoordinator) owner.nodes.innerCoordinator;
    }

    public final void dispatchOnDirtyState() {
        // Reads the stage from the owner node's layout delegate, not from this object's
        // layoutState field.
        LayoutStage layoutState = owner.layoutDelegate.layoutState;
        LayoutStage layoutStage = LayoutStage.LayingOut;
        LayoutStage layoutStage2 = LayoutStage.LookaheadLayingOut;
        // During either laying-out stage, a lookahead pass marks relayout pending and any other
        // pass marks remeasure pending.
        if (layoutState == layoutStage || layoutState == layoutStage2) {
            AlignmentLinesOwner alignmentLinesOwner = this.lookaheadPassDelegate;
            if (alignmentLinesOwner.isLookaheadPass) {
                setLookaheadRelayout(true);
            } else {
                setLookaheadRemeasure(true);
            }
        }
        // Only in the lookahead laying-out stage is a request raised as well: a dirty lookahead
        // delegate asks for lookahead, otherwise a plain measure is requested.
        if (layoutState == layoutStage2) {
            LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
            if (lookaheadDelegate != null && lookaheadDelegate.lookaheadDirty) {
                setLookaheadRequested(true);
            } else {
                setMeasureRequested(true);
            }
        }
    }

    public final void remeasureLookahead(long j) {
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        // Without a lookahead delegate, nothing happens.
        if (lookaheadDelegate != null) {
            LayoutPassState layoutPassState = lookaheadDelegate.layoutPassState;
            layoutPassState.layoutState = LayoutStage.LookaheadMeasuring;
            LayoutNode layoutNode = layoutPassState.owner;
            layoutPassState.isMeasuring = false;
            SnapshotObserver snapshotObserver = ((AndroidOwner) LayoutNodeUtils.getOwnerView(layoutNode)).getSnapshotObserver();
            LookaheadBlock lookaheadBlock = new LookaheadBlock(lookaheadDelegate, j);
            snapshotObserver.getClass();
            // The block runs under the measure observer when the node has a lookahead root, and
            // under the layout observer otherwise.
            if (layoutNode.lookaheadRoot != null) {
                snapshotObserver.observe(layoutNode, snapshotObserver.measureObserver, lookaheadBlock);
            } else {
                snapshotObserver.observe(layoutNode, snapshotObserver.layoutObserver, lookaheadBlock);
            }
            // These two fields are set directly, so the depth counters are not changed here.
            layoutPassState.lookaheadRemeasure = true;
            layoutPassState.lookaheadRelayout = true;
            boolean isInLookahead = LookaheadUtils.isInLookahead(layoutNode);
            AlignmentLinesOwner alignmentLinesOwner = layoutPassState.lookaheadPassDelegate;
            if (isInLookahead) {
                alignmentLinesOwner.lookaheadAlignmentDirty = true;
                alignmentLinesOwner.lookaheadAlignmentPending = true;
            } else {
                alignmentLinesOwner.needsLookaheadUpdate = true;
            }
            // The stage returns to Idle whatever it was before the call.
            layoutPassState.layoutState = LayoutStage.Idle;
        }
    }

    public final void updateLookaheadDepth(int i) {
        boolean z;
        boolean z2 = true;
        boolean z3 = this.lookaheadDepth == 0;
        this.lookaheadDepth = i;
        // The parent changes only when this count crosses zero: 0 to non-zero adds one to the
        // parent, the reverse subtracts one, and the parent recurses the same way. Example: a leaf
        // marks remeasure, so the leaf, its parent and its grandparent each go from 0 to 1. A
        // sibling then marks one too, the parent goes from 1 to 2, and the walk stops there.
        if (z3 != (i == 0)) {
            LayoutNode parent = this.owner.getParent();
            LayoutPassState layoutDelegate = parent != null ? parent.layoutDelegate : null;
            if (layoutDelegate != null) {
                if (i == 0) {
                    z2 = false;
                }
                if (z2) {
                    z = true;
                } else {
                    z = false;
                }
                int i2 = layoutDelegate.lookaheadDepth;
                if (z) {
                    i2++;
                } else {
                    i2--;
                }
                layoutDelegate.updateLookaheadDepth(i2);
            }
        }
    }

    /**
     * Same zero-crossing propagation as updateLookaheadDepth, applied to measureDepth.
     */
    public final void updateMeasureDepth(int i) {
        boolean z;
        boolean z2 = true;
        boolean z3 = this.measureDepth == 0;
        this.measureDepth = i;
        if (z3 != (i == 0)) {
            LayoutNode parent = this.owner.getParent();
            LayoutPassState layoutDelegate = parent != null ? parent.layoutDelegate : null;
            if (layoutDelegate != null) {
                if (i == 0) {
                    z2 = false;
                }
                if (z2) {
                    z = true;
                } else {
                    z = false;
                }
                int i2 = layoutDelegate.measureDepth;
                if (z) {
                    i2++;
                } else {
                    i2--;
                }
                layoutDelegate.updateMeasureDepth(i2);
            }
        }
    }

    /**
     * remeasurePending and relayoutPending together count as a single unit. The count moves only
     * when the first of the pair is set or the last is cleared, and setting the value already held
     * does nothing.
     */
    public final void setLookaheadRemeasure(boolean z) {
        if (this.remeasurePending != z) {
            this.remeasurePending = z;
            if (z && !this.relayoutPending) {
                updateLookaheadDepth(this.lookaheadDepth + 1);
            } else if (!z && !this.relayoutPending) {
                updateLookaheadDepth(this.lookaheadDepth - 1);
            }
        }
    }

    public final void setLookaheadRelayout(boolean z) {
        if (this.relayoutPending != z) {
            this.relayoutPending = z;
            if (z && !this.remeasurePending) {
                updateLookaheadDepth(this.lookaheadDepth + 1);
            } else if (!z && !this.remeasurePending) {
                updateLookaheadDepth(this.lookaheadDepth - 1);
            }
        }
    }

    /**
     * measureRequested and lookaheadRequested share one unit of measureDepth in the same way.
     */
    public final void setMeasureRequested(boolean z) {
        if (this.measureRequested != z) {
            this.measureRequested = z;
            if (z && !this.lookaheadRequested) {
                updateMeasureDepth(this.measureDepth + 1);
            } else if (!z && !this.lookaheadRequested) {
                updateMeasureDepth(this.measureDepth - 1);
            }
        }
    }

    public final void setLookaheadRequested(boolean z) {
        if (this.lookaheadRequested != z) {
            this.lookaheadRequested = z;
            if (z && !this.measureRequested) {
                updateMeasureDepth(this.measureDepth + 1);
            } else if (!z && !this.measureRequested) {
                updateMeasureDepth(this.measureDepth - 1);
            }
        }
    }

    public final void dispatchRemeasureIfNeeded() {
        AlignmentLinesOwner alignmentLinesOwner = this.lookaheadPassDelegate;
        LayoutPassState layoutPassState = alignmentLinesOwner.layoutPassState;
        Object obj = alignmentLinesOwner.previousAlignmentLines;
        LayoutNode layoutNode = this.owner;
        // When alignment lines exist now or existed before and are marked pending, the mark is
        // cleared and the current lines are saved for the next comparison. The parent is then
        // asked to remeasure.
        if ((obj != null || layoutPassState.getInnerCoordinator().getLookaheadAlignment() != null) && alignmentLinesOwner.alignmentLinesPending) {
            alignmentLinesOwner.alignmentLinesPending = false;
            alignmentLinesOwner.previousAlignmentLines = layoutPassState.getInnerCoordinator().getLookaheadAlignment();
            LayoutNode parent = layoutNode.getParent();
            if (parent != null) {
                LayoutNode.requestRemeasure(parent, false, 7);
            }
        }
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            LayoutPassState layoutPassState2 = lookaheadDelegate.layoutPassState;
            // The lookahead side repeats this with its own lines and dirty flag. Inside lookahead
            // the parent is remeasured and the method returns; otherwise the parent is relaid out.
            if (lookaheadDelegate.lookaheadAlignmentLines != null || layoutPassState2.getInnerCoordinator().getLookaheadPassDelegate().wrapper.getLookaheadValue() != null) {
                if (lookaheadDelegate.lookaheadRelayoutDirty) {
                    lookaheadDelegate.lookaheadRelayoutDirty = false;
                    LookaheadPassDelegate lookaheadPassDelegate = layoutPassState2.getInnerCoordinator().getLookaheadPassDelegate();
                    lookaheadDelegate.lookaheadAlignmentLines = lookaheadPassDelegate.wrapper.getLookaheadValue();
                    if (LookaheadUtils.isInLookahead(layoutNode)) {
                        LayoutNode parent2 = layoutNode.getParent();
                        if (parent2 != null) {
                            LayoutNode.requestRemeasure(parent2, false, 7);
                            return;
                        }
                        return;
                    }
                    LayoutNode parent3 = layoutNode.getParent();
                    if (parent3 != null) {
                        LayoutNode.requestRelayout(parent3, false, 7);
                    }
                }
            }
        }
    }
}

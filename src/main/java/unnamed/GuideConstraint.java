/*
 * Places a guide line inside its parent widget. It keeps a single anchor, chosen by orientation,
 * that fills R and every slot of Q. b() adds relations to linearSystem that place this anchor at a
 * begin offset, at a negated end offset, or as a fraction of the parent's end anchor.
 * setAnchorMargin marks the guide dirty, and A() and B() report that flag. While the flag is set
 * and anchor.c holds, b() pins the anchor directly and then clears the flag. Q() reads the
 * anchor's value from linearSystem into Y or Z depending on orientation and passes the parent's
 * T.k() or T.q() to L or O.
 */
package unnamed;

public final class GuideConstraint extends el1 {
    public boolean dirty;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public ik1 anchor;
    public int orientation;

    public GuideConstraint() {
        // -1 marks guidePercent, guideBegin and guideEnd as unset; b() checks each one against -1
        // before using it.
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        // Orientation 0 starts on anchor J, so R holds only this anchor and each slot of Q is set
        // to it.
        this.anchor = this.J;
        this.orientation = 0;
        this.R.clear();
        this.R.add(this.anchor);
        int len = this.Q.length;
        for (int i = 0; i < len; i++) {
            this.Q[i] = this.anchor;
        }
    }

    @Override
    public final boolean A() {
        return this.dirty;
    }

    @Override
    public final boolean B() {
        return this.dirty;
    }

    @Override
    public final void Q(iy4 linearSystem, boolean z) {
        if (this.T == null) {
            return;
        }
        ik1 anchor = this.anchor;
        linearSystem.getClass();
        int n = iy4.n(anchor);
        if (this.orientation == 1) {
            this.Y = n;
            this.Z = 0;
            this.L(this.T.k());
            this.O(0);
            return;
        }
        this.Y = 0;
        this.Z = n;
        this.O(this.T.q());
        this.L(0);
    }

    public final void setAnchorMargin(int n) {
        this.anchor.l(n);
        this.dirty = true;
    }

    public final void setOrientation(int n) {
        if (this.orientation == n) {
            return;
        }
        this.orientation = n;
        this.R.clear();
        if (this.orientation == 1) {
            this.anchor = this.I;
        } else {
            this.anchor = this.J;
        }
        this.R.add(this.anchor);
        ik1[] q;
        for (int length = (q = this.Q).length, i = 0; i < length; ++i) {
            q[i] = this.anchor;
        }
    }

    @Override
    public final void b(iy4 linearSystem, boolean z) {
        el1 parent = (WidgetContainer) this.T;
        if (parent == null) {
            return;
        }
        ik1 beginAnchor = parent.i(2);
        ik1 endAnchor = parent.i(4);
        // Orientation 1 pairs the guide with parent anchors 2 and 4 and checks p0[0]; orientation
        // 0 switches to anchors 3 and 5 and checks p0[1].
        boolean wrapContent = this.T != null && this.T.p0[0] == 2;
        if (this.orientation == 0) {
            beginAnchor = parent.i(3);
            endAnchor = parent.i(5);
            wrapContent = this.T != null && this.T.p0[1] == 2;
        }
        // An already resolved anchor is fixed directly at its final position
        if (this.dirty) {
            ik1 anchor = this.anchor;
            // If anchor.c is false, dirty stays set and the offset path below runs instead.
            if (anchor.c) {
                v68 guide = linearSystem.k(anchor);
                linearSystem.d(guide, this.anchor.d());
                if (this.guideBegin != -1) {
                    if (wrapContent) {
                        linearSystem.f(linearSystem.k(endAnchor), guide, 0, 5);
                    }
                } else if (this.guideEnd != -1 && wrapContent) {
                    v68 parentEnd = linearSystem.k(endAnchor);
                    linearSystem.f(guide, linearSystem.k(beginAnchor), 0, 5);
                    linearSystem.f(parentEnd, guide, 0, 5);
                }
                this.dirty = false;
                return;
            }
        }
        // guideBegin takes precedence over guideEnd, which takes precedence over guidePercent;
        // with all three at -1 nothing is added to linearSystem.
        if (this.guideBegin != -1) {
            v68 guide = linearSystem.k(this.anchor);
            linearSystem.e(guide, linearSystem.k(beginAnchor), this.guideBegin, 8);
            if (wrapContent) {
                linearSystem.f(linearSystem.k(endAnchor), guide, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            v68 guide = linearSystem.k(this.anchor);
            v68 parentEnd = linearSystem.k(endAnchor);
            // The end offset is negated, so a guideEnd of 20 is passed as -20 relative to
            // parentEnd.
            linearSystem.e(guide, parentEnd, -this.guideEnd, 8);
            if (wrapContent) {
                linearSystem.f(guide, linearSystem.k(beginAnchor), 0, 5);
                linearSystem.f(parentEnd, guide, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            v68 guide = linearSystem.k(this.anchor);
            v68 parentEnd = linearSystem.k(endAnchor);
            float percent = this.guidePercent;
            SolverRow row = linearSystem.l();
            // With guidePercent 0.25 the row holds guide with weight -1 and parentEnd with weight
            // 0.25.
            row.variables.add(guide, -1.0f);
            row.variables.add(parentEnd, percent);
            linearSystem.c(row);
        }
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final ik1 i(int n) {
        // Ordinals 1 and 3 yield the anchor only in orientation 1, and ordinals 2 and 4 only in
        // orientation 0; every other ordinal yields null.
        switch (AnchorUtils.ordinal(n)) {
            default: {
                return null;
            }
            case 1:
            case 3: {
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            }
            case 2:
            case 4: {
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            }
        }
    }
}

/*
 * Coordinates measuring, drawing and hit testing for the children of the fs4 held in p. Measuring
 * resets each child's l to NotUsed, then hands the constraints to the node's z policy; intrinsic
 * sizes go to the policy from p.u().t(). Drawing visits the children in order and, when the owner
 * shows layout bounds, outlines the node with the shared paint K0. Hit testing walks the children
 * from last to first and usually stops at the first hit. Alignment lines come from the k44 in J0
 * whenever one exists.
 */
package unnamed;

public final class l44 extends nu5 {

    /**
     * Built once in the static block and shared by every instance; i1 uses it only to outline
     * bounds.
     */
    public static final p6c K0;
    /**
     * Created in the constructor when layoutNode.g is non-null, otherwise later by O0; i0 defers
     * to it whenever it is set, and R0 returns it.
     */
    public k44 J0;
    /**
     * An rj8 with d_2 zeroed and h pointing back to this coordinator, returned by T0.
     */
    public final rj8 I0;

    static {
        p6c paint = h5b.a();
        int ignoredColor = lc1.h;
        paint.p(lc1.d);
        paint.v(1.0f);
        paint.w(1);
        K0 = paint;
    }

    public l44(fs4 layoutNode) {
        super(layoutNode);
        rj8 tailNode = new rj8();
        tailNode.d_2 = 0;
        this.I0 = tailNode;
        this.I0.h = this;
        this.J0 = layoutNode.g == null ? null : new k44(this);
    }

    /**
     * O, b, m and n share one pattern: they fetch the policy from p.u().t() and pass it the
     * coordinator in L.e, the node's m() and the given size. They differ only in which policy
     * method they call.
     */
    @Override
    public final int O(int i) {
        hf9 entry = p.u();
        hb5 policy = entry.t();
        fs4 node = (fs4) entry.b;
        return policy.i((nu5) node.L.e, node.m(), i);
    }

    @Override
    public final void O0() {
        if(this.J0 == null) {
            this.J0 = new k44(this);
        }
    }

    @Override
    public final x45 R0() {
        return this.J0;
    }

    @Override
    public final vh5 T0() {
        return this.I0;
    }

    @Override
    public final void Z(long position, float depth, jf3 block) {
        this.j1(position, depth, block);
        // When j is set, u0() is skipped after placement.
        if(this.j) {
            return;
        }

        p.N.p.u0();
    }

    @Override
    public final void Z0(ku5 source, long position, ft3 result, int type, boolean inLayer) {
        fs4 layoutNode = this.p;
        int hitChildren;
        if (source.k(layoutNode)) {
            if (this.u1(position)) {
                hitChildren = 1;
            } else if (type == 1 && (Float.floatToRawIntBits(L0(position, S0())) & 0x7fffffff) < 0x7F800000) {
                hitChildren = 1;
                inLayer = false;
            } else {
                hitChildren = 0;
            }
        } else {
            hitChildren = 0;
        }
        if (hitChildren != 0) {
            // result.c is changed while children are tested and is restored afterwards, so callers
            // see it unchanged.
            int savedIndex = result.c;
            om5 children = layoutNode.y();
            Object[] content = children.a;
            childLoop:
            for (int index = children.c - 1; index >= 0; index--) {
                fs4 child = (fs4) content[index];
                if (child.J()) {
                    source.g(child, position, result, type, inLayer);
                    long distance = result.b();
                    // the first child that was hit ends the search unless one of its
                    // pointer-input nodes asks for the siblings below to be tested too
                    if (kub.b(distance) < 0.0f && kub.d(distance) && !kub.c(distance)) {
                        nu5 coordinator = (nu5) child.L.e;
                        coordinator.getClass();
                        // If the child has no head node for mask 16, or that node's n is false,
                        // the search ends at this child.
                        vh5 head = coordinator.V0(ou5.g(16));
                        if (head == null || !head.n) {
                            break;
                        }
                        if (!head.a_3.n) {
                            b44.b("visitLocalDescendants called on an unattached node");
                        }
                        vh5 node = head.a_3;
                        if ((node.d_2 & 16) != 0) {
                            for (; node != null; node = node.f) {
                                if ((node.c & 16) != 0) {
                                    vh5 current = node;
                                    om5 stack = null;
                                    // Depth-first walk over the node and its delegates. A lone
                                    // matching delegate of an o22 is followed directly; several
                                    // matching delegates go onto a stack created on demand, and
                                    // ptb.b(stack) supplies the next node otherwise.
                                    while (current != null) {
                                        if (current instanceof ki6) {
                                            if (((ki6) current).r0()) {
                                                // A ki6 whose r0() is true sets result.c to
                                                // result.a.b minus one and resumes the loop with the
                                                // next sibling.
                                                result.c = result.a.b - 1;
                                                continue childLoop;
                                            }
                                        } else if ((current.c & 16) != 0 && current instanceof o22) {
                                            vh5 delegate = ((o22) current).q;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.f) {
                                                if ((delegate.c & 16) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new om5(new vh5[16]);
                                                        }
                                                        if (current != null) {
                                                            stack.b(current);
                                                            current = null;
                                                        }
                                                        stack.b(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        current = ptb.b(stack);
                                    }
                                }
                            }
                        }
                        // No node asked to continue, so this hit child ends the search.
                        break;
                    }
                }
            }
            result.c = savedIndex;
            return;
        }
    }

    @Override
    public final int b(int i) {
        hf9 entry = p.u();
        hb5 policy = entry.t();
        fs4 node = (fs4) entry.b;
        return policy.g((nu5) node.L.e, node.m(), i);
    }

    @Override
    public final int i0(ht3 alignmentLine) {
        k44 lookahead = this.J0;
        if(lookahead != null) {
            return lookahead.i0(alignmentLine);
        }

        gb5 delegate = this.p.N.p;
        bs4 state = delegate.f.d;
        gs4 lines = delegate.A;
        // While measuring, the request is recorded in lines.d, and y and z are also raised when
        // lines.b holds; otherwise it goes to lines.e. B() then runs with e().k held true.
        if(state == bs4.Measuring) {
            lines.d = true;
            if(lines.b) {
                delegate.y = true;
                delegate.z = true;
            }
        }
        else {
            lines.e = true;
        }

        delegate.e().k = true;
        delegate.B();
        delegate.e().k = false;
        Integer value = (Integer) lines.g.get(alignmentLine);
        if (value != null) {
            return value;
        }
        // Integer.MIN_VALUE is returned when the line has no entry in lines.g.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void i1(z21 canvas, ko3 layer) {
        fs4 layoutNode = this.p;
        m56 owner = is4.a(layoutNode);
        om5 children = layoutNode.y();
        Object[] content = children.a;
        int size = children.c;
        for(int index = 0; index < size; ++index) {
            fs4 child = (fs4) content[index];
            if(child.J()) {
                child.i(canvas, layer);
            }
        }

        if(((cj) owner).getShowLayoutBounds()) {
            long bounds = this.c;
            // The high and low 32 bits of c give the two extents, and the outline is inset half a
            // pixel, so extents of 100 and 50 give a rectangle from 0.5,0.5 to 99.5,49.5.
            canvas.a(0.5f, 0.5f, ((int)(bounds >> 32)) - 0.5f, ((int)(bounds & 0xffffffffL)) - 0.5f, l44.K0);
        }
    }

    @Override
    public final int m(int i) {
        hf9 entry = p.u();
        hb5 policy = entry.t();
        fs4 node = (fs4) entry.b;
        return policy.e((nu5) node.L.e, node.m(), i);
    }

    @Override
    public final int n(int i) {
        hf9 entry = p.u();
        hb5 policy = entry.t();
        fs4 node = (fs4) entry.b;
        return policy.b((nu5) node.L.e, node.m(), i);
    }

    @Override
    public final bg6 p(long constraints) {
        this.e0(constraints);
        fs4 layoutNode = this.p;
        om5 children = layoutNode.z();
        Object[] content = children.a;
        int size = children.c;
        for(int index = 0; index < size; ++index) {
            ((fs4) content[index]).N.p.l = ds4.NotUsed;
        }

        this.m1(layoutNode.z.d(this, layoutNode.m(), constraints));
        this.e1();
        return this;
    }
}

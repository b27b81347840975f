/*
 * Collects a run of widgets from the Flow's a1 array, starting at startIndex, into one row
 * (orientation 0) or one column, measures it, and then constrains those widgets to each other and
 * to the four anchors it holds. add is called once per widget and grows widgetCount and the
 * running sizes. distributeMatchSize may then share space among the widgets counted in matchCount
 * and recompute those sizes, and applyConstraints finally links the widgets. The widget with the
 * largest cross-axis size becomes firstWidget, and the other widgets align to it. setup re-aims a
 * chain at new anchors and paddings while keeping its widgets and sizes.
 */
package unnamed;

public final class ConstraintChain {
    public ConstraintAnchor bottomAnchor;
    public int chainStyle;
    public ConstraintAnchor leftAnchor;
    public final Flow layout;
    public int orientation;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public ConstraintAnchor rightAnchor;
    public ConstraintAnchor topAnchor;
    /**
     * Number of widgets added. The chain covers a1[startIndex] to a1[startIndex + widgetCount -
     * 1], cut short at layout.b1.
     */
    public int widgetCount;
    public int startIndex = 0;
    /**
     * Despite its name, this is the widget with the largest cross-axis size seen so far, not the
     * first one added. On a tie the earlier widget stays, because the comparison is strict.
     */
    public ConstraintWidget firstWidget = null;
    /**
     * In a row, totalSize is the summed main-axis size including gaps, and maxSize is the largest
     * height. In a column the roles swap: maxSize holds the sum and totalSize holds the largest
     * width.
     */
    public int maxSize = 0;
    public int totalSize = 0;
    public int firstSize = 0;
    /**
     * Counts widgets whose p0 entry for the chain axis is 3. These widgets add nothing to the
     * main-axis sum until distributeMatchSize gives them a share.
     */
    public int matchCount = 0;

    public ConstraintChain(Flow layout, int orientation, ConstraintAnchor leftAnchor, ConstraintAnchor topAnchor,
            ConstraintAnchor rightAnchor, ConstraintAnchor bottomAnchor, int chainStyle) {
        this.layout = layout;
        this.widgetCount = 0;
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.paddingLeft = layout.w0;
        this.paddingTop = layout.s0;
        this.paddingRight = layout.x0;
        this.paddingBottom = layout.t0;
        this.chainStyle = chainStyle;
    }

    public final void add(ConstraintWidget widget) {
        int orientation = this.orientation;
        Flow layout = this.layout;
        if (orientation == 0) {
            int width = layout.U(widget, this.chainStyle);
            // A widget with p0[0] of 3 adds no width of its own and is counted in matchCount
            // instead.
            if (widget.p0[0] == 3) {
                this.matchCount++;
                width = 0;
            }
            // Each widget adds its width plus one P0 gap, unless its g0 is 8. For widths 40 and 60
            // with P0 of 10 the sum is 120, and getAdjustedTotalSize drops the trailing gap to
            // give 110.
            this.totalSize = (widget.g0 == 8 ? 0 : layout.P0) + width + this.totalSize;
            int height = layout.T(widget, this.chainStyle);
            if (this.firstWidget == null || this.firstSize < height) {
                this.firstWidget = widget;
                this.firstSize = height;
                this.maxSize = height;
            }
        } else {
            int width = layout.U(widget, this.chainStyle);
            int height = layout.T(widget, this.chainStyle);
            if (widget.p0[1] == 3) {
                this.matchCount++;
                height = 0;
            }
            // In a column the heights and Q0 gaps add up in maxSize, while totalSize keeps the
            // largest width together with firstWidget.
            this.maxSize = (widget.g0 == 8 ? 0 : layout.Q0) + height + this.maxSize;
            if (this.firstWidget == null || this.firstSize < width) {
                this.firstWidget = widget;
                this.firstSize = width;
                this.totalSize = width;
            }
        }
        this.widgetCount++;
    }

    // Connects the widgets of this row or column to each other and to the chain's anchors.
    public final void applyConstraints(int chainIndex, boolean reversed, boolean isLastChain) {
        int count = this.widgetCount;
        Flow layout = this.layout;
        // D() is called on every widget in range before any new link is made.
        for (int index = 0; index < count; index++) {
            int position = this.startIndex + index;
            if (position >= layout.b1) {
                break;
            }
            ConstraintWidget widget = layout.a1[position];
            if (widget != null) {
                widget.D();
            }
        }
        if (count == 0 || this.firstWidget == null) {
            return;
        }
        // fillBoth holds only when this chain has index 0 and is also the last chain, that is,
        // when it is the only chain.
        boolean fillBoth = isLastChain && chainIndex == 0;
        int firstVisible = -1;
        int lastVisible = -1;
        // firstVisible and lastVisible record positions in visiting order (reversed when asked) of
        // the first and last widgets whose g0 is 0. Both stay -1 when no widget qualifies.
        for (int index = 0; index < count; index++) {
            int order = reversed ? count - 1 - index : index;
            int position = this.startIndex + order;
            if (position >= layout.b1) {
                break;
            }
            ConstraintWidget widget = layout.a1[position];
            if (widget != null && widget.g0 == 0) {
                if (firstVisible == -1) {
                    firstVisible = index;
                }
                lastVisible = index;
            }
        }
        ConstraintWidget first = this.firstWidget;
        if (this.orientation == 0) {
            // In a row, the tallest widget carries the cross-axis style and anchors the row's top
            // edge, and also its bottom edge on the last row. Every other widget aligns to it.
            first.j0 = layout.E0;
            ConstraintAnchor firstBottom = first.L;
            ConstraintAnchor firstTop = first.J;
            // Rows after the first add Q0 to the top padding; for example, paddingTop 8 and Q0 4
            // give a margin of 12.
            int topMargin = chainIndex > 0 ? this.paddingTop + layout.Q0 : this.paddingTop;
            firstTop.a(this.topAnchor, topMargin);
            if (isLastChain) {
                firstBottom.a(this.bottomAnchor, this.paddingBottom);
            }
            if (chainIndex > 0) {
                // From the second row on, the widget reached through topAnchor.d has its L anchor
                // tied back to this row's top, so the two rows are linked in both directions.
                this.topAnchor.d.L.a(firstTop, 0);
            }
            ConstraintWidget baselineWidget = first;
            // When S0 is 3 and firstWidget has no E flag set, the first widget in visiting order
            // whose E is set becomes the reference for the M anchors.
            if (layout.S0 == 3 && !first.E) {
                for (int index = 0; index < count; index++) {
                    int order = reversed ? count - 1 - index : index;
                    int position = this.startIndex + order;
                    if (position >= layout.b1) {
                        break;
                    }
                    ConstraintWidget candidate = layout.a1[position];
                    if (candidate.E) {
                        baselineWidget = candidate;
                        break;
                    }
                }
            }
            ConstraintWidget previous = null;
            for (int index = 0; index < count; index++) {
                int order = reversed ? count - 1 - index : index;
                int position = this.startIndex + order;
                if (position >= layout.b1) {
                    // Running past b1 ends the whole method here, not only the loop.
                    return;
                }
                ConstraintWidget widget = layout.a1[position];
                if (widget != null) {
                    ConstraintAnchor top = widget.J;
                    ConstraintAnchor bottom = widget.L;
                    ConstraintAnchor left = widget.I;
                    // index counts in visiting order, so when reversed is set the loop starts with
                    // the widget at the end of the range.
                    if (index == 0) {
                        widget.f(left, this.leftAnchor, this.paddingLeft);
                    }
                    // order 0 is always the widget at startIndex, whatever the direction, and it
                    // carries the chain style and bias. The defaults D0 and J0 are replaced by F0
                    // and L0 on the chain starting at position 0 when F0 is not -1, or otherwise
                    // by H0 and N0 on the last chain. Reversing mirrors the bias, so 0.3 becomes
                    // 0.7.
                    if (order == 0) {
                        int style = layout.D0;
                        float bias = layout.J0;
                        if (reversed) {
                            bias = 1.0f - bias;
                        }
                        if (this.startIndex == 0 && layout.F0 != -1) {
                            style = layout.F0;
                            bias = layout.L0;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        } else if (isLastChain && layout.H0 != -1) {
                            style = layout.H0;
                            bias = layout.N0;
                            if (reversed) {
                                bias = 1.0f - bias;
                            }
                        }
                        widget.i0 = style;
                        widget.d0 = bias;
                    }
                    if (index == count - 1) {
                        widget.f(widget.K, this.rightAnchor, this.paddingRight);
                    }
                    if (previous != null) {
                        ConstraintAnchor previousRight = previous.K;
                        // Neighbours are tied both ways: this widget's left goes to the previous
                        // widget's right with gap P0, and that right goes back to this left with
                        // 0.
                        left.a(previousRight, layout.P0);
                        // At the first visible widget, the h margin is set to paddingLeft when h()
                        // returns true. Just after the last visible widget, the previous widget's
                        // right gets paddingRight in the same way.
                        if (index == firstVisible) {
                            int paddingLeft = this.paddingLeft;
                            if (left.h()) {
                                left.h = paddingLeft;
                            }
                        }
                        previousRight.a(left, 0);
                        if (index == lastVisible + 1) {
                            int paddingRight = this.paddingRight;
                            if (previousRight.h()) {
                                previousRight.h = paddingRight;
                            }
                        }
                    }
                    // Cross-axis alignment follows S0. With 3, M anchors join the reference widget
                    // when both have E set; with 0, tops tie to firstWidget; with 1, bottoms tie
                    // to it. Otherwise widgets span the chain anchors when fillBoth holds, or both
                    // edges of firstWidget when it does not.
                    if (widget != first) {
                        int align = layout.S0;
                        if (align == 3 && baselineWidget.E && widget != baselineWidget && widget.E) {
                            widget.M.a(baselineWidget.M, 0);
                        } else if (align == 0) {
                            top.a(firstTop, 0);
                        } else if (align == 1) {
                            bottom.a(firstBottom, 0);
                        } else if (fillBoth) {
                            top.a(this.topAnchor, this.paddingTop);
                            bottom.a(this.bottomAnchor, this.paddingBottom);
                        } else {
                            top.a(firstTop, 0);
                            bottom.a(firstBottom, 0);
                        }
                    }
                    previous = widget;
                }
            }
            return;
        }
        // Columns mirror the row case: the widest widget takes style D0 and anchors the column's
        // side, and columns after the first add P0 to the left padding.
        first.i0 = layout.D0;
        ConstraintAnchor firstLeft = first.I;
        ConstraintAnchor firstRight = first.K;
        int leftMargin = this.paddingLeft;
        if (chainIndex > 0) {
            leftMargin += layout.P0;
        }
        if (reversed) {
            firstRight.a(this.rightAnchor, leftMargin);
            if (isLastChain) {
                firstLeft.a(this.leftAnchor, this.paddingRight);
            }
            if (chainIndex > 0) {
                this.rightAnchor.d.I.a(firstRight, 0);
            }
        } else {
            firstLeft.a(this.leftAnchor, leftMargin);
            if (isLastChain) {
                firstRight.a(this.rightAnchor, this.paddingRight);
            }
            if (chainIndex > 0) {
                this.leftAnchor.d.K.a(firstLeft, 0);
            }
        }
        ConstraintWidget previous = null;
        // This loop ignores reversed and always visits from startIndex upward, so its first and
        // last widgets are the top and bottom of the column.
        for (int index = 0; index < count; index++) {
            int position = this.startIndex + index;
            if (position >= layout.b1) {
                return;
            }
            ConstraintWidget widget = layout.a1[position];
            if (widget != null) {
                ConstraintAnchor left = widget.I;
                ConstraintAnchor top = widget.J;
                ConstraintAnchor right = widget.K;
                if (index == 0) {
                    widget.f(top, this.topAnchor, this.paddingTop);
                    // The top widget takes its style and bias from E0 and K0. On the chain
                    // starting at 0 it uses G0 and M0 when G0 is not -1, or otherwise I0 and O0 on
                    // the last chain. Unlike rows, the bias is not mirrored.
                    int style = layout.E0;
                    float bias = layout.K0;
                    if (this.startIndex == 0 && layout.G0 != -1) {
                        bias = layout.M0;
                        style = layout.G0;
                    } else if (isLastChain && layout.I0 != -1) {
                        bias = layout.O0;
                        style = layout.I0;
                    }
                    widget.j0 = style;
                    widget.e0 = bias;
                }
                if (index == count - 1) {
                    widget.f(widget.L, this.bottomAnchor, this.paddingBottom);
                }
                if (previous != null) {
                    ConstraintAnchor previousBottom = previous.L;
                    // Neighbours are tied both ways with gap Q0. The first and last visible
                    // widgets get paddingTop and paddingBottom as h margins when h() returns true.
                    top.a(previousBottom, layout.Q0);
                    if (index == firstVisible) {
                        int paddingTop = this.paddingTop;
                        if (top.h()) {
                            top.h = paddingTop;
                        }
                    }
                    previousBottom.a(top, 0);
                    if (index == lastVisible + 1) {
                        int paddingBottom = this.paddingBottom;
                        if (previousBottom.h()) {
                            previousBottom.h = paddingBottom;
                        }
                    }
                }
                if (widget != first) {
                    // Alignment follows R0. Without reversal, 0 ties left edges to firstWidget, 1
                    // ties right edges, and 2 ties both, or the chain anchors when fillBoth holds.
                    // Reversal swaps 0 and 1 and never uses the chain anchors, and other values
                    // add no cross-axis link.
                    int align = layout.R0;
                    if (reversed) {
                        if (align == 0) {
                            right.a(firstRight, 0);
                        } else if (align == 1) {
                            left.a(firstLeft, 0);
                        } else if (align == 2) {
                            left.a(firstLeft, 0);
                            right.a(firstRight, 0);
                        }
                    } else if (align != 0) {
                        if (align == 1) {
                            right.a(firstRight, 0);
                        } else if (align == 2) {
                            if (fillBoth) {
                                left.a(this.leftAnchor, this.paddingLeft);
                                right.a(this.rightAnchor, this.paddingRight);
                            } else {
                                left.a(firstLeft, 0);
                                right.a(firstRight, 0);
                            }
                        }
                    } else {
                        left.a(firstLeft, 0);
                    }
                }
                previous = widget;
            }
        }
    }

    public final int getAdjustedMaxSize() {
        int orientation = this.orientation;
        int maxSize = this.maxSize;
        // In a column, maxSize carries one Q0 for each widget whose g0 is not 8, so one trailing
        // gap is removed. For example, heights 30 and 50 with Q0 5 sum to 90 and report 85.
        if (orientation == 1) {
            return maxSize - this.layout.Q0;
        }
        return maxSize;
    }

    public final int getAdjustedTotalSize() {
        int orientation = this.orientation;
        int totalSize = this.totalSize;
        // Rows drop the trailing P0 gap from totalSize in the same way.
        if (orientation == 0) {
            return totalSize - this.layout.P0;
        }
        return totalSize;
    }

    // Shares the given size among the match-constraint widgets, then recomputes the chain sizes.
    public final void distributeMatchSize(int size) {
        int matchCount = this.matchCount;
        if (matchCount == 0) {
            return;
        }
        int count = this.widgetCount;
        // This is integer division: size 100 shared among 3 match widgets gives each 33, and the
        // remainder of 1 is not handed out.
        int share = size / matchCount;
        Flow layout = this.layout;
        for (int index = 0; index < count; index++) {
            int position = this.startIndex + index;
            if (position >= layout.b1) {
                break;
            }
            ConstraintWidget widget = layout.a1[position];
            if (this.orientation == 0) {
                if (widget != null) {
                    int[] behaviors = widget.p0;
                    // Only widgets with p0 of 3 on the chain axis and an r of 0 (s for columns)
                    // are resized. V receives 1 and share for that axis, while the other axis
                    // keeps its p0 entry and its current k() or q() value.
                    if (behaviors[0] == 3 && widget.r == 0) {
                        layout.V(1, share, behaviors[1], widget.k(), widget);
                    }
                }
            } else if (widget != null) {
                int[] behaviors = widget.p0;
                if (behaviors[1] == 3 && widget.s == 0) {
                    layout.V(behaviors[0], widget.q(), 1, share, widget);
                }
            }
        }
        // The sizes and firstWidget are rebuilt from scratch, and in a row the main axis now reads
        // q() instead of U. matchCount and widgetCount are left unchanged.
        this.totalSize = 0;
        this.maxSize = 0;
        this.firstWidget = null;
        this.firstSize = 0;
        int count2 = this.widgetCount;
        for (int index = 0; index < count2; index++) {
            int position = this.startIndex + index;
            if (position >= layout.b1) {
                return;
            }
            ConstraintWidget widget = layout.a1[position];
            if (this.orientation == 0) {
                int width = widget.q();
                int gap = layout.P0;
                if (widget.g0 == 8) {
                    gap = 0;
                }
                this.totalSize = width + gap + this.totalSize;
                int height = layout.T(widget, this.chainStyle);
                if (this.firstWidget == null || this.firstSize < height) {
                    this.firstWidget = widget;
                    this.firstSize = height;
                    this.maxSize = height;
                }
            } else {
                int width = layout.U(widget, this.chainStyle);
                int height = layout.T(widget, this.chainStyle);
                int gap = layout.Q0;
                if (widget.g0 == 8) {
                    gap = 0;
                }
                this.maxSize = height + gap + this.maxSize;
                if (this.firstWidget == null || this.firstSize < width) {
                    this.firstWidget = widget;
                    this.firstSize = width;
                    this.totalSize = width;
                }
            }
        }
    }

    /**
     * Only the orientation, anchors, paddings and chain style change; widgetCount, startIndex, the
     * sizes and firstWidget keep their values.
     */
    public final void setup(int orientation, ConstraintAnchor leftAnchor, ConstraintAnchor topAnchor, ConstraintAnchor rightAnchor, ConstraintAnchor bottomAnchor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int chainStyle) {
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.chainStyle = chainStyle;
    }
}

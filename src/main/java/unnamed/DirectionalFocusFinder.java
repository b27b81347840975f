/*
 * Finds the next view to focus inside a ViewGroup for the Android focus directions: backward (1),
 * forward (2), left (17), up (33), right (66) and down (130). focusSearch picks a search root and
 * walks a chain of candidates. Only when none of them qualifies does it collect every focusable
 * under that root and pass them to findNextFocus. findNextFocus builds a starting rectangle, then
 * either ranks candidates geometrically through findBestCandidate or orders them with the shared
 * FocusOrderSorter and steps through the list with wrap-around. The scratch rects, the sorter and
 * the focusables list are instance state reused on every call, so one finder runs one search at a
 * time.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;

public final class DirectionalFocusFinder {
    public static final ComparatorPool comparatorPool = new ComparatorPool(7);
    public final Rect tempRect = new Rect();
    public final Rect searchRect = new Rect();
    public final Rect candidateRect = new Rect();
    public final FocusOrderSorter focusSorter = new FocusOrderSorter(new Logger2(this, 12));
    /**
     * Filled by focusSearch and cleared both before filling and in its finally block, so it holds
     * no views between searches.
     */
    public final ArrayList focusables = new ArrayList();

    /**
     * Collapses result to a zero-size point at the bottom-right of the visible area in scrolled
     * coordinates: scroll (0, 50) and size 400x800 give the point (400, 850).
     */
    public static void setRectToBottomRight(ViewGroup root, Rect result) {
        int scrollY = root.getScrollY() + root.getHeight();
        int scrollX = root.getScrollX() + root.getWidth();
        result.set(scrollX, scrollY, scrollX, scrollY);
    }

    /**
     * The starting rect is chosen in order: the focused view's focused rect mapped into root
     * coordinates, then the given previous rect, then a zero-size point at a visible corner from
     * which the search moves away.
     */
    public final View findNextFocus(int direction, Rect previouslyFocusedRect, View currentFocused, ViewGroup root, ArrayList focusables) {
        Rect tempRect = this.tempRect;
        if (currentFocused != null) {
            currentFocused.getFocusedRect(tempRect);
            root.offsetDescendantRectToMyCoords(currentFocused, tempRect);
        } else if (previouslyFocusedRect != null) {
            tempRect.set(previouslyFocusedRect);
        } else if (direction == 1) {
            if (root.getLayoutDirection() == 1) {
                int scrollY = root.getScrollY();
                int scrollX = root.getScrollX();
                tempRect.set(scrollX, scrollY, scrollX, scrollY);
            } else {
                setRectToBottomRight(root, tempRect);
            }
        } else if (direction != 2) {
            // Left and up start from the bottom-right corner; right and down start from the
            // top-left corner.
            if (direction == 17 || direction == 33) {
                setRectToBottomRight(root, tempRect);
            } else if (direction == 66 || direction == 130) {
                int scrollY = root.getScrollY();
                int scrollX = root.getScrollX();
                tempRect.set(scrollX, scrollY, scrollX, scrollY);
            }
        } else {
            if (root.getLayoutDirection() == 1) {
                setRectToBottomRight(root, tempRect);
            } else {
                int scrollY = root.getScrollY();
                int scrollX = root.getScrollX();
                tempRect.set(scrollX, scrollY, scrollX, scrollY);
            }
        }
        // Geometric directions return here without sorting; any value other than 1, 2, 17, 33, 66
        // and 130 goes to ExceptionThrowers2 with an "Unknown direction: " message.
        if (direction != 1 && direction != 2) {
            if (direction == 17 || direction == 33 || direction == 66 || direction == 130) {
                return findBestCandidate(direction, tempRect, currentFocused, root, focusables);
            }
            ExceptionThrowers2.throwIllegalArgumentMessage(StringBuilders.prefixed(direction, "Unknown direction: "));
            return null;
        }
        FocusOrderSorter focusSorter = this.focusSorter;
        // Sorting puts the focusables in the sorter's focus order; the finally block empties the
        // sorter's maps and sets even when the sort throws, so no views stay referenced between
        // calls.
        try {
            focusSorter.prepare(focusables, root);
            Collections.sort(focusables, focusSorter);
        } finally {
            focusSorter.nextMap.clear();
            focusSorter.linkSet.reset();
            focusSorter.headSet.clear();
            focusSorter.nodeMap.clear();
        }
        int size = focusables.size();
        // With fewer than two focusables there is nothing to move to, so forward and backward
        // return null.
        if (size < 2) {
            return null;
        }
        View next = null;
        if (direction != 1) {
            if (direction != 2) {
                if (direction == 17 || direction == 33 || direction == 66 || direction == 130) {
                    next = findBestCandidate(direction, this.tempRect, currentFocused, root, focusables);
                }
            } else if (size >= 2) {
                if (currentFocused != null) {
                    int lastIndexOf = focusables.lastIndexOf(currentFocused);
                    if (lastIndexOf >= 0) {
                        int i = lastIndexOf + 1;
                        next = i < size ? (View) focusables.get(i) : (View) focusables.get(0);
                    } else {
                        next = (View) focusables.get(0);
                    }
                } else {
                    next = (View) focusables.get(0);
                }
            }
        } else if (size >= 2) {
            if (currentFocused != null) {
                int indexOf = focusables.indexOf(currentFocused);
                if (indexOf > 0) {
                    next = (View) focusables.get(indexOf - 1);
                } else {
                    next = (View) focusables.get(size - 1);
                }
            } else {
                next = (View) focusables.get(size - 1);
            }
        }
        if (next == null) {
            return (View) focusables.get(size - 1);
        }
        return next;
    }

    /**
     * Returns the first acceptable view reached from focused in direction within the search root;
     * otherwise the result of findNextFocus over all focusables; otherwise null when there are
     * none.
     */
    public final View focusSearch(int direction, View focused, ViewGroup root) {
        View found = null;
        ViewGroup searchRoot;
        findRoot:
        {
            // The search root is root, unless an ancestor between focused and root blocks
            // touchscreen focus on a device with a touchscreen. In that case the highest such
            // ancestor below root wins. If walking up never meets root, root is used.
            if (focused != null && focused != root) {
                searchRoot = null;
                for (ViewParent parent = focused.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    if (parent == root) {
                        if (searchRoot == null) {
                            break;
                        }
                        break findRoot;
                    }
                    ViewGroup ancestor = (ViewGroup) parent;
                    if (ancestor.getTouchscreenBlocksFocus() && focused.getContext().getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                        searchRoot = ancestor;
                    }
                }
            }
            searchRoot = root;
        }
        View candidate = yxb.a(focused, searchRoot, direction);
        // A second walker moves at half speed so that a cycle in the focus chain ends the loop.
        boolean advanceSlow = false;
        View slow = candidate;
        while (candidate != null) {
            // Acceptable means focusable, visible (0) and, while in touch mode, also focusable in
            // touch mode.
            if (candidate.isFocusable() && candidate.getVisibility() == 0 && (!candidate.isInTouchMode() || candidate.isFocusableInTouchMode())) {
                found = candidate;
                break;
            }
            candidate = yxb.a(candidate, searchRoot, direction);
            if (advanceSlow) {
                if (slow != null) {
                    slow = yxb.a(slow, searchRoot, direction);
                } else {
                    slow = null;
                }
                if (slow == candidate) {
                    break;
                }
            }
            advanceSlow = !advanceSlow;
        }
        if (found != null) {
            return found;
        }
        ArrayList focusables = this.focusables;
        try {
            focusables.clear();
            // In touch mode the flag is 1 (FOCUSABLES_TOUCH_MODE), so only views focusable in
            // touch mode are collected.
            searchRoot.addFocusables(focusables, direction, searchRoot.isInTouchMode() ? 1 : 0);
            return !focusables.isEmpty() ? findNextFocus(direction, null, focused, searchRoot, focusables) : found;
        } finally {
            focusables.clear();
        }
    }

    /**
     * Returns the focusable whose focused rect CandidateRanking prefers for direction, skipping
     * the focused view and root, or null if none beats the seed rect.
     */
    public final View findBestCandidate(int direction, Rect currentSearchRect, View currentViewFocused, ViewGroup root, ArrayList focusables) {
        Rect rect = this.searchRect;
        // The seed is the source rect moved one pixel more than its own size against the direction
        // of travel, so any real candidate can beat it: moving left (17) from a rect spanning
        // 0..100 seeds 101..201.
        rect.set(currentSearchRect);
        if (direction == 17) {
            rect.offset(currentSearchRect.width() + 1, 0);
        } else if (direction == 33) {
            rect.offset(0, currentSearchRect.height() + 1);
        } else if (direction == 66) {
            rect.offset(-(currentSearchRect.width() + 1), 0);
        } else if (direction == 130) {
            rect.offset(0, -(currentSearchRect.height() + 1));
        }
        int size = focusables.size();
        View view = null;
        for (int i = 0; i < size; i++) {
            View view2 = (View) focusables.get(i);
            if (!Objects2.equal(view2, currentViewFocused) && !Objects2.equal(view2, root)) {
                Rect rect2 = this.candidateRect;
                view2.getFocusedRect(rect2);
                root.offsetDescendantRectToMyCoords(view2, rect2);
                Bounds candidateBounds = BoundsConversions.fromRect(rect2);
                Bounds bestBounds = BoundsConversions.fromRect(rect);
                Bounds sourceBounds = BoundsConversions.fromRect(currentSearchRect);
                DirectionCode directionCode = DirectionCodes.of(direction);
                // A direction with no DirectionCode falls back to 1.
                if (CandidateRanking.isBetter(candidateBounds, bestBounds, sourceBounds, directionCode != null ? directionCode.value : 1)) {
                    rect.set(rect2);
                    view = view2;
                }
            }
        }
        return view;
    }
}

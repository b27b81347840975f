/*
 * Text layout helpers. findOffsetInRect scans one line for the first (forward) or last (backward)
 * text segment whose horizontal extent a predicate accepts against a rectangle. Forward returns
 * that segment's start offset, backward its exclusive end offset, and -1 if none matches. It fills
 * an array with each character's left and right edges from a PositionCache, splits the line into
 * bidi runs, and visits them in logical order, reversed when searching backward. Inside each run
 * that overlaps the rectangle it binary-searches the character at the rectangle's edge and walks
 * segments supplied by the BoundaryFinder. setFragmentArgs wraps a parcelable in an arguments
 * bundle.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;

import java.text.Bidi;

public abstract class LayoutUtils {
    // Right edge of the character at offset in an array of interleaved left/right edges.
    public static final float getRightEdge(int offset, int lineStart, float[] positions) {
        // Example: offset 7 with lineStart 5 reads index (7 - 5) * 2 + 1 = 5; index 4 holds the
        // same character's left edge.
        return positions[(offset - lineStart) * 2 + 1];
    }

    /**
     * The predicate receives the candidate segment rectangle and the target rectangle, and its
     * Boolean result decides a match. Offsets in positions are relative to the line start of
     * layout.
     */
    public static final int findOffsetInRect(TextLayoutInfo textLayout, Layout layout, ParagraphIntrinsicsImpl paragraphs, int line, RectF rect, BoundaryFinder finder, RectPredicate predicate, boolean forward) {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line has no characters to test and falls through to -1.
        if (lineStart != lineEnd) {
            int size = (lineEnd - lineStart) * 2;
            // Left and right edge of every character on the line, two floats per character.
            float[] positions = new float[size];
            Layout textLayoutLayout = textLayout.layout;
            int offset = textLayoutLayout.getLineStart(line);
            int lineEndOffset = textLayout.lineEnd(line);
            // The array must have room for every character from the text layout's line start up to
            // its line end.
            if (size < (lineEndOffset - offset) * 2) {
                Checks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            PositionCache cache = new PositionCache(textLayout);
            // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT.
            boolean ltrParagraph = textLayoutLayout.getParagraphDirection(line) == 1;
            int index = 0;
            for (; offset < lineEndOffset; offset++) {
                boolean rtlChar = textLayoutLayout.isRtlCharAt(offset);
                float left;
                float right;
                // Lookups at offset and offset + 1 become the left or right edge depending on the
                // character's direction. The last argument is true exactly when the character's
                // direction matches the paragraph's.
                if (ltrParagraph && !rtlChar) {
                    left = cache.position(offset, false, false, true);
                    right = cache.position(offset + 1, true, true, true);
                } else if (ltrParagraph && rtlChar) {
                    right = cache.position(offset, false, false, false);
                    left = cache.position(offset + 1, true, true, false);
                } else if (rtlChar) {
                    right = cache.position(offset, false, false, true);
                    left = cache.position(offset + 1, true, true, true);
                } else {
                    left = cache.position(offset, false, false, false);
                    right = cache.position(offset + 1, true, true, false);
                }
                positions[index] = left;
                positions[index + 1] = right;
                index += 2;
            }

            Layout paragraphLayout = (Layout) paragraphs.layout;
            int runLineStart = paragraphLayout.getLineStart(line);
            int runLineEnd = paragraphLayout.getLineEnd(line);
            // Bidi offsets are relative to the paragraph containing the line, so the line bounds
            // are shifted by paragraphStart before building the line bidi.
            int paragraph = paragraphs.paragraphForOffset(runLineStart, false);
            int paragraphStart = paragraphs.paragraphStart(paragraph);
            Bidi bidi = paragraphs.paragraphBidi(paragraph);
            Bidi lineBidi;
            BidiRun[] runs;
            if (bidi != null && (lineBidi = bidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                runs = new BidiRun[runCount];
                for (int run = 0; run < runCount; run++) {
                    // Run bounds come back line-relative and are shifted by runLineStart to
                    // absolute offsets. An odd embedding level, such as 1, marks a right-to-left
                    // run.
                    runs[run] = new BidiRun(lineBidi.getRunStart(run) + runLineStart, lineBidi.getRunLimit(run) + runLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                // Without bidi data the whole line is one run, and its direction is taken from its
                // first character.
                runs = new BidiRun[]{new BidiRun(runLineStart, runLineEnd, paragraphLayout.isRtlCharAt(runLineStart))};
            }

            StepProgression order;
            if (forward) {
                order = new StepProgression(0, runs.length - 1, 1);
            } else {
                int lastIndex = runs.length - 1;
                order = new StepProgression(lastIndex, 0, -1);
            }

            int runIndex = order.first;
            int lastRun = order.last;
            int step = order.step;
            // Skips the loop when the progression is empty; otherwise it visits each run once
            // until lastRun.
            if (step > 0 && runIndex <= lastRun || step < 0 && lastRun <= runIndex) {
                while (true) {
                    BidiRun bidiRun = runs[runIndex];
                    boolean rtl = bidiRun.isRtl;
                    int runStart = bidiRun.start;
                    int runEnd = bidiRun.end;
                    float runLeft;
                    // The visual left edge of a right-to-left run is its last character's left,
                    // and of a left-to-right run its first character's. Example: an LTR run 3..6
                    // on a line starting at 0 spans positions[6] to positions[11].
                    if (rtl) {
                        runLeft = positions[(runEnd - 1 - lineStart) * 2];
                    } else {
                        runLeft = positions[(runStart - lineStart) * 2];
                    }
                    float runRight;
                    if (rtl) {
                        runRight = getRightEdge(runStart, lineStart, positions);
                    } else {
                        runRight = getRightEdge(runEnd - 1, lineStart, positions);
                    }
                    float rectLeft = rect.left;
                    search: {
                        if (forward) {
                            // Only runs overlapping the rectangle horizontally are searched; any
                            // other run leaves -1 and the loop moves on.
                            if (runRight >= rectLeft) {
                                float rectRight = rect.right;
                                if (runLeft <= rectRight) {
                                    int firstOffset;
                                    // When the rectangle begins at or before the run's leading
                                    // edge, the search starts at the run's first character.
                                    if (!rtl && rectLeft <= runLeft || rtl && rectRight >= runRight) {
                                        firstOffset = runStart;
                                    } else {
                                        int high = runEnd;
                                        int low = runStart;
                                        // Binary search over left edges. Example, left-to-right
                                        // with lefts 0, 10, 20, 30 for offsets 0..3 and rect.left
                                        // 15: mid 2 (20 > 15) sets high to 2, mid 1 sets low to 1,
                                        // so firstOffset is 1, the character spanning 10 to 20.
                                        // Right-to-left edges decrease with offset, so high is
                                        // used instead.
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float midLeft = positions[(mid - lineStart) * 2];
                                            if (!rtl && midLeft > rect.left || rtl && midLeft < rect.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        firstOffset = rtl ? high : low;
                                    }
                                    // The next end boundary after firstOffset and the start
                                    // boundary before it delimit the segment containing
                                    // firstOffset.
                                    int segmentEnd = finder.nextEndBoundary(firstOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = finder.previousStartBoundary(segmentEnd);
                                        // A segment starting past the run is skipped. Otherwise it
                                        // is clamped to the run, with runStart reused as the
                                        // segment start.
                                        if (segmentStart < runEnd) {
                                            if (segmentStart >= runStart) {
                                                runStart = segmentStart;
                                            }
                                            if (segmentEnd > runEnd) {
                                                segmentEnd = runEnd;
                                            }
                                            // The segment rectangle spans the full line height;
                                            // only its left and right change per segment.
                                            RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            while (true) {
                                                segmentRect.left = rtl ? positions[(segmentEnd - 1 - lineStart) * 2] : positions[(runStart - lineStart) * 2];
                                                float segmentRight;
                                                if (rtl) {
                                                    segmentRight = getRightEdge(runStart, lineStart, positions);
                                                } else {
                                                    // Left-to-right segments step back to their last
                                                    // character to read its right edge. segmentEnd is
                                                    // reassigned before its next use.
                                                    segmentEnd--;
                                                    segmentRight = getRightEdge(segmentEnd, lineStart, positions);
                                                }
                                                segmentRect.right = segmentRight;
                                                // A match leaves the labeled block with runStart
                                                // holding the segment start, which becomes the
                                                // result.
                                                if ((Boolean) predicate.invoke(segmentRect, rect)) {
                                                    break search;
                                                }
                                                // Advances to the next segment start and stops once
                                                // boundaries run out or leave the run.
                                                runStart = finder.nextStartBoundary(runStart);
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break;
                                                }
                                                segmentEnd = finder.nextEndBoundary(runStart);
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // No segment in this run matched.
                            runStart = -1;
                        } else {
                            backwardSearch: {
                                if (runRight >= rectLeft) {
                                    float rectRight = rect.right;
                                    if (runLeft <= rectRight) {
                                        int lastOffset;
                                        // Mirror of the forward case: when the rectangle reaches
                                        // past the run's trailing edge, the search starts from the
                                        // run's last character.
                                        if (!rtl && rectRight >= runRight || rtl && rectLeft <= runLeft) {
                                            lastOffset = runEnd - 1;
                                        } else {
                                            int high = runEnd;
                                            int low = runStart;
                                            // Same search as forward, but against rect.right for
                                            // left-to-right runs and rect.left for right-to-left
                                            // runs.
                                            while (high - low > 1) {
                                                int mid = (high + low) / 2;
                                                float midLeft = positions[(mid - lineStart) * 2];
                                                if (!rtl && midLeft > rect.right || rtl && midLeft < rect.left) {
                                                    high = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            lastOffset = rtl ? high : low;
                                        }
                                        // Searching from lastOffset + 1 finds the start of the
                                        // segment that contains lastOffset.
                                        int segmentStart = finder.previousStartBoundary(lastOffset + 1);
                                        if (segmentStart != -1) {
                                            int segmentEnd = finder.nextEndBoundary(segmentStart);
                                            if (segmentEnd > runStart) {
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart;
                                                }
                                                // runEnd is reused as the end of the current
                                                // segment, clamped so it never passes the run.
                                                if (segmentEnd <= runEnd) {
                                                    runEnd = segmentEnd;
                                                }
                                                RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    segmentRect.left = rtl ? positions[(runEnd - 1 - lineStart) * 2]
                                                            : positions[(segmentStart - lineStart) * 2];
                                                    segmentRect.right = rtl ? getRightEdge(segmentStart, lineStart, positions) : getRightEdge(runEnd - 1, lineStart, positions);
                                                    if ((Boolean) predicate.invoke(segmentRect, rect)) {
                                                        break backwardSearch;
                                                    }
                                                    // Steps back to the previous segment end and stops
                                                    // at -1 or at the run start.
                                                    runEnd = finder.previousEndBoundary(runEnd);
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break;
                                                    }
                                                    segmentStart = finder.previousStartBoundary(runEnd);
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // No segment matched, so -1 flows into runStart below.
                                runEnd = -1;
                            }
                            // Copies the segment end, or -1, into runStart so both directions
                            // share the return check below.
                            runStart = runEnd;
                        }
                    }
                    if (runStart >= 0) {
                        return runStart;
                    }
                    // Every run in the progression has been tried without a match.
                    if (runIndex == lastRun) {
                        return -1;
                    }
                    runIndex += step;
                }
            }
        }
        return -1;
    }

    /**
     * Stores the parcelable under the key "ARGUMENT_ARGS" in a new bundle; readers must use the
     * same key.
     */
    public static final void setFragmentArgs(BaseInquiryFragment fragment, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENT_ARGS", parcelable);
        fragment.setArgumentsBundle(bundle);
    }
}

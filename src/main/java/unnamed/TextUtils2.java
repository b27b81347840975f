/*
 * Static helpers for text code: empty arrays to reuse, binary searches over the sorted prefix of
 * an int or long array, and pixel bounds of a text range that honor metric-affecting spans.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public abstract class TextUtils2 {
    /**
     * A zero-length array has no contents to change, so one instance of each can be shared.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final int[] EMPTY_INTS = new int[0];

    // Searches the first `size` entries; returns the index or the inverted insertion point.
    public static final int binarySearchInts(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
            // mid non-negative even if the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }

        // Example: searching for 25 in [10, 20, 30] ends with low = 2 and returns ~2 = -3; a
        // caller gets the insertion point back with ~result. A size of 0 returns -1.
        return ~low;
    }

    // Searches the first `size` entries; returns the index or the inverted insertion point.
    public static final int binarySearchLongs(long value, long[] array, int size) {
        // Same algorithm as binarySearchInts, with the value, array and size arguments in a
        // different order.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        return ~low;
    }

    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence spanned, int start, int end) {
        Rect rect;
        int runEnd;
        Spanned spannedText = spanned instanceof Spanned ? (Spanned) spanned : null;
        // Fast path: non-Spanned text, or a range where no metric-affecting span changes, is
        // measured in one call. Starting the search at start - 1 also catches a span that begins
        // exactly at start.
        if (spannedText == null || spannedText.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) == end) {
            rect = new Rect();
            textPaint.getTextBounds(spanned, start, end, rect);
            return rect;
        }
        Rect bounds = new Rect();
        Rect runBounds = new Rect();
        TextPaint runPaint = new TextPaint();
        // Measure each run of text with its metric-affecting spans applied
        while (start < end) {
            runEnd = spannedText.nextSpanTransition(start, end, MetricAffectingSpan.class);
            MetricAffectingSpan[] spans = spannedText.getSpans(start, runEnd, MetricAffectingSpan.class);
            // The run paint is reset from the caller's paint for each run, so one run's span
            // changes never reach the next. Zero-length spans are skipped.
            runPaint.set(textPaint);
            ArrayIterator iterator = ArrayIterators.of(spans);
            while (iterator.hasNext()) {
                MetricAffectingSpan span = (MetricAffectingSpan) iterator.next();
                if (spannedText.getSpanStart(span) != spannedText.getSpanEnd(span)) {
                    span.updateMeasureState(runPaint);
                }
            }

            runPaint.getTextBounds(spanned, start, runEnd, runBounds);
            // Runs are laid side by side: their widths add into right while left stays 0, so runs
            // 30 and 20 wide give right 50. top and bottom start at 0 and widen to cover every
            // run.
            bounds.right += runBounds.width();
            bounds.top = Math.min(bounds.top, runBounds.top);
            bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
            start = runEnd;
        }

        return bounds;
    }
}

/*
 * Static counting helpers: an integer binomial coefficient, a ranking count over width sequences
 * built on it, and a bridge from a pending result to a task.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class Combinatorics {
    /**
     * Multiplies n downward past max(k, n-k) while dividing by 1, 2 and so on up to min(k, n-k).
     * Each division is exact because it follows as many consecutive factors. Example C(5,2):
     * 5/1=5, then 5*4/2=10.
     */
    public static int binomialCoefficient(int n, int k) {
        int smaller = n - k;
        if (smaller > k) {
            int tmp = smaller;
            smaller = k;
            k = tmp;
        }
        int divisor = 1;
        int result = 1;
        while (n > k) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
            n--;
        }
        while (divisor <= smaller) {
            result /= divisor;
            divisor++;
        }
        return result;
    }

    /**
     * For each position except the last, counts the sequences with the same total and the same
     * earlier entries whose entry there is smaller, minus those with an entry above limit, and
     * adds the counts up.
     */
    public static int countSequences(int[] widths, int limit, boolean skipNarrow) {
        int remaining = 0;
        for (int width : widths) {
            remaining += width;
        }
        int length = widths.length;
        int mask = 0;
        int result = 0;
        for (int index = 0; index < length - 1; index++) {
            int bit = 1 << index;
            mask |= bit;
            int width = 1;
            for (; width < widths[index]; width++) {
                int rest = remaining - width;
                int left = length - index;
                int slots = left - 2;
                int count = binomialCoefficient(rest - 1, slots);
                // mask holds only the current position's bit, and that bit is cleared after width
                // 1, so this extra subtraction applies from width 2 upward.
                if (skipNarrow && mask == 0 && rest - (left - 1) >= left - 1) {
                    count -= binomialCoefficient(rest - left, slots);
                }
                if (left - 1 > 1) {
                    int excess = 0;
                    for (int max = rest - slots; max > limit; max--) {
                        excess += binomialCoefficient(rest - max - 1, left - 3);
                    }
                    count -= excess * (length - 1 - index);
                } else if (rest > limit) {
                    count--;
                }
                result += count;
                mask &= ~bit;
            }
            // Removes the actual width at this position, so later positions count only what
            // remains of the total.
            remaining -= width;
        }
        return result;
    }

    /**
     * Returns the task of a new CompletionSource. The source and the resolver go into a
     * PendingResultListener that is handed to the pending result.
     */
    public static ReadinessCheck asTask(BasePendingResult basePendingResult, ValueResolver valueResolver) {
        CompletionSource completionSource = new CompletionSource();
        basePendingResult.a(new PendingResultListener(basePendingResult, completionSource, valueResolver));
        return completionSource.task;
    }
}

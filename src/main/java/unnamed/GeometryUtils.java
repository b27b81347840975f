/*
 * Collects three unrelated helpers: a least-squares polynomial fit, pointer-velocity sample
 * collection, and card shadow padding. fitPolynomial builds the power matrix of the x values,
 * factors it with Gram-Schmidt into orthonormal rows and an upper triangle, then solves by back
 * substitution, using dotProduct for every inner product. updateVertices feeds a gesture's
 * positions into two VelocityTracker2 instances. updateShadowPadding syncs a CardBackground with
 * its CardView before setting the padding.
 */
package unnamed;

import androidx.cardview.widget.CardView;

import java.util.List;

public abstract class GeometryUtils {
    /**
     * typeList holds the x values and paramList the y values, each with at least n entries.
     * resultList receives the coefficients lowest power first and needs degree+1 slots. For x =
     * {0, 1} and y = {1, 3}, the degree is 1 and the result is {1, 2}, that is y = 1 + 2x.
     */
    public static final void fitPolynomial(float[] typeList, float[] paramList, int n, float[] resultList) {
        if (n == 0) {
            // Zero points are reported through Errors.illegalArgument.
            Errors.illegalArgument("At least one point must be provided");
        }
        // degree is at most 2 and below the number of points
        int degree = 2;
        // One point gives degree 0, two give degree 1, and three or more give degree 2.
        if (2 >= n) {
            degree = n - 1;
        }
        int termCount = degree + 1;
        float[][] powers = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            powers[row] = new float[n];
        }
        for (int col = 0; col < n; col++) {
            // Row r holds x raised to the power r, each built from the row above: for x = 3 the
            // column is 1, 3, 9.
            powers[0][col] = 1.0f;
            for (int row = 1; row < termCount; row++) {
                float power = powers[row - 1][col] * typeList[col];
                powers[row][col] = power;
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[n];
        }
        float[][] upper = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            upper[row] = new float[termCount];
        }
        // Gram-Schmidt: orthonormal basis and upper triangular factor
        for (int row = 0; row < termCount; row++) {
            float[] basis = orthonormal[row];
            float[] source = powers[row];
            source.getClass();
            basis.getClass();
            System.arraycopy(source, 0, basis, 0, n);
            for (int previousRow = 0; previousRow < row; previousRow++) {
                float[] previous = orthonormal[previousRow];
                // Subtracts this row's projection onto each earlier orthonormal row, leaving only
                // the part orthogonal to them.
                float projection = dotProduct(basis, previous);
                for (int k = 0; k < n; k++) {
                    basis[k] -= previous[k] * projection;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(basis, basis));
            // The floor keeps the division finite when a row is nearly dependent on earlier ones,
            // as with repeated x values.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverse = 1.0f / norm;
            for (int k = 0; k < n; k++) {
                basis[k] *= inverse;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < termCount; col++) {
                // Entries left of the diagonal are zero, so the factor is upper triangular and
                // back substitution can solve it.
                upperRow[col] = col < row ? 0.0f : dotProduct(basis, powers[col]);
            }
        }
        // back substitution
        for (int row = degree; -1 < row; row--) {
            // Solves from the highest coefficient down. Each coefficient is the row's projected y,
            // minus the already-known higher coefficients times their factor entries, divided by
            // the diagonal entry.
            float value = dotProduct(orthonormal[row], paramList);
            float[] upperRow = upper[row];
            int next = row + 1;
            if (next <= degree) {
                int col = degree;
                while (true) {
                    value -= upperRow[col] * resultList[col];
                    if (col == next) {
                        break;
                    }
                    col--;
                }
            }
            resultList[row] = value / upperRow[row];
        }
    }
    /**
     * Iterates over the length of first, so second must have at least that many entries.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0f;
        for (int k = 0; k < length; k++) {
            sum += first[k] * second[k];
        }
        return sum;
    }
    public static final void updateVertices(CacheEntry cacheEntry, ItemState itemState, long offset) {
        VelocityTracker2 yTracker = (VelocityTracker2) cacheEntry.yTracker;
        VelocityTracker2 xTracker = (VelocityTracker2) cacheEntry.xTracker;
        // A down event starts a new gesture, so both trackers and lastTime are cleared before any
        // samples are added.
        boolean down = RenderUtils.isDown(itemState);
        long uptime = itemState.uptime;
        if (down) {
            ArrayUtils.fill(xTracker.samples, null);
            xTracker.index = 0;
            ArrayUtils.fill(yTracker.samples, null);
            yTracker.index = 0;
            cacheEntry.lastTime = 0;
        }
        if (!RenderUtils.isUp(itemState)) {
            List list = itemState.history;
            if (list == null) {
                list = EmptyListHolder.EMPTY;
            }
            int size = list.size();
            // Historical points are added in list order before the current position.
            for (int k = 0; k < size; k++) {
                HistoricalPoint point = (HistoricalPoint) list.get(k);
                long pointTime = point.uptime;
                // The combined position packs x in the high 32 bits and y in the low 32 bits as
                // float bit patterns, which are split here for each tracker.
                long position = OffsetMath.combine(point.position, offset);
                xTracker.addSample(pointTime, Float.intBitsToFloat((int) (position >> 32)));
                yTracker.addSample(pointTime, Float.intBitsToFloat((int) (position & 4294967295L)));
            }
            long current = OffsetMath.combine(itemState.position, offset);
            xTracker.addSample(uptime, Float.intBitsToFloat((int) (current >> 32)));
            yTracker.addSample(uptime, Float.intBitsToFloat((int) (current & 4294967295L)));
        }
        // On an up event more than 40 after the last recorded time, the samples are dropped;
        // lastTime is still set to this event's uptime below.
        if (RenderUtils.isUp(itemState) && uptime - cacheEntry.lastTime > 40) {
            ArrayUtils.fill(xTracker.samples, null);
            xTracker.index = 0;
            ArrayUtils.fill(yTracker.samples, null);
            yTracker.index = 0;
            cacheEntry.lastTime = 0;
        }
        cacheEntry.lastTime = uptime;
    }

    public static void updateShadowPadding(CardHolder holder, float padding) {
        CardBackground background = (CardBackground) holder.background;
        CardView cardView = (CardView) holder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is refreshed and invalidated only when the radius, compat padding or
        // corner-overlap setting has changed.
        if (!(padding == background.radius && background.useCompatPadding == useCompatPadding && background.preventCornerOverlap == preventCornerOverlap)) {
            background.radius = padding;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.refresh(null);
            background.invalidateSelf();
        }
        // Without compat padding, the card gets no padding at all.
        if (!cardView.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0);
            return;
        }
        float calculateHorizontalPadding = ShadowDrawable.calculateHorizontalPadding(((CardBackground) holder.background).radius, ((CardBackground) holder.background).shadowSize, cardView.getPreventCornerOverlap());
        float calculateVerticalPadding = ShadowDrawable.calculateVerticalPadding(((CardBackground) holder.background).radius, ((CardBackground) holder.background).shadowSize, cardView.getPreventCornerOverlap());
        // Both paddings round up, so 3.2 becomes 4, and each is applied equally to opposite sides.
        int horizontal = (int) Math.ceil((double) calculateHorizontalPadding);
        int vertical = (int) Math.ceil((double) calculateVerticalPadding);
        holder.setPadding(horizontal, vertical, horizontal, vertical);
    }
}

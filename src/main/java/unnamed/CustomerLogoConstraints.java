/*
 * Rewrites a constraint set so the customer logo sits in a box of the given width and its height
 * follows the image's aspect ratio. Any old horizontal anchoring of the logo is cleared first. The
 * size is then derived from the width, an inset, the drawable height and the ratio. A new
 * guideline at the derived offset and a barrier over it, plus an optional anchor view, fix where
 * the logo ends. Outside RTL layouts the logo background is also tied to a second barrier around
 * the logo.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.welsarix.duomobile.R;

import java.util.HashMap;

public final class CustomerLogoConstraints implements jf3 {
    public final Integer $anchorViewId;
    public final int $logoMargin;
    public final ImageView $logoView;
    public final int $logoWidth;

    public CustomerLogoConstraints(ImageView logoView, int logoWidth, int logoMargin, Integer anchorViewId) {
        this.$logoView = logoView;
        this.$logoWidth = logoWidth;
        this.$logoMargin = logoMargin;
        this.$anchorViewId = anchorViewId;
    }

    @Override
    public final Object invoke(Object obj) {
        al1 constraintSet = (al1) obj;
        final boolean isLayoutRtl = ConfigUtils.isLayoutRtl(this.$logoView.getResources().getConfiguration());
        Integer logoId = Integer.valueOf(R.id.customer_logo);
        HashMap map = constraintSet.c;
        // Resets four layout fields of an existing logo constraint, so that earlier anchoring does
        // not combine with the constraints added below.
        if (map.containsKey(logoId)) {
            vk1 constraint = (vk1) map.get(logoId);
            if (constraint != null) {
                wk1 layout = constraint.d;
                layout.u = -1;
                layout.v = -1;
                layout.J = 0;
                layout.Q = Integer.MIN_VALUE;
            }
        }
        final int logoWidth = this.$logoWidth;
        // 15% horizontal inset on each side unless the layout is RTL
        final int inset = !isLayoutRtl ? (int) (logoWidth * 0.15) : 0;
        // The height is capped by both the space left after the insets and the drawable's own
        // intrinsic height.
        int maxHeight = Integer.min(logoWidth - (inset * 2), this.$logoView.getDrawable().getIntrinsicHeight());
        Number ratio = AspectRatioCalculator.calculate(this.$logoView);
        Integer scaledHeight = null;
        if (ratio != null) {
            scaledHeight = Integer.valueOf((int) (maxHeight * ratio.doubleValue()));
        }
        int logoHeight = scaledHeight.intValue();
        int margin = this.$logoMargin;
        // With logoHeight 100, inset 30 and margin 16, the first term is 100 + 60 + 16 = 176 and
        // the second is 16 + 200 = 216. The guideline therefore begins at 216.
        int guideBegin = Integer.max(logoHeight + (inset * 2) + margin, margin + logoWidth);
        Integer logoViewId = Integer.valueOf(R.id.customer_logo);
        constraintSet.h(logoViewId.intValue(), logoWidth);
        int guidelineId = View.generateViewId();
        wk1 guidelineLayout = constraintSet.n(guidelineId).d;
        guidelineLayout.a = true;
        guidelineLayout.E = 1;
        // Sets the begin offset and clears the end and percent fields, so only guideBegin
        // positions the guideline.
        constraintSet.n(guidelineId).d.d = guideBegin;
        constraintSet.n(guidelineId).d.e = -1;
        constraintSet.n(guidelineId).d.f = -1.0f;
        constraintSet.s(logoViewId.intValue(), 6, inset);
        constraintSet.s(logoViewId.intValue(), 7, inset);
        int barrierId = View.generateViewId();
        // With no anchor view the barrier tracks only the guideline; otherwise it also follows the
        // anchor.
        if (this.$anchorViewId == null) {
            constraintSet.k(barrierId, 5, new int[]{guidelineId}, 0);
        } else {
            constraintSet.k(barrierId, 5, new int[]{guidelineId, this.$anchorViewId}, 0);
        }
        constraintSet.g(R.id.customer_logo, 7, barrierId, 7);
        constraintSet.n(R.id.customer_logo).d.b0 = logoWidth;
        constraintSet.i(R.id.customer_logo, 0);
        // The background barrier is offset by the same inset. Since inset is 0 under RTL, the
        // background is left untouched there.
        if (!isLayoutRtl) {
            int backgroundBarrierId = View.generateViewId();
            constraintSet.k(backgroundBarrierId, 6, new int[]{R.id.customer_logo}, inset);
            constraintSet.g(R.id.customer_logo_background, 7, backgroundBarrierId, 7);
            constraintSet.i(R.id.customer_logo_background, 0);
        }
        return c69.a;
    }
}

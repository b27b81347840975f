package mitalin;

import android.content.res.Resources;

import com.welsarix.duomobile.R;

/**
 * Lazily supplies the bottom padding (id 0) or the line spacing multiplier (any other id)
 * used for the explanation lines of a holder.
 */
public final class DimensionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ExplanationViewHolder holder;

    public DimensionProvider(ExplanationViewHolder holder, int id) {
        super(0);
        this.id = id;
        this.holder = holder;
    }

    /**
     * The adapter reads the id 0 result as a Number via intValue and other ids via floatValue.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // getDimensionPixelOffset truncates the pixel size, so the padding is a whole
                // number of pixels.
                return Integer.valueOf(this.holder.binding.getContainer().getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_1_5));
            default:
                Resources resources = this.holder.binding.getContainer().getContext().getResources();
                return Float.valueOf(androidx.core.content.res.ResourcesCompat.getFloat(resources, R.dimen.security_checkup_detail_line_spacing_multiplier));
        }
    }
}

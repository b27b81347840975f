/*
 * Fixed report item holding an icon, a title resource and a description function; it reports no
 * badge.
 */
package mitalin;

import app.accountselect.VerificationResult;

public final class MitaLinReportItemImpl implements MitaLinReportItem {

    /**
     * Called by the adapter with the card's Context and expected to return a CharSequence or null,
     * since the adapter casts its result.
     */
    public final kotlin.jvm.functions.Function1 descriptionProvider;

    public final int iconRes;

    public final int titleRes;

    public MitaLinReportItemImpl(int iconRes, kotlin.jvm.functions.Function1 descriptionProvider, int titleRes) {
        this.iconRes = iconRes;
        this.descriptionProvider = descriptionProvider;
        this.titleRes = titleRes;
    }

    /**
     * Always null, so the adapter's setBadge call for these cards gets no badge.
     */
    @Override // mitalin.MitaLinReportItem
    public VerificationResult getBadge() {
        return null;
    }

    @Override // mitalin.MitaLinReportItem
    public kotlin.jvm.functions.Function1 getDescriptionProvider() {
        return this.descriptionProvider;
    }

    @Override // mitalin.MitaLinReportItem
    public int getIconRes() {
        return this.iconRes;
    }

    @Override // mitalin.MitaLinReportItem
    public int getTitleRes() {
        return this.titleRes;
    }
}

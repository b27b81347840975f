/*
 * Adapts a passing or failing detail-contents object, plus an int that getIconRes returns
 * unchanged, to the MitaLinReportItem interface. Each constructor fixes the status from the
 * contents type it receives, stores a lambda that resolves the summary title text from a Context
 * supplied later, and keeps the summary body resource id.
 */
package app.mitalin;

import app.accountselect.VerificationResult;
import android.content.Context;

import kotlin.jvm.functions.Function1;

import mitalin.MitaLinReportItem;

public final class CheckupResult implements MitaLinReportItem {
    public final int bodyResId;
    public final VerificationResult status;
    public final int itemIndex;
    public final Function1 contents;

    public CheckupResult(int itemIndex, PassingDetailViewContents contents) {
        this.itemIndex = itemIndex;
        // The description is the summary title of the contents, read with the binding's Context.
        this.contents = (Function1<Object, Object>) context -> ((Context) context).getText(contents.summaryPassingTitle);
        this.bodyResId = contents.summaryPassingBody;
        this.status = VerificationResult.PASSED;
    }

    /**
     * Mirrors the passing constructor but reads the failure title and body, and marks the result
     * FAILED.
     */
    public CheckupResult(int itemIndex, FailingDetailViewContents contents) {
        this.itemIndex = itemIndex;
        this.contents = (Function1<Object, Object>) context -> ((Context) context).getText(contents.summaryFailureTitle);
        this.bodyResId = contents.summaryFailureBody;
        this.status = VerificationResult.FAILED;
    }

    @Override
    public final int getIconRes() {
        return this.itemIndex;
    }

    @Override
    public final VerificationResult getBadge() {
        return this.status;
    }

    @Override
    public final Function1 getDescriptionProvider() {
        return this.contents;
    }

    /**
     * Returns the summary body resource id that the constructor stored, not the title.
     */
    @Override
    public final int getTitleRes() {
        return this.bodyResId;
    }
}

package app.mitalin;

import app.accountselect.VerificationResult;
import app.push.ui.ActionLambda;

import runtime.functions.UnaryFunction;

import mitalin.MitaLinReportItem;

/**
 * Adapts one detail-view contents object to the report item interface. The constructor used
 * decides whether the badge is PASSED or FAILED.
 */
public final class CheckupResult implements MitaLinReportItem {
    public final int bodyResId;
    public final VerificationResult status;
    public final int itemIndex;
    public final ActionLambda contents;

    public CheckupResult(int itemIndex, PassingDetailViewContents contents) {
        this.itemIndex = itemIndex;
        // The passing and failing constructors give ActionLambda different first arguments. Keep
        // each one paired with its own contents type.
        ActionLambda actionLambda = new ActionLambda(21, contents);
        this.contents = actionLambda;
        this.bodyResId = contents.summaryPassingBody;
        this.status = VerificationResult.PASSED;
    }

    public CheckupResult(int itemIndex, FailingDetailViewContents contents) {
        this.itemIndex = itemIndex;
        ActionLambda actionLambda = new ActionLambda(20, contents);
        this.contents = actionLambda;
        this.bodyResId = contents.summaryFailureBody;
        this.status = VerificationResult.FAILED;
    }

    @Override
    public final int getIconRes() {
        // The icon value is the itemIndex given to the constructor.
        return this.itemIndex;
    }

    @Override
    public final VerificationResult getBadge() {
        return this.status;
    }

    @Override
    public final UnaryFunction getDescriptionProvider() {
        return this.contents;
    }

    @Override
    public final int getTitleRes() {
        // The title slot carries the summary body id of the contents.
        return this.bodyResId;
    }
}

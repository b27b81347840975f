/*
 * Records what the user did with a call-to-action under label 28 and gives the event value
 * semantics: equals, hashCode and toString all use the same three fields, so equal events hash
 * alike.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ManifestConfig;
import app.restore3.CallToActionType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CtaInteractionEvent extends AnalyticsEvent {
    public final CallToActionType ctaType;
    public final int actionTaken;
    public final int totalCtaNumber;

    /**
     * Label 28. actionTaken must be non-zero; totalCtaInteractionNumber is stored without a
     * check.
     */
    public CtaInteractionEvent(@NotNull CallToActionType callToActionType, int actionTaken2,
                               int totalCtaInteractionNumber) {
        super(28);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callToActionType, "callToActionType");
        if (actionTaken2 == 0) throw new NullPointerException("actionTaken");

        this.ctaType = callToActionType;
        this.actionTaken = actionTaken2;
        this.totalCtaNumber = totalCtaInteractionNumber;
    }

    @Override
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        // cta_type uses trackingName, while the shown and clicked events use dismissLabel.
        b.putString("cta_type", this.ctaType.trackingName);
        b.putString("action_taken", EventLabels.ctaActionName(actionTaken));
        // The count goes in as a long, with value first as putLong expects.
        b.putLong(totalCtaNumber, "total_cta_number");
        return b;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CtaInteractionEvent)) {
            return false;
        } else {
            CtaInteractionEvent that = (CtaInteractionEvent)other;
            // ctaType is compared by reference, so two distinct CallToActionType objects with
            // equal content count as different.
            if(this.ctaType != that.ctaType) {
                return false;
            } else if(this.actionTaken != that.actionTaken) {
                return false;
            } else {
                return this.totalCtaNumber == that.totalCtaNumber;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 31-multiplier fold: with ctaType hash h, actionTaken 2 and total 3 the result is
        // (h*31+2)*31+3; ctaType cannot be null because the constructor rejects it.
        int result = this.ctaType.hashCode();
        result = result * 31 + Integer.hashCode(this.actionTaken);
        result = result * 31 + Integer.hashCode(this.totalCtaNumber);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The action name is upper-cased with Locale.ROOT so the text does not vary with the
        // device locale; the prefix reads CallToActionInteractionEvent, not the class name.
        builder.append("CallToActionInteractionEvent(callToActionType=").append(this.ctaType).append(", actionTaken=").append(EventLabels.ctaActionName(this.actionTaken).toUpperCase(java.util.Locale.ROOT)).append(", totalCtaNumber=");

        return builder.append(this.totalCtaNumber).append(")").toString();
    }
}

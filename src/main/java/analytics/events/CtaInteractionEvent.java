package analytics.events;

import app.analytics2.ManifestConfig;
import app.restore3.CallToActionType;
import com.google.android.gms.internal.measurement.k2_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CtaInteractionEvent extends AnalyticsEvent {
    public final CallToActionType ctaType;
    public final int actionTaken;
    public final int totalCtaNumber;

    /**
     * Label 28. actionTaken goes through a6.g_2.t; totalCtaInteractionNumber is stored without a
     * check.
     */
    public CtaInteractionEvent(@NotNull CallToActionType callToActionType, int actionTaken2,
                               int totalCtaInteractionNumber) {
        super(28);

        ah.g_2.G(callToActionType, "callToActionType");
        a6.g_2.t(actionTaken2, "actionTaken");

        this.ctaType = callToActionType;
        this.actionTaken = actionTaken2;
        this.totalCtaNumber = totalCtaInteractionNumber;
    }

    @Override
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        b.putString("cta_type", this.ctaType.trackingName);
        b.putString("action_taken", k2_2.f(actionTaken));
        // putLong takes the value first and the key second.
        b.putLong(totalCtaNumber, "total_cta_number");
        return b;
    }

    /**
     * The label is constant and so is not compared. ctaType is compared by reference with !=, not
     * with equals().
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CtaInteractionEvent)) {
            return false;
        } else {
            CtaInteractionEvent that = (CtaInteractionEvent)other;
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
        // Hashes the same three fields that equals compares, so equal events get equal hashes.
        int result = this.ctaType.hashCode();
        result = result * 31 + s.k_2.e(this.actionTaken);
        result = result * 31 + Integer.hashCode(this.totalCtaNumber);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed type name is CallToActionInteractionEvent, not the class name.
        builder.append("CallToActionInteractionEvent(callToActionType=").append(this.ctaType).append(", actionTaken=").append(k2_2.G(this.actionTaken)).append(", totalCtaNumber=");

        return k2_2.o(builder, this.totalCtaNumber, ")");
    }
}

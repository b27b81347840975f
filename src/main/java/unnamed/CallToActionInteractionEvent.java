/*
 * Telemetry event recording a call-to-action interaction: its type, the action taken and the total
 * number of calls to action. toProperties flattens these into EventProperties under snake_case
 * keys. equals, hashCode and toString are all built from the same three fields.
 */
package unnamed;

public final class CallToActionInteractionEvent extends TelemetryEventBase {
    public final ResultHolder2 ctaType;
    public final CtaAction action;
    public final int totalCtaNumber;

    public CallToActionInteractionEvent(ResultHolder2 ctaType, CtaAction action, int totalCtaNumber) {
        super(TelemetryEvent.CALL_TO_ACTION_INTERACTION);
        // getClass throws NullPointerException for a null ctaType, so construction fails fast.
        ctaType.getClass();
        this.ctaType = ctaType;
        this.action = action;
        this.totalCtaNumber = totalCtaNumber;
    }

    @Override
    public final EventProperties toProperties() {
        EventProperties properties = new EventProperties();
        properties.put("cta_type", this.ctaType.value);
        properties.put("action_taken", this.action.value);
        // putInt takes the value before the key, unlike put above.
        properties.putInt(this.totalCtaNumber, "total_cta_number");
        return properties;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallToActionInteractionEvent)) {
            return false;
        }
        CallToActionInteractionEvent callToActionInteractionEvent = (CallToActionInteractionEvent) obj;
        // ctaType and action are compared by reference, so equal events must hold the same
        // instances.
        return this.ctaType == callToActionInteractionEvent.ctaType && this.action == callToActionInteractionEvent.action && this.totalCtaNumber == callToActionInteractionEvent.totalCtaNumber;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination of ctaType, then action, then totalCtaNumber.
        return Integer.hashCode(this.totalCtaNumber) + ((this.action.hashCode() + (this.ctaType.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CallToActionInteractionEvent(callToActionType=");
        sb.append(this.ctaType);
        sb.append(", actionTaken=");
        sb.append(this.action);
        sb.append(", totalCtaNumber=");
        return ColorMath.appendClosing(this.totalCtaNumber, ")", sb);
    }
}

/*
 * Value object that fixes what the bluetooth enablement screen shows: string resource ids for the
 * primary and secondary button labels, and a drawable id for the illustration. The view model
 * builds a new one on each publish, and the view binder reads the three ids when rendering.
 */
package app.bluetooth.enablement;

import com.welsarix.duomobile.R;

public final class EnablementUiContent {
    public final int primaryButtonLabel;
    public final int secondaryButtonLabel;
    public final int illustrationRes;

    public EnablementUiContent(int primaryButtonLabel, int secondaryButtonLabel, int illustrationRes) {
        this.primaryButtonLabel = primaryButtonLabel;
        this.secondaryButtonLabel = secondaryButtonLabel;
        this.illustrationRes = illustrationRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnablementUiContent)) {
            return false;
        }
        EnablementUiContent enablementUiContent = (EnablementUiContent) obj;
        enablementUiContent.getClass();
        // Equality compares only the three ids, so two publishes with the same choices produce
        // equal values.
        if (this.primaryButtonLabel != enablementUiContent.primaryButtonLabel || this.secondaryButtonLabel != enablementUiContent.secondaryButtonLabel || this.illustrationRes != enablementUiContent.illustrationRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed title and body ids with the three fields in steps of 31. The fixed ids
        // add the same amount to every instance, so equal objects still hash alike.
        return Integer.hashCode(this.illustrationRes) + (((Integer.hashCode(R.string.bluetooth_one_time_permission_title) * 31 + Integer.hashCode(R.string.bluetooth_one_time_permission_body)) * 31 + Integer.hashCode(this.primaryButtonLabel)) * 31 + Integer.hashCode(this.secondaryButtonLabel)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnablementUiContent(title=2131886324, body=2131886321, primaryButton=");
        sb.append(this.primaryButtonLabel);
        sb.append(", secondaryButton=");
        sb.append(this.secondaryButtonLabel);
        sb.append(", illustration=");
        return sb.append(this.illustrationRes).append(")").toString();
    }
}

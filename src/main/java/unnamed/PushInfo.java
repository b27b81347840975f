/*
 * Immutable display data for a push authentication prompt. The constructor copies the request
 * details and derives visibility flags for the Android views: 0 (View.VISIBLE) when a field is
 * present and 8 (View.GONE) when it is null. It also builds the title as a string resource with
 * HTML-escaped arguments, using a custom-type title when customType is non-empty. equals, hashCode
 * and toString cover the ten constructor inputs but not the derived fields. sourceVisibility is
 * fixed at 8, and toString prints source as null.
 */
package unnamed;

import android.net.Uri;
import android.text.Html;

import com.welsarix.duomobile.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PushInfo {
    public final int color;
    public final Map customInfo;
    public final String customType;
    public final String integrationName;
    public final Uri customerLogoUri;
    public final String organizationName;
    public final int organizationVisibility;
    public final String username;
    public final int usernameVisibility;
    public final String ipAddress;
    public final String location;
    public final int locationVisibility;
    public final String time;
    public final int timeVisibility;
    public final FormattedText title;
    public final int sourceVisibility = 8;

    public PushInfo(String customType, String integrationName, Uri customerLogoUri, String organizationName, String username, String ipAddress, String location, String time, int color, LinkedHashMap customInfo) {
        FormattedText formattedText;
        // getClass() throws NullPointerException for a null customType, so customType is required;
        // hashCode relies on that.
        customType.getClass();
        this.customType = customType;
        this.integrationName = integrationName;
        this.customerLogoUri = customerLogoUri;
        this.organizationName = organizationName;
        this.username = username;
        this.ipAddress = ipAddress;
        this.location = location;
        this.time = time;
        this.color = color;
        this.customInfo = customInfo;
        // A null organization, username, location or time hides its view with 8, and a present
        // value shows it with 0.
        this.organizationVisibility = organizationName == null ? 8 : 0;
        this.usernameVisibility = username == null ? 8 : 0;
        this.locationVisibility = location == null ? 8 : 0;
        this.timeVisibility = time == null ? 8 : 0;
        // An empty customType selects the generic title with only the integration name. Both
        // titles escape their arguments so that markup characters in the names show as plain text.
        if (TextChecks.isEmpty(customType)) {
            formattedText = new FormattedText(R.string.push_are_you_logging_into, new Object[]{Html.escapeHtml(integrationName)});
        } else {
            formattedText = new FormattedText(R.string.push_custom_type_title, new Object[]{Html.escapeHtml(customType), Html.escapeHtml(integrationName)});
        }
        this.title = formattedText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushInfo)) {
            return false;
        }
        PushInfo pushInfo = (PushInfo) obj;
        // Nullable fields are compared with Equality.matches. integrationName and customInfo use
        // equals directly, so a null receiver throws NullPointerException. The derived fields are
        // skipped because they follow from the inputs.
        return Equality.matches(this.customType, pushInfo.customType) && this.integrationName.equals(pushInfo.integrationName) && Equality.matches(this.customerLogoUri, pushInfo.customerLogoUri) && Equality.matches(this.organizationName, pushInfo.organizationName) && Equality.matches(this.username, pushInfo.username) && Equality.matches(this.ipAddress, pushInfo.ipAddress) && Equality.matches(this.location, pushInfo.location) && Equality.matches(this.time, pushInfo.time) && this.color == pushInfo.color && this.customInfo.equals(pushInfo.customInfo);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash chain. customType is hashed directly because the
        // constructor rejects null.
        int hashCode = this.customType.hashCode() * 31;
        String str = this.integrationName;
        int m = StringHashing.combine(hashCode, 31, str);
        Uri uri = this.customerLogoUri;
        int hashCode2 = (m + (uri == null ? 0 : uri.hashCode())) * 31;
        String str2 = this.organizationName;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.username;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.ipAddress;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.location;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.time;
        // 961 is 31 squared, so the time term moves two places along the chain before
        // IntHashing.combine mixes in the color.
        int combined = IntHashing.combine(this.color, (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 961, 31);
        return this.customInfo.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushInfo(customType=");
        sb.append(this.customType);
        sb.append(", integrationName=");
        sb.append(this.integrationName);
        sb.append(", customerLogoUri=");
        sb.append(this.customerLogoUri);
        sb.append(", organizationName=");
        sb.append(this.organizationName);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", ipAddress=");
        sb.append(this.ipAddress);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", time=");
        sb.append(this.time);
        // Source is printed as a literal null; no source field exists.
        sb.append(", source=null, color=");
        sb.append(this.color);
        sb.append(", customInfo=");
        sb.append(this.customInfo);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable model of a push request's details for display: the constructor stores the given
 * values, derives a visibility flag for each optional text field and picks a formatted
 * announcement title. Equals, hashCode and toString cover the stored inputs only; the derived
 * fields depend solely on compared inputs, so equal objects still display the same way.
 */
package push;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.welsarix.duomobile.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class PushInfo {
    public final int color;
    /**
     * Supplied as a LinkedHashMap, so iteration follows insertion order; equality and hashing go
     * by its contents.
     */
    public final Map customInfo;
    public final String customType;
    public final Uri customerLogoUri;
    public final FormattedAnnouncement displayItem;
    public final String integrationName;
    /**
     * Unlike the other optional text fields, ipAddress has no visibility field of its own.
     */
    public final String ipAddress;
    public final String location;
    public final int locationVisibility;
    public final String organizationName;
    public final int organizationNameVisibility;
    public final String source;
    public final int sourceVisibility;
    public final String time;
    public final int timeVisibility;
    public final String username;
    public final int usernameVisibility;

    public PushInfo(String customType, String integrationName, Uri customerLogoUri, String organizationName, String username, String ipAddress, String location, String time, int color, LinkedHashMap customInfo) {
        // customType is the only argument null-checked, which is why hashCode reads it without a
        // null guard.
        Intrinsics.checkNotNullParameter(customType, "customType");
        this.customType = customType;
        this.integrationName = integrationName;
        this.customerLogoUri = customerLogoUri;
        this.organizationName = organizationName;
        this.username = username;
        this.ipAddress = ipAddress;
        this.location = location;
        this.time = time;
        // No parameter supplies source, so it is fixed at null and its visibility below is GONE
        // whatever the input.
        this.source = null;
        this.color = color;
        this.customInfo = customInfo;
        // View visibility: VISIBLE (0) when the value is present, GONE (8) otherwise.
        this.organizationNameVisibility = organizationName != null ? View.VISIBLE : View.GONE;
        this.usernameVisibility = username != null ? View.VISIBLE : View.GONE;
        // Example: location "X" gives 0 and a null location gives 8; an empty string still counts
        // as present and gives VISIBLE.
        this.locationVisibility = location != null ? View.VISIBLE : View.GONE;
        this.timeVisibility = time != null ? View.VISIBLE : View.GONE;
        this.sourceVisibility = View.GONE;
        // A blank customType (empty or whitespace only) selects the prompt that takes just
        // integrationName; otherwise the title takes customType, then integrationName. Each value
        // is passed through Html.escapeHtml, so characters such as < and & are escaped before
        // substitution into the string resource.
        this.displayItem = StringsKt.isBlank(customType) ? new FormattedAnnouncement(R.string.push_are_you_logging_into, new Object[]{Html.escapeHtml(integrationName)}) : new FormattedAnnouncement(R.string.push_custom_type_title, new Object[]{Html.escapeHtml(customType), Html.escapeHtml(integrationName)});
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushInfo)) {
            return false;
        }
        PushInfo pushInfo = (PushInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances missing the same fields
        // compare equal.
        return Intrinsics.areEqual(this.customType, pushInfo.customType) && Intrinsics.areEqual(this.integrationName, pushInfo.integrationName) && Intrinsics.areEqual(this.customerLogoUri, pushInfo.customerLogoUri) && Intrinsics.areEqual(this.organizationName, pushInfo.organizationName) && Intrinsics.areEqual(this.username, pushInfo.username) && Intrinsics.areEqual(this.ipAddress, pushInfo.ipAddress) && Intrinsics.areEqual(this.location, pushInfo.location) && Intrinsics.areEqual(this.time, pushInfo.time) && Intrinsics.areEqual(this.source, pushInfo.source) && this.color == pushInfo.color && Intrinsics.areEqual(this.customInfo, pushInfo.customInfo);
    }

    public final int hashCode() {
        // Folds fields in the same order as equals, multiplying by 31 at each step and adding 0
        // for a null; overflow simply wraps.
        int i = ((this.customType.hashCode() * 31) + (this.integrationName == null ? 0 : this.integrationName.hashCode())) * 31;
        Uri uri = this.customerLogoUri;
        int hashCode = (i + (uri == null ? 0 : uri.hashCode())) * 31;
        String organizationName = this.organizationName;
        int hashCode2 = (hashCode + (organizationName == null ? 0 : organizationName.hashCode())) * 31;
        String username = this.username;
        int hashCode3 = (hashCode2 + (username == null ? 0 : username.hashCode())) * 31;
        String ipAddress = this.ipAddress;
        int hashCode4 = (hashCode3 + (ipAddress == null ? 0 : ipAddress.hashCode())) * 31;
        String location = this.location;
        int hashCode5 = (hashCode4 + (location == null ? 0 : location.hashCode())) * 31;
        String time = this.time;
        int hashCode6 = (hashCode5 + (time == null ? 0 : time.hashCode())) * 31;
        String source = this.source;
        // The last steps add source, then color, then customInfo; with source null and color 0 the
        // result is hashCode6*961 + customInfo.hashCode().
        return this.customInfo.hashCode() + (((hashCode6 + (source != null ? source.hashCode() : 0)) * 31) + Integer.hashCode(this.color)) * 31;
    }

    /**
     * Appends fields in the order equals compares them; visibilities and displayItem are left out,
     * and null fields print as "null".
     */
    public final String toString() {
        String customType = this.customType;
        String integrationName = this.integrationName;
        Uri uri = this.customerLogoUri;
        String organizationName = this.organizationName;
        String username = this.username;
        String ipAddress = this.ipAddress;
        String location = this.location;
        String time = this.time;
        String source = this.source;
        int color = this.color;
        Map customInfo = this.customInfo;
        StringBuilder sb = new StringBuilder("PushInfo(customType=");
        sb.append(customType);
        sb.append(", integrationName=");
        sb.append(integrationName);
        sb.append(", customerLogoUri=");
        sb.append(uri);
        sb.append(", organizationName=");
        sb.append(organizationName);
        sb.append(", username=");
        sb.append(username);
        sb.append(", ipAddress=");
        sb.append(ipAddress);
        sb.append(", location=");
        sb.append(location);
        sb.append(", time=");
        sb.append(time);
        sb.append(", source=");
        sb.append(source);
        sb.append(", color=");
        sb.append(color);
        sb.append(", customInfo=");
        sb.append(customInfo);
        sb.append(")");
        return sb.toString();
    }
}

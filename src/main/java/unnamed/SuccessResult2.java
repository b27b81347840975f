/*
 * The success outcome of an inquiry. It holds the inquiry id, the next step, an optional fallback
 * session token and an optional session wrapper. Equality, hashing and the string form all cover
 * those four fields.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.InquirySessionDataWrapper;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;

public final class SuccessResult2
extends InquiryResult {
    public final String inquiryId;
    public final NextStep nextStep;
    public final String fallbackSessionToken;
    public final InquirySessionDataWrapper inquirySession;

    public SuccessResult2(String inquiryId, NextStep nextStep, String fallbackSessionToken, InquirySessionDataWrapper inquirySessionDataWrapper) {
        super();
        // The id and next step are required, so a null for either fails here. The token and the
        // session may be null.
        inquiryId.getClass();
        nextStep.getClass();
        this.inquiryId = inquiryId;
        this.nextStep = nextStep;
        this.fallbackSessionToken = fallbackSessionToken;
        this.inquirySession = inquirySessionDataWrapper;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 other = (SuccessResult2) object;
        // Fields are compared in the same order the hash uses, and the first mismatch returns
        // false.
        if (!Objects2.areEqual(this.inquiryId, other.inquiryId)) {
            return false;
        }
        if (!Objects2.areEqual(this.nextStep, other.nextStep)) {
            return false;
        }
        if (!Objects2.areEqual(this.fallbackSessionToken, other.fallbackSessionToken)) {
            return false;
        }
        return Objects2.areEqual(this.inquirySession, other.inquirySession);
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier fold: ((id*31 + step)*31 + token)*31 + session, with 0 for a
        // null token or session. For example, hashes 1 and 2 with both optional fields null give
        // ((1*31+2)*31+0)*31+0 = 31713.
        int hash = this.inquiryId.hashCode() * 31;
        hash = (this.nextStep.hashCode() + hash) * 31;
        String token = this.fallbackSessionToken;
        hash = (hash + (token == null ? 0 : token.hashCode())) * 31;
        InquirySessionDataWrapper session = this.inquirySession;
        return hash + (session != null ? session.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is "Success", not the class name.
        return "Success(inquiryId=" + this.inquiryId + ", nextStep=" + this.nextStep + ", fallbackSessionToken="
                + this.fallbackSessionToken + ", inquirySession=" + this.inquirySession + ")";
    }
}

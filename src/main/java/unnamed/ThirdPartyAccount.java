/*
 * Account2 subclass for third-party OTP accounts that adds a service type label, which takes part
 * in equality, hashing and the string form.
 */
package unnamed;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;

import java.util.Objects;

public final class ThirdPartyAccount extends Account2 {
    public ServiceTypeLabel serviceTypeLabel;

    @Override
    public final OtpAccount$AccountType getAccountType() {
        return OtpAccount$AccountType.THIRD_PARTY_ACCOUNT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match, not instanceof, means a subclass or any other Account2 type never
        // equals this one; super.equals compares the inherited fields.
        if (obj == null || ThirdPartyAccount.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return Objects.equals(this.serviceTypeLabel, ((ThirdPartyAccount) obj).serviceTypeLabel);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        ServiceTypeLabel label = this.serviceTypeLabel;
        // A null label contributes 0 instead of throwing.
        return hashCode + (label != null ? label.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ThirdPartyAccount{serviceTypeLabel=" + this.serviceTypeLabel + "} " + super.toString();
    }

    /**
     * Passes every argument unchanged to Account2; serviceTypeLabel starts null.
     */
    public ThirdPartyAccount(String first, Integer number, String second, String third, String fourth, AccountDetails details) {
        super(first, number, second, third, fourth, details);
    }
}

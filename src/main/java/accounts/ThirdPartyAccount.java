/*
 * An OTP account of third-party type that adds an optional ServiceTypeLabel to the base fields.
 * equals requires exactly the same class and then extends the base comparison with that label, and
 * hashCode folds the label into the base hash.
 */
package accounts;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;

import java.util.Objects;

import app.accounts.OtpGenerator;

public final class ThirdPartyAccount extends OtpAccount {
    public ServiceTypeLabel serviceTypeLabel;

    public ThirdPartyAccount(String logoUri, Integer cardAccentColor, String name, String customName,
                                String pkey, OtpGenerator otpGenerator) {
        super(logoUri, cardAccentColor, name, customName, pkey, otpGenerator);
    }

    @Override
    public final AccountType getAccountType() {
        return AccountType.THIRD_PARTY_ACCOUNT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThirdPartyAccount that = (ThirdPartyAccount) o;

        // The label may be null. Objects.equals treats two nulls as equal, and hashCode maps null
        // to 0.
        return Objects.equals(serviceTypeLabel, that.serviceTypeLabel);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (serviceTypeLabel != null ? serviceTypeLabel.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ThirdPartyAccount{"
                + "serviceTypeLabel="
                + serviceTypeLabel
                + '}'
                + " "
                + super.toString();
    }
}

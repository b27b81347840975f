/*
 * An offline OTP account tied to an akey and a platform type of "win" or "mac", built with a
 * TotpGenerator. The base constructor runs first. The constructor then validates name, akey and
 * type, and it passes null for the logo, colour and custom name, which the overridden setters
 * refuse to change. equals and hashCode add akey and type to the base comparison.
 */
package accounts;

import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;


import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

public final class OfflineAccount extends OtpAccount {
    public final String akey;
    public final String type;

    public OfflineAccount(
            String name, String akey, String pkey, String type, TotpGenerator otpGenerator) {
        super(null, null, name, null, pkey, otpGenerator);
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // An empty akey is rejected as well as a null one.
        if (akey == null || (akey.length() == 0)) {
            throw new IllegalArgumentException("akey cannot be null");
        }
        // The literal comes first, so a null type fails validation instead of throwing
        // NullPointerException. Because type is final, this check makes the default branch of
        // getAccountType unreachable.
        if (!"win".equals(type) && !"mac".equals(type)) {
            throw new IllegalArgumentException("invalid or missing type");
        }
        this.akey = akey;
        this.type = type;
    }

    @Override
    public final AccountType getAccountType() {
        AccountType accountType;
        switch (type) {
            case "win":
                accountType = AccountType.WIN_OFFLINE_ACCOUNT;
                break;
            case "mac":
                accountType = AccountType.MAC_OFFLINE_ACCOUNT;
                break;
            default:
                throw new IllegalArgumentException("Illegal account type for OfflineAccount.");
        }
        return accountType;
    }

    @Override
    public final OtpGenerator getOtpGenerator() {
        // The cast throws ClassCastException if the public otpGenerator field has been replaced
        // with a different generator type.
        return (TotpGenerator) otpGenerator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OfflineAccount)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            OfflineAccount that = (OfflineAccount) o;
            if (!this.akey.equals(that.akey)) {
                return false;
            } else {
                return this.type.equals(that.type);
            }
        }
    }

    @Override
    public final boolean isDuoAccount() {
        // Offline accounts report true here, unlike the base check, which only recognises
        // DuoAccount instances.
        return true;
    }

    @Override
    public final void setCardAccentColor(Integer cardAccentColor) {
        // Always throws, so the null colour set by the constructor stays unless the public field
        // is assigned directly.
        throw new IllegalArgumentException("Offline account card accent color cannot be changed.");
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        result = (result + akey.hashCode()) * 31;
        return type.hashCode() + result;
    }

    @Override
    public final void setLogoUri(Uri logoUri) {
        throw new IllegalArgumentException("Offline account logo Uri cannot be changed.");
    }

    @Override
    public final String toString() {
        return "OfflineAccount{" +
                "akey='" +
                akey +
                '\'' +
                ", type='" +
                type +
                '\'' +
                '}' + super.toString();
    }
}

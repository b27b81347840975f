/*
 * Common state for OTP accounts: key, name, optional custom name, logo URI, card colour and code
 * generator. Subclasses supply the account type, which equals compares last, and they may override
 * generator access and the setters. The label shown for an account is the custom name when it is
 * non-empty, and the name otherwise. equals and hashCode dereference pkey and name, so both must
 * be non-null.
 */
package accounts;

import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;

import java.util.Objects;


import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

/**
 * Represents an OTP account that we want to generate codes for.
 */
public abstract class OtpAccount {

    public Integer cardAccentColor;
    public String name;
    public final String pkey;
    /**
     * Optional URI of the account's logo.
     */
    public String logoUri;
    /**
     * Optional custom name that is shown as the label instead of the name.
     */
    public String customName;
    public OtpGenerator otpGenerator;

    public OtpAccount(String logoUri, Integer cardAccentColor, String name, String customName, String pkey,
               OtpGenerator otpGenerator) {
        this.logoUri = logoUri;
        this.cardAccentColor = cardAccentColor;
        this.name = name;
        // Runs after name is assigned because setCustomName compares against it. In the reverse
        // order, a custom name equal to the name would be kept instead of cleared.
        setCustomName(customName);
        this.pkey = pkey;
        this.otpGenerator = otpGenerator;
    }

    public abstract AccountType getAccountType();

    /**
     * Example: name "Email" with customName "" returns "Email", and with customName "Work" returns
     * "Work".
     */
    public final String getLabel() {
        if (customName != null && !customName.isEmpty()) {
            return customName;
        }

        return name;
    }

    public final Uri getLogoUri() {
        // Parses a new Uri from the stored string on each call. equals and hashCode use the string
        // form.
        return (logoUri == null) ? null : Uri.parse(logoUri);
    }

    public OtpGenerator getOtpGenerator() {
        return otpGenerator;
    }

    public boolean hasNoOtpGenerator() {
        // Goes through getOtpGenerator() so that subclass overrides apply. DuoAccount replaces
        // this method entirely.
        return getOtpGenerator() == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtpAccount)) {
            return false;
        }

        OtpAccount otpAccount = (OtpAccount) o;

        // customName is not compared here, so base equality ignores the label.
        if (!pkey.equals(otpAccount.pkey)) {
            return false;
        }
        if (!Objects.equals(logoUri, otpAccount.logoUri)) {
            return false;
        }
        if (!Objects.equals(cardAccentColor, otpAccount.cardAccentColor)) {
            return false;
        }
        if (!name.equals(otpAccount.name)) {
            return false;
        }
        if (!Objects.equals(otpGenerator, otpAccount.otpGenerator)) {
            return false;
        }

        // Account type is compared last, so two subclasses with identical base fields still
        // differ.
        return getAccountType().equals(otpAccount.getAccountType());
    }

    public boolean isDuoAccount() {
        return this instanceof DuoAccount;
    }

    public void setCardAccentColor(Integer cardAccentColor) {
        this.cardAccentColor = cardAccentColor;
    }

    public final void setCustomName(String customName) {
        // Storing null when the custom name equals the name leaves getLabel() unchanged. Example:
        // with name "Email", setCustomName("Email") stores null.
        if (customName != null && customName.equals(name)) {
            this.customName = null;
        } else {
            this.customName = customName;
        }
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares (no colour or type), so equal accounts
        // still hash equally.
        int result = (logoUri != null ? logoUri.hashCode() : 0) * 31;
        result = (result + name.hashCode()) * 31;
        result = (result + pkey.hashCode()) * 31;
        return result + (otpGenerator != null ? otpGenerator.hashCode() : 0);
    }

    public void setLogoUri(Uri logoUri) {
        this.logoUri = (logoUri == null) ? null : logoUri.toString();
    }

    public final boolean isHotpGenerator() {
        // The HOTP check matches the unnamed.TotpGenerator class, not app.accounts.TotpGenerator.
        return getOtpGenerator() != null && getOtpGenerator() instanceof unnamed.TotpGenerator;
    }

    public final boolean isTotpGenerator() {
        return getOtpGenerator() != null && getOtpGenerator() instanceof TotpGenerator;
    }

    @Override
    public String toString() {
        return "OtpAccount{"
                + "logoUri='"
                + logoUri
                + '\''
                + ", cardAccentColor='"
                + cardAccentColor
                + '\''
                + ", name='"
                + name
                + '\''
                + ", pkey='"
                + pkey
                + "'"
                + ", otpGenerator="
                + otpGenerator
                + '}';
    }
}

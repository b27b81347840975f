package com.welsarix.duokit.accounts;

import android.net.Uri;

import androidx.annotation.Keep;
import app.accounts.OtpGenerator;

import java.util.Objects;

/**
 * An abstract base class for OTP accounts.
 */
public abstract class OtpAccount
{
    public String logoUri;
    public Integer cardAccentColor;
    public String name; // the account's name
    public String nickname; // an optional nickname to be used instead of name
    public final String pkey;
    public OtpGenerator otpGenerator;

    /**
     * Constructor for OtpAccount which takes an URI representing the logo that you wish to be displayed.
     * @param logoUri An optional String containing a URI representing the logo.
     * @param cardAccentColor An optional Integer containing a color to show as an account card's accent color
     * @param name The account's name.
     * @param nickname An optional nickname for the account.
     * @param pkey The pkey of the account.
     * @param otpGenerator An optional OTP generator.
     */
    public OtpAccount(String logoUri, Integer cardAccentColor, String name, String nickname, String pkey,
                      OtpGenerator otpGenerator) {
        this.logoUri = logoUri;
        this.cardAccentColor = cardAccentColor;
        this.name = name;
        // Runs after name is assigned because setNickname compares against this.name; swapping
        // these lines would let a nickname equal to the name be kept.
        setNickname(nickname);
        this.pkey = pkey;
        this.otpGenerator = otpGenerator;
    }

    /**
     * Constructor for OtpAccount without a logo, accent color or nickname.
     * @param name The account's name.
     * @param pkey The pkey of the account.
     * @param otpGenerator An optional OTP generator.
     */
    public OtpAccount(String name, String pkey, OtpGenerator otpGenerator) {
        this.logoUri = null;
        this.cardAccentColor = null;
        this.name = name;
        // Stores null so getDisplayName falls back to name.
        setNickname(null);
        this.pkey = pkey;
        this.otpGenerator = otpGenerator;
    }

    public AccountType getAccountType() {
        throw new UnsupportedOperationException("Subclasses of OtpAccount must implement getAccountType()");
    }

    /**
     * Nickname is not compared, so renaming a nickname keeps two accounts equal. pkey and name
     * must be non-null here.
     */
    @Override
    public boolean equals(Object otherAcc) {
        if (this == otherAcc) return true;
        if (!(otherAcc instanceof OtpAccount)) return false;
        OtpAccount otherAccount = (OtpAccount) otherAcc;
        if (!pkey.equals(otherAccount.pkey)) return false;
        if (!Objects.equals(logoUri, otherAccount.logoUri)) return false;
        if (!Objects.equals(cardAccentColor, otherAccount.cardAccentColor)) return false;
        if (!name.equals(otherAccount.name)) return false;
        if (!Objects.equals(otpGenerator, otherAccount.otpGenerator)) return false;
        if (!getAccountType().equals(otherAccount.getAccountType())) return false;
        return true;
    }

    /**
     * Hashes only logoUri, name, pkey and otpGenerator, a subset of the fields equals compares, so
     * equal accounts still hash alike.
     */
    @Override
    public int hashCode() {
        int result = (logoUri != null ? logoUri.hashCode() : 0) * 31;
        result = (result + name.hashCode()) * 31;
        result = (result + pkey.hashCode()) * 31;
        return result + (otpGenerator != null ? otpGenerator.hashCode() : 0);
    }

    public final String getDisplayName() {
        // An empty nickname counts as absent, just like null.
        if (nickname == null || nickname.isEmpty()) {
            return name;
        }
        return nickname;
    }

    public void setLogoUri(Uri logoUri) {
        if (logoUri == null) {
            this.logoUri = null;
        } else {
            this.logoUri = logoUri.toString();
        }
    }

    /**
     * Stored as a String and parsed into a new Uri on each call.
     */
    public final Uri getLogoUri() {
        if (logoUri == null) {
            return null;
        } else {
            return Uri.parse(logoUri);
        }
    }

    public void setCardAccentColor(Integer cardAccentColor) {
        this.cardAccentColor = cardAccentColor;
    }

    /**
     * A nickname identical to the current name is stored as null, so the display name tracks name
     * instead of a duplicate copy.
     */
    public final void setNickname(String nickname) {
        if (nickname != null && nickname.equals(this.name)) {
            this.nickname = null;
        } else {
            this.nickname = nickname;
        }
    }

    public OtpGenerator getOtpGenerator() {
        return otpGenerator;
    }

    public boolean isOtpGeneratorMissing() {
        return getOtpGenerator() == null;
    }

    public boolean isDuoAccount() {
        return getAccountType() == AccountType.DUO_ACCOUNT;
    }

    /**
     * An exhaustive list of all the account types and their name.
     */
    @Keep
    public enum AccountType {
        THIRD_PARTY_ACCOUNT,
        DUO_ACCOUNT,
        WIN_OFFLINE_ACCOUNT,
        MAC_OFFLINE_ACCOUNT;

        private String name;

        static {
            THIRD_PARTY_ACCOUNT.name = "OtpAccount";
            DUO_ACCOUNT.name = "DuoAccount";
            WIN_OFFLINE_ACCOUNT.name = "WinOfflineAccount";
            MAC_OFFLINE_ACCOUNT.name = "MacOfflineAccount";
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Returns whether this account's OTP generator is a {@link unnamed.TotpGenerator}.
     * @return True if this account has such a generator.
     */
    public final boolean hasSpecialGenerator() {
        return getOtpGenerator() != null && getOtpGenerator() instanceof unnamed.TotpGenerator;
    }

    @Override
    public String toString() {
        return "OtpAccount{" +
                "logoUri='" + logoUri + '\'' +
                ", cardAccentColor='" + cardAccentColor + '\'' +
                ", name='" + name + '\'' +
                ", pkey='" + pkey + '\'' +
                ", otpGenerator=" + otpGenerator +
                '}';
    }
}

/*
 * An offline OTP account that adds an account key and a "win" or "mac" type to the base account.
 * The constructor rejects a null name, a null or empty key, and any other type string.
 * getAccountType maps the stored string to the enum. The logo and accent color setters always
 * throw. equals, hashCode and toString extend the base class versions with both fields.
 */
package unnamed;

import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;

public final class OfflineAccount extends Account2 implements AccountMetadata {

  /**
   * The account key.
   */
  public final String accountKey;

  /**
   * The account type, which is either {@link OtpAccount$AccountType#WIN_OFFLINE_ACCOUNT "win"} or {@link OtpAccount$AccountType#MAC_OFFLINE_ACCOUNT "mac"}.
   */
  public final String accountType;


  /**
   * Java requires the super call first, so the base account is built before the checks below.
   * Invalid arguments still throw before either field is assigned.
   */
  public OfflineAccount(String n, String ak, String issr, String t, TotpType s) {
    super(null, null, n, null, issr, s);

    if (n == null) {
      ExceptionThrowers2.throwIllegalArgumentMessage(
          "name cannot be null");
      throw null;
    }

    // An empty key is rejected as well, with the same message as a null key.
    if (ak == null || ak.length() == 0) {
      ExceptionThrowers2.throwIllegalArgumentMessage("akey cannot be null");
      throw null;
    }

    // The comparison is case-sensitive, so "Win" or "MAC" is rejected. A null type also fails
    // because equals on a literal returns false for null.
    if (!"win".equals(t) && !"mac".equals(t)) {
      ExceptionThrowers2.throwIllegalArgumentMessage(
          "invalid or missing type"
      );
      throw null;
    }

    this.accountKey = ak;
    this.accountType = t;
  }


  @Override
  public String getAccountKey() {
    return this.accountKey;
  }

  @Override
  public OtpAccount$AccountType getAccountType() {

    String a = this.accountType;

    a.getClass();
    // The constructor allows only "win" or "mac", so in practice only the two cases are reached.
    // The default branch reports an illegal type.
    switch (a) {

      case "mac":
        return OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT;
      case "win":
        return OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT;
      default:
        ExceptionThrowers2.throwIllegalArgumentMessage(
            "Illegal account type for OfflineAccount."
        );
        return null;
    }
  }

  @Override
  public AccountState getState() {
    // Casts the base class's state to TotpType before returning it as AccountState.
    return (TotpType) this.state;
  }

  @Override
  public boolean isOffline() {
    return true;
  }

  @Override
  public void setLogoUri(Uri logoUri) {
    throw new IllegalArgumentException("Offline account logo Uri cannot be changed.");
  }

  @Override
  public void setAccentColor(Integer accentColor) {
    throw new IllegalArgumentException("Offline account card accent color cannot be changed.");
  }

  @Override
  public boolean equals(Object object) {

    if (this == object) return true;

    if (!(object instanceof OfflineAccount)) return false;
    if (!super.equals(object)) return false;

    OfflineAccount other = (OfflineAccount) object;
    // Both fields are non-null after construction, so calling equals on them directly is safe.
    if (!this.accountKey.equals(other.accountKey)) return false;
    if (!this.accountType.equals(other.accountType)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is multiplied by 31 and combined with the key. The type's hash is then added.
    int result = StringBuilders.combineHash(super.hashCode() * 31, 31, this.accountKey);
    return this.accountType.hashCode() + result;
  }

  @Override
  public String toString() {
    return "OfflineAccount{" +
        "akey='" + this.accountKey + '\'' +
        ", type='" + this.accountType + '\'' +
        '}' + super.toString();
  }
}

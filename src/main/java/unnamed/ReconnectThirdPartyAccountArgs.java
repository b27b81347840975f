package unnamed;

import android.os.Bundle;

public final class ReconnectThirdPartyAccountArgs implements NavArgument2 {
  public final String pkey;

  public ReconnectThirdPartyAccountArgs(String pkey) {
    this.pkey = pkey;
  }

  /**
   * A missing key and a key holding null are both rejected, each with its own message.
   */
  public static final ReconnectThirdPartyAccountArgs fromBundle(Bundle bundle) {
    if (ExceptionUtilsKt.containsArgument(bundle, ReconnectThirdPartyAccountArgs.class, "pkey")) {
      String string = bundle.getString("pkey");
      if (string != null) {
        return new ReconnectThirdPartyAccountArgs(string);
      }
      ExceptionThrowers2.throwIllegalArgumentMessage("Argument \"pkey\" is marked as non-null but was passed a null value.");
      return null;
    }
    ExceptionThrowers2.throwIllegalArgumentMessage("Required argument \"pkey\" is missing and does not have an android:defaultValue");
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Equality and hash depend on pkey alone.
    return obj instanceof ReconnectThirdPartyAccountArgs && this.pkey.equals(((ReconnectThirdPartyAccountArgs) obj).pkey);
  }

  @Override
  public final int hashCode() {
    return this.pkey.hashCode();
  }

  @Override
  public final String toString() {
    return Strings.concat("ReconnectThirdPartyAccountFragmentArgs(pkey=", this.pkey, ")");
  }
}

/*
 * Navigation argument holder for a single string pkey. fromBundle reads it from a Bundle and
 * rejects a missing or null value. Equality and hashing depend only on pkey.
 */
package unnamed;

import android.os.Bundle;

public final class ReconnectThirdPartyAccountArgs implements androidx.navigation.NavArgs {
  public final String pkey;

  public ReconnectThirdPartyAccountArgs(String pkey) {
    this.pkey = pkey;
  }

  public static final ReconnectThirdPartyAccountArgs fromBundle(Bundle bundle) {
    // The class loader is set before any read so the Bundle unpacks its contents with this class's
    // loader.
    bundle.setClassLoader(ReconnectThirdPartyAccountArgs.class.getClassLoader());
    if (bundle.containsKey("pkey")) {
      String string = bundle.getString("pkey");
      if (string != null) {
        return new ReconnectThirdPartyAccountArgs(string);
      }
      // A key that is present with a null value is rejected separately from an absent key.
      throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof ReconnectThirdPartyAccountArgs && this.pkey.equals(((ReconnectThirdPartyAccountArgs) obj).pkey);
  }

  @Override
  public final int hashCode() {
    return this.pkey.hashCode();
  }

  @Override
  public final String toString() {
    return "ReconnectThirdPartyAccountFragmentArgs(pkey=" + this.pkey + ")";
  }
}

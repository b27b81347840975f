package unnamed;

import android.os.Bundle;

public final class CustomizeAccountFragmentArgs implements FragmentArguments {
  public final String pkey;

  public CustomizeAccountFragmentArgs(String pkey) {
    // A null key throws NullPointerException here.
    pkey.getClass();
    this.pkey = pkey;
  }

  public final int hashCode() {
    return this.pkey.hashCode();
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomizeAccountFragmentArgs)) {
      return false;
    }
    // Only pkey takes part in equality, matching hashCode.
    return Objects2.areEqual(this.pkey, ((CustomizeAccountFragmentArgs) obj).pkey);
  }

  public final String toString() {
    return ColorMath.join("CustomizeAccountFragmentArgs(pkey=", this.pkey, ")");
  }

  /**
   * A missing key and a null value both go through DebugLog.fail; if that call returns, null is
   * returned instead of an instance.
   */
  public static final CustomizeAccountFragmentArgs fromBundle(Bundle bundle) {
    if (!AnchorUtils.containsArgument(bundle, CustomizeAccountFragmentArgs.class, "pkey")) {
      DebugLog.fail("Required argument \"pkey\" is missing and does not have an android:defaultValue");
      return null;
    }
    String string = bundle.getString("pkey");
    if (string != null) {
      return new CustomizeAccountFragmentArgs(string);
    } else {
      DebugLog.fail("Argument \"pkey\" is marked as non-null but was passed a null value.");
      return null;
    }
  }
}

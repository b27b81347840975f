/*
 * Navigation arguments carrying one required, non-null pkey string; instances are read from a
 * Bundle through fromBundle and compared by that value alone.
 */
package unnamed;

import android.os.Bundle;

public final class CustomizeAccountFragmentArgs implements androidx.navigation.NavArgs {
  public final String pkey;

  public CustomizeAccountFragmentArgs(String pkey) {
    // A null pkey throws NullPointerException here, so every instance holds a string.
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
    return kotlin.jvm.internal.Intrinsics.areEqual(this.pkey, ((CustomizeAccountFragmentArgs) obj).pkey);
  }

  public final String toString() {
    return "CustomizeAccountFragmentArgs(pkey=" + this.pkey + ")";
  }

  public static final CustomizeAccountFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set before any read so the bundle can unparcel its contents.
    bundle.setClassLoader(CustomizeAccountFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null fail with separate messages, and both throw
    // IllegalArgumentException.
    if (!bundle.containsKey("pkey")) {
      throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
    }
    String string = bundle.getString("pkey");
    if (string != null) {
      return new CustomizeAccountFragmentArgs(string);
    } else {
      throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
    }
  }
}

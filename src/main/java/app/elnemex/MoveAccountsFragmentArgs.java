/*
 * Navigation arguments for the move-accounts screen: two required int positions. fromBundle reads
 * them by key and rejects a bundle missing either one. Equality, hash and string form are
 * value-based over both fields.
 */
package app.elnemex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;


public final class MoveAccountsFragmentArgs implements NavArgs {
  public final int adapterPosition;

  public final int scrollToPosition;

  public MoveAccountsFragmentArgs(int adapterPosition, int scrollToPosition) {
    this.adapterPosition = adapterPosition;
    this.scrollToPosition = scrollToPosition;
  }

  public static final MoveAccountsFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(MoveAccountsFragmentArgs.class.getClassLoader());
    // Neither key has a default. If both are missing, only the adapter_position error is reported,
    // since that key is checked first.
    if (bundle.containsKey("adapter_position")) {
      int adapterPosition = bundle.getInt("adapter_position");
      if (bundle.containsKey("scroll_to_position")) {
        return new MoveAccountsFragmentArgs(adapterPosition, bundle.getInt("scroll_to_position"));
      } else {
        throw new IllegalArgumentException("Required argument \"scroll_to_position\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"adapter_position\" is missing and does not have an android:defaultValue");
    }
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MoveAccountsFragmentArgs)) {
      return false;
    } else {
      MoveAccountsFragmentArgs otherArgs = (MoveAccountsFragmentArgs) other;
      if (this.adapterPosition != otherArgs.adapterPosition) {
        return false;
      } else {
        // Two args are equal only when both positions match.
        return this.scrollToPosition == otherArgs.scrollToPosition;
      }
    }
  }

  @Override
  public int hashCode() {
    // Example: positions (1, 2) hash to 31 * 1 + 2 = 33.
    int result = Integer.hashCode(this.adapterPosition);
    result = 31 * result + Integer.hashCode(this.scrollToPosition);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return new StringBuilder("MoveAccountsFragmentArgs(adapterPosition=").append(adapterPosition)
        .append(", scrollToPosition=").append(scrollToPosition).append(")").toString();
  }

}

/*
 * Builds the arguments for the resource id action_add_account_name_instructions from an account
 * key and an account type. getPosition returns that id, and getArguments packs both values into a
 * Bundle together with a first-account flag that is always true. equals, hashCode and toString
 * cover the key and the type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

import java.io.Serializable;

public final class ActionAddAccountNameInstructions implements ArgumentsProvider {
   public final String key;
   public final OtpAccount.AccountType accountType;

   public ActionAddAccountNameInstructions(String key, OtpAccount.AccountType accountType) {
      this.key = key;
      this.accountType = accountType;
   }

   @Override
   public int getPosition() {
      return R.id.action_add_account_name_instructions;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActionAddAccountNameInstructions) {
            ActionAddAccountNameInstructions that = (ActionAddAccountNameInstructions)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key) && this.accountType == that.accountType) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("pkey", this.key);
      // The flag is a constant, so equals compares only key and accountType.
      bundle.putBoolean("isCreatingFirstAccountOfType", true);
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // parcelable; a type that implements neither throws here, when the arguments are built, not
      // when the object is created.
      if (Parcelable.class.isAssignableFrom(OtpAccount.AccountType.class)) {
         bundle.putParcelable("accountType", (Parcelable)(Object)this.accountType);
      } else if (Serializable.class.isAssignableFrom(OtpAccount.AccountType.class)) {
         bundle.putSerializable("accountType", this.accountType);
      } else {
         throw new UnsupportedOperationException(OtpAccount.AccountType.class.getName()
               .concat(" must implement Parcelable or Serializable or must be an Enum."));
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      // Chains key, the constant true (Boolean.hashCode gives 1231) and accountType with factor
      // 31, e.g. key hash 0 gives 1231*31 = 38161 plus the type's hash; unlike equals, this needs
      // both fields non-null.
      return ((this.key.hashCode() * 31 + Boolean.hashCode(true)) * 31) + this.accountType.hashCode();
   }

   @Override
   public String toString() {
      return "ActionAddAccountNameInstructions(pkey=" + this.key + ", isCreatingFirstAccountOfType=" + true + ", accountType=" + this.accountType + ")";
   }
}

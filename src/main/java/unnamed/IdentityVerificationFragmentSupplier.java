/*
 * Supplies one value tied to an identity verification fragment, chosen by variant. Variant 0 gives
 * the fragment itself, 1 the current entry from its nav controller locator, and 2 the entry for
 * noti_container_navigation. Any other variant gives the fragment's arguments bundle.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.identity_verification.IdentityVerificationFragment;

public final class IdentityVerificationFragmentSupplier implements Action {
   public final int variant;
   public final IdentityVerificationFragment fragment;

   public IdentityVerificationFragmentSupplier(IdentityVerificationFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return this.fragment;
      case 1:
         return NavControllerLocator.find(this.fragment).current();
      case 2:
         return NavHelper.find(this.fragment).controller.getEntry(R.id.noti_container_navigation);
      default:
         Bundle arguments = this.fragment.getArguments();
         // A null bundle is handed to ExceptionThrowers.throwIllegalStateWith, with a message
         // naming the fragment.
         if (arguments == null) {
            ExceptionThrowers.throwIllegalStateWith("Fragment ", this.fragment, " has null arguments");
            arguments = null;
         }

         return arguments;
      }
   }
}

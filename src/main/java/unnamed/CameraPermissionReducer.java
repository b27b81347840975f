/*
 * Updates a document workflow state holder after a permission request ends. Depending on the
 * ordinal of permissionOutput.a.b, it either reports the camera error string through
 * documentStrings.d or moves straight to the state built from CaptureState.None. The reporter's
 * boolean result picks between CameraRunning and None. Variant 0, variant 1 and every other
 * variant run identical steps.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow$Output;

public final class CameraPermissionReducer implements Function1 {
   public final int variant;
   public final PermissionRequestWorkflow$Output permissionOutput;
   public final com.jalrador.sdk2.inquiry.document.u documentStrings;
   public final DocumentWorkflow$State state;

   public CameraPermissionReducer(PermissionRequestWorkflow$Output permissionOutput, com.jalrador.sdk2.inquiry.document.u documentStrings, DocumentWorkflow$State state, int variant) {
      this.variant = variant;
      this.permissionOutput = permissionOutput;
      this.documentStrings = documentStrings;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      // Unit is returned for every handled ordinal.
      Unit result = Unit.INSTANCE;
      CaptureState running = CaptureState.CameraRunning;
      DocumentWorkflow$State state = this.state;
      com.jalrador.sdk2.inquiry.document.u documentStrings = this.documentStrings;
      PermissionRequestWorkflow$Output permissionOutput = this.permissionOutput;
      CaptureState none = CaptureState.None;
      StateHolder2 holder = (StateHolder2)arg;
      switch(variant) {
      case 0: {
         // holder.getClass() throws NullPointerException for a null argument, before the ordinal
         // is read.
         holder.getClass();
         // Ordinal 0 reports the error, and ordinals 1 and 2 set the None state. Any other ordinal
         // calls Assertions.unreachable and leaves result as null.
         int ordinal = permissionOutput.a.b.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
               Assertions.unreachable();
               result = null;
            } else {
               holder.state = state.a(none);
            }
         } else {
            ErrorReporter reporter = documentStrings.d;
            // The message text is the pi2_camera_error string resource, read through
            // documentStrings.b.
            String message = documentStrings.b.getString(R.string.pi2_camera_error);
            message.getClass();
            // A true result from report stores state.a(CameraRunning) in the holder; a false one
            // stores state.a(None).
            holder.state = reporter.report(message) ? state.a(running) : state.a(none);
         }

         return result;
      }
      case 1: {
         holder.getClass();
         int ordinal = permissionOutput.a.b.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
               Assertions.unreachable();
               result = null;
            } else {
               holder.state = state.a(none);
            }
         } else {
            ErrorReporter reporter = documentStrings.d;
            String message = documentStrings.b.getString(R.string.pi2_camera_error);
            message.getClass();
            holder.state = reporter.report(message) ? state.a(running) : state.a(none);
         }

         return result;
      }
      default: {
         holder.getClass();
         int ordinal = permissionOutput.a.b.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
               Assertions.unreachable();
               result = null;
            } else {
               holder.state = state.a(none);
            }
         } else {
            ErrorReporter reporter = documentStrings.d;
            String message = documentStrings.b.getString(R.string.pi2_camera_error);
            message.getClass();
            holder.state = reporter.report(message) ? state.a(running) : state.a(none);
         }

         return result;
      }
      }
   }
}

/*
 * Picks one of several constraint checks by controllerType. Types 0 and 1, and any type above 3,
 * read a Boolean and treat false as a violation; types 2 and 3 test a NetworkState. matchesState
 * maps each type to a WorkSpec field: battery not low, storage not low, required network type 2,
 * network type 3 or 6, and charging for the rest. priority is fixed in the constructor from the
 * type and returned by getPriority.
 */
package constraints;

import runtime.RuntimeHelpers;

import common.WorkSpec;

import state.NetworkState;

import trackers.ConstraintTracker;
import trackers.StorageNotLowTracker;

public final class ConfigurableConstraintController extends ConstraintController {
   // Selects which constraint this controller checks.
   public final int controllerType;
   public final int priority;

   /**
    * Storage trackers get type 1 with priority 5. Passing type 1 to the two-argument constructor
    * instead gives priority 6 from its default branch.
    */
   public ConfigurableConstraintController(StorageNotLowTracker tracker) {
      super(tracker);
      this.controllerType = 1;
      RuntimeHelpers.checkParameter(tracker, "tracker");
      this.priority = 5;
   }

   public ConfigurableConstraintController(ConstraintTracker tracker, int controllerType) {
      super(tracker);
      this.controllerType = controllerType;
      // Types 2 and 3 get priority 7 and type 4 gets 9. Every other type, including 0 and 1, gets
      // 6.
      switch(controllerType) {
      case 2:
         RuntimeHelpers.checkParameter(tracker, "tracker");
         this.priority = 7;
         break;
      case 3:
         RuntimeHelpers.checkParameter(tracker, "tracker");
         this.priority = 7;
         break;
      case 4:
         RuntimeHelpers.checkParameter(tracker, "tracker");
         this.priority = 9;
         break;
      default:
         RuntimeHelpers.checkParameter(tracker, "tracker");
         this.priority = 6;
      }

   }

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final boolean isViolated(Object value) {
      switch(this.controllerType) {
      case 0:
      case 1:
         return !((Boolean)value).booleanValue();
      case 2:
      case 3:
         return this.isNetworkViolated((NetworkState)value);
      default:
         return !((Boolean)value).booleanValue();
      }
   }

   /**
    * Type 2 needs a network that is both connected and validated. Type 3 needs one that is
    * connected and not metered, so a connected but metered network counts as violated.
    */
   public final boolean isNetworkViolated(NetworkState value) {
      switch(this.controllerType) {
      case 2:
         RuntimeHelpers.checkParameter(value, "value");
         return !(value.isConnected && value.isValidated);
      default:
         RuntimeHelpers.checkParameter(value, "value");
         return !(value.isConnected && !value.isMetered);
      }
   }

   @Override
   public final boolean matchesState(WorkSpec spec) {
      switch(this.controllerType) {
      case 0:
         return spec.constraints.requiresBatteryNotLow;
      case 1:
         return spec.constraints.requiresStorageNotLow;
      case 2:
         return spec.constraints.requiredNetworkType == 2;
      case 3:
         int networkType = spec.constraints.requiredNetworkType;
         return networkType == 3 || networkType == 6;
      default:
         return spec.constraints.requiresCharging;
      }
   }
}

/*
 * Applies to WorkSpecs whose required network type is 5, with priority 7. It reports a violation
 * unless the NetworkState is both connected and metered, so a connected but unmetered network
 * counts as violated.
 */
package constraints;

import runtime.RuntimeHelpers;

import common.WorkSpec;

import state.NetworkState;

import trackers.ConstraintTracker;

import work.Logger;

public final class NetworkMeteredController extends ConstraintController {
   public final int priority = 7;

   static {
      // Runs once at class load and only checks that the prefixed log tag is non-null.
      RuntimeHelpers.checkExpression(Logger.tagWithPrefix("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
   }

   public NetworkMeteredController(ConstraintTracker tracker) {
      super(tracker);
      RuntimeHelpers.checkParameter(tracker, "tracker");
   }

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final boolean isViolated(Object value) {
      NetworkState state = (NetworkState)value;
      RuntimeHelpers.checkParameter(state, "value");
      return !state.isConnected || !state.isMetered;
   }

   @Override
   public final boolean matchesState(WorkSpec spec) {
      return spec.constraints.requiredNetworkType == 5;
   }
}

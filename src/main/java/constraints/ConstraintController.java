/*
 * Base for constraint checks. It holds the tracker that supplies values; subclasses decide from a
 * value whether the constraint is violated, which WorkSpecs it applies to, and its priority.
 */
package constraints;

import runtime.RuntimeHelpers;

import common.WorkSpec;

import trackers.ConstraintTracker;

public abstract class ConstraintController {
   public final ConstraintTracker constraintTracker;

   public ConstraintController(ConstraintTracker tracker) {
      RuntimeHelpers.checkParameter(tracker, "tracker");
      this.constraintTracker = tracker;
   }

   public abstract int getPriority();

   public abstract boolean isViolated(Object value);

   public abstract boolean matchesState(WorkSpec spec);
}

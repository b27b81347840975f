/*
 * Turns a tracked value into a ConstraintState and publishes it on the given flow. A violation
 * yields ConstraintsViolated carrying the controller's priority; otherwise the shared
 * ConstraintsNotViolated instance is published.
 */
package constraints;

import state.ConstraintState;
import state.ConstraintsNotViolated;
import state.ConstraintsViolated;

import channels.SettingChangeCallback;
import channels.SettingChangeHandler;
import channels.SettingChangeHandlerImpl;

public final class ConstraintStateEmitter {
   public final ConstraintController controller;
   public final SettingChangeCallback flow;

   public ConstraintStateEmitter(ConstraintController controller, SettingChangeCallback flow) {
      this.controller = controller;
      this.flow = flow;
   }

   public final void emitState(Object value) {
      ConstraintController controller = this.controller;
      ConstraintState state;
      if(controller.isViolated(value)) {
         state = new ConstraintsViolated(controller.getPriority());
      } else {
         state = ConstraintsNotViolated.INSTANCE;
      }

      // flow must be a SettingChangeHandlerImpl; any other implementation makes this cast throw.
      SettingChangeHandler handler = (SettingChangeHandlerImpl)this.flow;
      handler.publish(state);
   }
}

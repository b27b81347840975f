/*
 * Pipeline with a before phase and a call phase, each paired with a PhaseHook that shares the one
 * enabled flag. Hook indices 0 and 1 follow the order in which the phases are passed to the
 * superclass.
 */
package unnamed;

public final class HookedCall extends PhasedPipeline {
   public final boolean isEnabled;
   public final PhaseHook beforeHook;
   public final PhaseHook callHook;
   public static final Phase BEFORE = new Phase("before");
   public static final Phase CALL = new Phase("call");

   public HookedCall(boolean enabled) {
      super(BEFORE, CALL);
      this.isEnabled = enabled;
      this.beforeHook = new PhaseHook(enabled, 0);
      this.callHook = new PhaseHook(enabled, 1);
   }

   @Override
   public final boolean isEnabled() {
      return this.isEnabled;
   }
}

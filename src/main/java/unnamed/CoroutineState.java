package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for CallFactoryNetworkClient.execute. spilled, collector and label keep its
 * locals across suspensions.
 */
public final class CoroutineState extends Continuation3 {
   public Object spilled;
   public ValueCollector collector;
   public Object result;
   public int label;

   public CoroutineState(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the state as resumed so the callee continues from where it suspended
      this.label |= Integer.MIN_VALUE;
      return CallFactoryNetworkClient.execute(null, null, null, this);
   }
}

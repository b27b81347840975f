/*
 * A context element exposing a suspending execute call, keyed in the context by the shared
 * SUSPENDING_HANDLER_KEY constant.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingHandler extends ContextElement {
   Object execute(jf3 scope, Continuation continuation);

   @Override
   default ContextKey getKey() {
      return UniqueIdScope.SUSPENDING_HANDLER_KEY;
   }
}

/*
 * One operation that takes a Kotlin Continuation and returns an Object result.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public interface SuspendableOperation {

    Object execute(Continuation continuation);
}

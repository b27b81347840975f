/*
 * Maps an input to a c05, possibly throwing InterruptedException or ExecutionException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction {
    c05 apply(Object input) throws InterruptedException, ExecutionException;
}

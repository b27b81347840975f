/*
 * Resolution node whose value is fixed by the first resolve call and then pushed to each
 * dependent.
 */
package unnamed;

import java.util.ArrayList;

public class SequenceProcessor extends ResolutionNode {
    public int pendingTokens;

    public SequenceProcessor(LayoutRun concurrencyControl) {
        super(concurrencyControl);
        boolean isSequenced = concurrencyControl instanceof HorizontalLayoutRun;

        // The type is 2 for a horizontal run and 3 for any other run.
        if (isSequenced) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override
    public final void resolve(int nextExpectedToken) {
        // Only the first call takes effect, and later calls are ignored even when they pass a
        // different value. Each dependent's update receives that dependent itself.
        if (!this.resolved) {
            this.resolved = true;
            this.value = nextExpectedToken;

            ArrayList<NodeListener> listeners = (ArrayList<NodeListener>) this.dependents;

            for (NodeListener waitingContinuation : listeners) {
                waitingContinuation.update(waitingContinuation);
            }
        }
    }
}

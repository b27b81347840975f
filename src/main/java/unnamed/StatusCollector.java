/*
 * Flow collector that turns emitted values into push bar status updates. Kind 0 reacts to request
 * states, and any other kind reacts to a pending count.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StatusCollector implements Collector {
    public final int kind;
    public final PushBarState viewModel;

    public StatusCollector(PushBarState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PushBarState viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // An in-flight request sets the fetching status. Any other request state resets
                // the status to no pushes, but only while the status is still fetching, so other
                // statuses stay as they are.
                if (((RequestState) emitted) instanceof RequestInFlight) {
                    PushBarState.updateStatus(viewModel, FetchingStatus.INSTANCE);
                } else if (viewModel.statusHolder.state.getValue() instanceof FetchingStatus) {
                    PushBarState.updateStatus(viewModel, NoPushesStatus.INSTANCE);
                }
                return unit;
            default:
                int count = ((Number) emitted).intValue();
                Object current = viewModel.statusHolder.state.getValue();
                // If the current status is already a PushCounts, the count replaces a field in a
                // copy. Otherwise a new PushCounts is built from the count with the same trailing
                // arguments.
                PushCounts counts = current instanceof PushCounts ? (PushCounts) current : null;
                PushBarState.updateStatus(viewModel, counts != null ? PushCounts.copy(counts, count, 0, 0, 0, 0, 30) : new PushCounts(count, 0, 0, 0, 0, 30));
                return unit;
        }
    }
}

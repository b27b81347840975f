package unnamed;

public abstract class FlowFusion {
	// Fills in the arguments whose bits are set in the mask with their defaults
	public static FusedFlow fuseWithDefaults(NodeFactory producer, ExecutionContext context, int capacity, BufferOverflow onBufferOverflow, int args) {
		if ((args & 1) != 0) {
			context = DispatchersUnconfined.UNCONFINED;
		}
		if ((args & 2) != 0) {
			capacity = -3;
		}
		if ((args & 4) != 0) {
			onBufferOverflow = BufferOverflow.SUSPEND;
		}

		return producer.createNode(context, capacity, onBufferOverflow);
	}
}

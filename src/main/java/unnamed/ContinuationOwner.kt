package unnamed

/** Held by AccountTransferReceiver as `pending`; nothing reads it. */
class ContinuationOwner(val kind: Int)

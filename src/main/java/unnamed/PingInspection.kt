package unnamed

import app.keyrotation.push.LocalhostCallValidationResults

/**
 * How the localhost listener classed one ping: accepted, or rejected for its source or txid.
 */
sealed class PingInspection(val info: LocalhostCallValidationResults)

class AcceptedPing(info: LocalhostCallValidationResults) : PingInspection(info)

sealed class RejectedPing(info: LocalhostCallValidationResults) : PingInspection(info)

class NonLoopbackPing(info: LocalhostCallValidationResults) : RejectedPing(info)

class MissingTxidPing(info: LocalhostCallValidationResults) : RejectedPing(info)

class TxidMismatchPing(info: LocalhostCallValidationResults) : RejectedPing(info)

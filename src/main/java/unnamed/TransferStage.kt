package unnamed

import android.graphics.Bitmap

/** The stages of receiving accounts from another phone, one step screen each (ReceivingAccountsScreen). */
sealed class TransferStage

object PreparingStage : TransferStage()

/** The QR code the sending phone scans: [content] (the pairing id, the session key and this phone's name) drawn as [bitmap]. */
class QrCodeStage(@JvmField val content: String, @JvmField val bitmap: Bitmap) : TransferStage()

object CollectingStage : TransferStage()

class ReceivedStage(@JvmField val count: Int) : TransferStage()

class FailedStage(@JvmField val message: String) : TransferStage()

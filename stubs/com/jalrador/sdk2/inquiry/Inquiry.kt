package com.jalrador.sdk2.inquiry

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/*
 * Stand-in for the entry point of the identity-verification SDK (com.jalrador.sdk2), which no
 * registry serves. The real SDK opens its own screens and runs the inquiry against its vendor's
 * service; that service can't be reached here, so the inquiry can't be completed: starting one
 * answers at once, as the SDK does then, that it failed. No screen is shown and nothing is sent.
 */

/** One inquiry to run: its id and the reference fields sent with it (never sent here). */
class Inquiry(inquiryId: String, fields: Map<String, String>) {

    /** Starts an [Inquiry] and gives back how it ended. */
    class Contract : ActivityResultContract<Inquiry, InquiryResult>() {
        override fun createIntent(context: Context, input: Inquiry): Intent =
            throw UnsupportedOperationException("the identity-verification SDK is not part of this build")

        /** Answered without starting anything: the vendor's service is not reachable. */
        override fun getSynchronousResult(context: Context, input: Inquiry): SynchronousResult<InquiryResult> =
            SynchronousResult(InquiryResult.Failed("The identity verification service could not be reached."))

        override fun parseResult(resultCode: Int, intent: Intent?): InquiryResult = InquiryResult.Cancelled
    }
}

/** How an inquiry ended. */
sealed class InquiryResult {
    /** The user went through every step (never here). */
    class Completed : InquiryResult()

    /** The user left before the end. */
    object Cancelled : InquiryResult()

    /** The inquiry could not be run. */
    class Failed(val debugMessage: String) : InquiryResult()
}

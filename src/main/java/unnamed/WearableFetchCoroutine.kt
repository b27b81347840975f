/*
 * A suspend-lambda state machine that asks the notifier's push store to fetch and store push
 * transactions, tagged with the WEARABLE fetch method. invoke builds a fresh instance for the
 * completion and starts it at label 0. A resume at label 1 only checks the result.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction
import kotlin.coroutines.Continuation

class WearableFetchCoroutine(
   @JvmField val notifier: WearableNotifier,
   continuation: Continuation<*>?
) : SuspendBlock(2, continuation), TwoArgFunction {
   @JvmField
   var label: Int = 0

   override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
      return WearableFetchCoroutine(notifier, completion)
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as WearableFetchCoroutine).invokeSuspend(UnitValue.INSTANCE)
   }

   /**
    * Label 0 starts the fetch and label 1 is the resume after suspension; any other label means
    * resume was called before invoke.
    */
   override fun invokeSuspend(result: Any?): Any? {
      val currentLabel = label
      if (currentLabel != 0) {
         if (currentLabel != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
         }
         ResultChecks.throwOnFailure(result)
      } else {
         ResultChecks.throwOnFailure(result)
         val pushStore = notifier.pushStore
         val used = PushTransaction.FetchMethodUsed.WEARABLE
         // The label is set before the call, so a resume after suspension skips the fetch.
         label = 1
         val outcome = (pushStore as PushTransactionRepository).fetchAndStore(used, this)
         val suspended = SuspendMarker.COROUTINE_SUSPENDED
         // On suspension the marker is passed up; otherwise execution falls through and completes
         // with Unit.
         if (outcome === suspended) {
            return suspended
         }
      }

      return UnitValue.INSTANCE
   }
}

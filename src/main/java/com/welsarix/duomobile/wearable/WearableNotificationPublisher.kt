/*
 * Runs as a WorkManager Worker. doWork first checks the wearable support taken from the lazily
 * resolved component graph and returns WorkResult.done() at once if it reports unavailable.
 * Otherwise it hands a task object to CoroutineBuilders.runBlocking on the unconfined dispatcher
 * and returns that call's result cast to WorkResult.
 */
package com.welsarix.duomobile.wearable

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AppComponentHolder
import unnamed.BackgroundTaskLambda
import unnamed.CiStaticFacade
import unnamed.ComponentGraphSource
import unnamed.CoroutineBuilders
import unnamed.DispatchCallable
import unnamed.DispatchersUnconfined
import unnamed.GraphSourceLambda
import unnamed.LazyValue
import unnamed.WearableSupport
import unnamed.WorkResult

class WearableNotificationPublisher @JvmOverloads constructor(val appContext: Context, workerParameters: WorkerParameters, val graphSource: ComponentGraphSource = GraphSourceLambda(22)) : Worker(appContext, workerParameters) {

    private val graphLazy = LazyValue(DispatchCallable(this, 15))
     /**
      * Seeded with the current time modulo Int.MAX_VALUE, so the start value always fits in a
      * non-negative Int before toInt.
      */
     private val notificationIdCounter = AtomicInteger((System.currentTimeMillis() % Int.MAX_VALUE).toInt())

    override fun doWork(): WorkResult {
        CiStaticFacade.resume()
        // graphLazy is first read here, so the component graph is not resolved while the worker is
        // constructed.
        if (!((graphLazy.value as AppComponentHolder).wearService.value as WearableSupport).isAvailable()) return WorkResult.done()
        val event = BackgroundTaskLambda(this, null, 11)
        return CoroutineBuilders.runBlocking(DispatchersUnconfined.INSTANCE, event) as WorkResult
    }

}

package analytics2

import analytics.core.WriteQueueMessage
import app.text.Event

internal class PipelineSubmitJob(
  private val session: EventPipeline,
  private val input: Event,
) {
  suspend operator fun invoke() {
      // 1. Pass the event through the identify interceptor
      val result = session.identifyInterceptor.execute(input) ?: return // Dropped by the interceptor
      
      // 2. Put into Write Queue
      session.pipeline.writeChannel.trySend(WriteQueueMessage(1, result))
  }
}

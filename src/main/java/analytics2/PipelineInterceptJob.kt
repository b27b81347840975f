package analytics2

import analytics.core.WriteQueueMessage

internal class PipelineInterceptJob(
  private val session: EventPipeline,
) {
  suspend operator fun invoke() {
      // 1. Let the identify interceptor run its identify step
      session.identifyInterceptor.identify()
      
      // 2. Queue a message that carries no event
      session.pipeline.writeChannel.trySend(WriteQueueMessage(2, null))
  }
}

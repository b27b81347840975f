package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FlingVelocityLambda(private val owner: FlingOwner, private val x: Float, private val y: Float) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val state = owner.gestureState
    // Both floats packed into one long: x in the high bits, y in the low bits.
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    // The gesture helper takes its continuation explicitly.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      androidx.compose.foundation.gestures.a.a(state, packed, continuation)
    }
  }
}

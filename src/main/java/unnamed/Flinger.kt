/*
 * Turns the end of a drag into a fling. Each ScrollDelta feeds a pair of per-axis velocity
 * trackers, and deltas still queued in flingHistory are summed into the release velocity. A decay
 * animation then runs while isRunning is true. After the animation returns, the tracker velocity,
 * or one derived from the scrolled amount, is packed and handed to a job launched in the owning
 * ScrollableNode's host scope. awaitAndCheckFling lets a later delta replace the velocity and
 * reports whether the fling should continue.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class Flinger(
    val scrollState: ScrollLogic,
    val motionTracker: MotionTracker,
    val scope: ScopedCallback,
    var decayProvider: DecayProvider,
) {
  var isRunning = false
  var currentJob: LaunchedJob? = null
  /**
   * Created with capacity Int.MAX_VALUE. combineVelocities empties it when a fling starts.
   */
  val flingHistory: DeltaChannel = ChannelFactory.create(Int.MAX_VALUE)
  val velocityTrackers = TrackerPair(14)

  /**
   * The offset packs two float bit patterns, x in the high 32 bits and y in the low 32. Each axis
   * is fed to its own tracker with the same timestamp.
   */
  fun recordVelocity(delta: ScrollDelta) {
    val time = delta.timeMillis
    val dx = Float.fromBits((delta.offset shr 32).toInt())
    val dy = Float.fromBits((delta.offset and 0xffffffffL).toInt())
    (velocityTrackers.first as AxisTracker).addSample(time, dx)
    (velocityTrackers.second as AxisTracker).addSample(time, dy)
  }

  fun estimateFlingOffset(scrollScope: ScrollScopeWrapper, velocity: Float): Float {
    val state = scrollState
    val containerSize = state.reverseDelta(velocity)
    val flingDuration = state.floatToOffset(containerSize)

    return state.offsetToFloat(
        state.reverseOffset(
            scrollScope.logic.dispatchScroll(scrollScope.logic.scrollScope, flingDuration, 1)))
  }

  suspend fun performFling(
      scrollLogic: ScrollLogic,
      xyVelocity: ScrollDelta,
      flingScale: Float,
      maxSpeed: Float,
  ) {
    val velocity = ValueHolder<ScrollDelta>()
    velocity.value = xyVelocity

    recordVelocity(xyVelocity)

    // Deltas still queued are summed and added, so the fling starts from all pending motion. With
    // an empty queue nothing is added.
    val drained = combineVelocities(this.flingHistory)
    if (drained != null) {
      recordVelocity(drained)
      velocity.value = velocity.value.plus(drained)
    }

    val currentVelocity = FloatHolder()
    currentVelocity.value = scrollLogic.offsetToFloat(scrollLogic.reverseOffset(velocity.value.offset))

    // A negligible single-axis velocity ends the call here, with no animation and no job launched.
    if (DeltaChecks.isNegligible(currentVelocity.value)) {
      return
    }

    val xOffset = ValueHolder<Any?>()
    xOffset.value = AnimationStates.create(0f)

    val animationEntry =
        FlingScrollBlock(currentVelocity, xOffset, velocity, flingScale, this, maxSpeed, scrollLogic, null)

    runDecayAnimation(scrollLogic, animationEntry)

    val trackers = velocityTrackers
    var vtOffset =
        VelocityPacking.pack(
            (trackers.first as AxisTracker).velocity(Float.MAX_VALUE),
            (trackers.second as AxisTracker).velocity(Float.MAX_VALUE),
        )
    if (vtOffset == 0L) {
      // Derive a velocity from the scrolled delta when the trackers report none
      val absDrag = Math.min(Math.abs(currentVelocity.value) / 100f, maxSpeed)
      // Example: with currentVelocity 250 and maxSpeed 2, absDrag is min(2.5, 2) = 2. If
      // reverseDelta(1f) returns 1f, the distance is 2000, which lands on the x or the y half by
      // orientation.
      val distance = scrollLogic.reverseDelta(Math.signum(currentVelocity.value)) * absDrag * 1000f
      vtOffset =
          if (distance == 0f) {
            0L
          } else if (scrollLogic.orientation == ScrollAxis.Horizontal) {
            VelocityPacking.pack(distance, 0f)
          } else {
            VelocityPacking.pack(0f, distance)
          }
    }

    val node = scope.owner as ScrollableNode
    CoroutineBuilders.launch(
        node.host.coroutineScope(),
        block = FlingJobBlock(node, vtOffset, null, 2),
    )
  }

  suspend fun awaitAndCheckFling(
      velocity: ValueHolder<ScrollDelta>,
      currentVelocity: FloatHolder,
      scrollLogic: ScrollLogic,
      xOffset: ValueHolder<Any?>,
      timeoutMillis: Long,
  ): Boolean {
    // A negative timeout, or a receive that times out, returns false without touching any holder.
    if (timeoutMillis < 0L) {
      return false
    }
    val delta =
        Timeouts.runWithTimeout(timeoutMillis, ChannelReceiveBlock(this, null, 11)) ?: return false

    velocity.value = ScrollDelta(delta.offset, delta.timeMillis, velocity.value.immediate)
    currentVelocity.value = scrollLogic.offsetToFloat(scrollLogic.reverseOffset(delta.offset))
    xOffset.value = AnimationStates.create(0f)

    recordVelocity(delta)
    return !DeltaChecks.isNegligible(currentVelocity.value)
  }

  suspend fun runDecayAnimation(scrollLogic: ScrollLogic, scrollBlock: FlingScrollBlock) {
    this.isRunning = true

    val block = UserScrollBlock(scrollLogic, scrollBlock, null, 12)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      val scopeCoroutine = ScopedCoroutine(continuation.context, continuation)
      UndispatchedStart.startOrReturn(scopeCoroutine, true, scopeCoroutine, block)
    }

    this.isRunning = false
  }

  companion object {
    /**
     * Sums every delta the sequence yields with plus, and returns null when it yields none.
     */
    @JvmStatic
    fun combineVelocities(channel: DeltaChannel): ScrollDelta? {
      val iterator = LazySequences.iterator(SequenceBlock(ChannelPollFunction(channel, 18), null, 2))
      var result: ScrollDelta? = null

      while (iterator.hasNext()) {
        val nextVel = iterator.next() as ScrollDelta
        if (result == null) {
          result = nextVel
        } else {
          val combined = result.plus(nextVel)
          result = combined
        }
      }
      return result
    }
  }
}

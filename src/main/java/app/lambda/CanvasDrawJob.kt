/*
 * Finds the centre of the pointer area, stores it in the canvas state, and then starts tap
 * detection. The packed size is halved and repacked as an offset. A press block and an indexed
 * callback, both built on that same state, are then run through TapDetectionBlock.
 */
package app.lambda

import callbacks.IndexedCallback
import gestures.GestureDefaults
import gestures.PressScope
import gestures.TapDetectionBlock
import input.PointerScope
import input.PointerScopeImpl
import offsets.IntOffsetPacking
import scopes.ScopeUtils
import sizes.IntSizePacking
import units.UnitDefaults

private suspend fun PointerScope.canvasDrawJob(canvas: CanvasState) {
    val state = canvas as CanvasStateImpl
    val size = (this as PointerScopeImpl).size
    // Half of the packed width (high 32 bits) and height (low 32 bits)
    val halfSize = IntSizePacking.pack((size shr 32).toInt() / 2, (size and 0xffffffffL).toInt() / 2)
    val defaultValue = UnitDefaults.DEFAULT_VALUE
    // The halved width becomes x and the halved height becomes y, so a 301x200 area gives centre
    // (150, 100) after integer division.
    val center = IntOffsetPacking.pack((halfSize shr 32).toInt(), (halfSize and 0xffffffffL).toInt())
    state.center.value = center
    val onPress = PressGestureBlock(state, null)
    val onTap = IndexedCallback(4, state)
    val noPress = GestureDefaults.NO_PRESS
    val pressScope = PressScope(this)
    ScopeUtils.runScoped(TapDetectionBlock(this, onPress, onTap, pressScope, null))
}

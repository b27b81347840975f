/*
 * Drives selection and handle state for an editable text field. The current value and several
 * flags live in snapshot state objects that are read and written through h68, and new values leave
 * through onValueChange. Offsets from the field value pass through offsetMapping.e before layout
 * calls, while offsets from the layout pass through offsetMapping.c before they are stored.
 * Selections are packed into a Long with the start in the upper 32 bits and the end in the lower
 * 32. Most methods do nothing while scope, textFieldState or the layout is null, so the owner must
 * set these first.
 */
package unnamed

import android.content.ClipData

class TextFieldSelectionManager(
    val orientation: a69
) {
    var isDragging: Boolean = false
    var textFieldState: qw4? = null
    var textToolbar: hf3? = null
    var clipboardManager: pa1? = null
    var scope: hq1? = null
    var clipboardActions: wg6? = null
    var hapticFeedback: cr3? = null
    var focusRequester: g93? = null
    var dragStartValue: iq8? = null
    /**
     * Compared with each new selection layout in updateSelection; only a layout that passes that
     * check replaces it.
     */
    var previousSelectionLayout: r38? = null
    /**
     * Written after each selection change made here and read by performTextAction.
     */
    var lastSelection: iq8? = null
    var offsetMapping: hz5 = wra.a
    var onValueChange: jf3 = ud4(10)
    val textFieldValueState: jm5 = androidx.compose.runtime.d.i(wo8(7, 0L, null))
    val isFocusedState: jm5 = androidx.compose.runtime.d.i(true)
    val selectionActiveState: jm5 = androidx.compose.runtime.d.i(true)
    var dragStartOffset: Long = 0L
    var dragEndOffset: Long = 0L
    val draggingHandleState: jm5 = androidx.compose.runtime.d.i(null)
    val startHandleState: jm5 = androidx.compose.runtime.d.i(null)
    /**
     * Holds the raw layout offset of the last accepted drag update; -1 means none.
     */
    var previousOffsetIndex: Int = -1
    var previousTextFieldValue: wo8 = wo8(7, 0L, null)
    val clipboardContentState: jm5 = androidx.compose.runtime.d.i(null)
    val selectionJobHolder: qu8 = qu8(0)
    val selectionDragListener: no8 = no8(this)
    val selectionMagnifierListener: h8c = h8c(this)

    /**
     * Returns the started job, or null with nothing launched when no scope is set.
     */
    fun launchCopy(cancelSelection: Boolean): y88? {
        val coroutineScope = this.scope
        if (coroutineScope != null) {
            val block = b7(this, cancelSelection, null, 2)
            return gdb.d(coroutineScope, null, kq1.UNDISPATCHED, block, 1)
        }
        return null
    }

    fun hideToolbar() {
        val coroutineScope = this.scope
        if (coroutineScope != null) {
            val block = mo8(this, null, 0)
            gdb.d(coroutineScope, null, kq1.UNDISPATCHED, block, 1)
        }
    }

    /**
     * Moves the caret to one point. With both a position and a layout, the offset comes from the
     * layout at rawPosition; otherwise it comes from iq8.e of the current selection. The range is
     * (offset, offset), so offset 4 packs to start 4 and end 4. The value is left alone when iq8.c
     * holds for the current selection, but the handle state is set and the handles hidden either
     * way.
     */
    fun updateSelectionAt(rawPosition: fz5?) {
        if (!iq8.c(getTextFieldValue().b)) {
            val state = this.textFieldState
            val layout: aq8? = if (state != null) state.d() else null
            val offset: Int
            if (rawPosition != null && layout != null) {
                offset = this.offsetMapping.c(layout.b(rawPosition.a, true))
            } else {
                offset = iq8.e(getTextFieldValue().b)
            }
            val newTextSelection = wo8.a(getTextFieldValue(), null, jab.a(offset, offset), 5)
            this.onValueChange.invoke(newTextSelection)
            this.lastSelection = iq8(newTextSelection.b)
        }
        // Cursor is chosen only with a position and non-empty text; otherwise None.
        this.updateHandleState(if (rawPosition != null && getTextFieldValue().a.b.length > 0) rq3.Cursor else rq3.None)
        this.setShowHandles(false)
    }

    /**
     * Requests focus only when state.b() is false and a requester exists, then records the current
     * value before setting the Selection handle state.
     */
    fun selectAll(showHandles: Boolean) {
        val state = this.textFieldState
        if (state != null && !state.b()) {
            val requester = this.focusRequester
            if (requester != null) {
                g93.b(requester)
            }
        }
        this.previousTextFieldValue = this.getTextFieldValue()
        this.setShowHandles(showHandles)
        this.updateHandleState(rq3.Selection)
    }

    fun getDragOffset(): fz5? {
        return (this.startHandleState as h68).getValue() as fz5?
    }

    fun isSelectionActive(): Boolean {
        return (this.selectionActiveState as h68).getValue() as Boolean
    }

    /**
     * A position is computed only while the annotated text still matches the laid-out text; a
     * stale layout falls through to the packed unspecified value. The start handle reads the upper
     * 32 bits and the end handle the lower 32, so start 3 and end 7 give 3 and 7.
     */
    fun getHandlePosition(isStartHandle: Boolean): Long {
        val state = this.textFieldState
        if (state != null) {
            val layout = state.d()
            if (layout != null) {
                val layoutResult = layout.a
                val text = getAnnotatedText()
                if (text != null) {
                    val layoutText = layoutResult.a.a.b
                    if (wg4.a(text.b, layoutText)) {
                        val value = getTextFieldValue()
                        val packedOffset = if (isStartHandle) value.b shr 32 else value.b and 0xffffffffL
                        return tab.g(layoutResult, this.offsetMapping.e(packedOffset.toInt()), isStartHandle, iq8.g(getTextFieldValue().b))
                    }
                }
            }
        }
        // Packed unspecified position
        return 9205357640488583168L
    }

    fun getAnnotatedText(): ir? {
        val state = this.textFieldState
        if (state != null) {
            return state.a.a
        }
        return null
    }

    fun getTextFieldValue(): wo8 {
        return (this.textFieldValueState as h68).getValue() as wo8
    }

    /**
     * Clearing y after cancelling makes a second call a no-op.
     */
    fun cancelHandleJob() {
        val handleJobState = this.selectionJobHolder.b as nm8?
        if (handleJobState != null) {
            val job = handleJobState.y
            if (job != null) {
                job.a(null)
                handleJobState.y = null
            }
        }
    }

    fun updateCursorHandle() {
        val coroutineScope = this.scope
        if (coroutineScope != null) {
            val block = mo8(this, null, 1)
            gdb.d(coroutineScope, null, kq1.UNDISPATCHED, block, 1)
        }
    }

    /**
     * Writes state.k only when state.a() differs from newState, so repeating the same state writes
     * nothing.
     */
    fun updateHandleState(newState: rq3) {
        var state = this.textFieldState
        if (state != null) {
            if (state.a() == newState) {
                state = null
            }
            if (state != null) {
                (state.k as h68).setValue(newState)
            }
        }
    }

    /**
     * Calls selectionJobHolder.a() only when the selection is active and either the field's q flag
     * is true or no textFieldState is set.
     */
    fun maybeShowHandles() {
        // Reads the states below without registering them as observed
        val snapshot = p58.a()
        val readObserver: jf3? = if (snapshot != null) snapshot.e() else null
        val previousSnapshot = p58.f(snapshot)
        try {
            if (!this.isSelectionActive()) {
                return
            }
            val state = this.textFieldState
            if (state != null && !((state.q as h68).getValue() as Boolean)) {
                return
            }
        } finally {
            // Done in finally so the previous snapshot is restored on the early returns too.
            p58.h(snapshot, previousSnapshot, readObserver)
        }
        this.selectionJobHolder.a()
    }

    /**
     * Stores null when no clipboard manager is set or the clipboard has no primary clip; otherwise
     * it stores the clip wrapped in oa1.
     */
    suspend fun updateClipboardContent() {
        var content: oa1? = null
        val clipboard = this.clipboardManager
        if (clipboard != null) {
            val primaryClip: ClipData? = (clipboard as ni).a.a.getPrimaryClip()
            content = if (primaryClip != null) oa1(primaryClip) else null
        }
        (this.clipboardContentState as h68).setValue(content)
    }

    /**
     * Showing may start the handle job through maybeShowHandles, and hiding always cancels any job
     * still held.
     */
    fun setShowHandles(show: Boolean) {
        val state = this.textFieldState
        if (state != null) {
            (state.l as h68).setValue(show)
        }
        if (show) {
            this.maybeShowHandles()
            return
        }
        this.cancelHandleJob()
    }

    companion object {
        @JvmStatic
        fun launchTextAction(manager: TextFieldSelectionManager, selection: iq8?) {
            if (selection != null) {
                val packedSelection = selection.a
                val actions = manager.clipboardActions
                if (actions != null) {
                    val annotatedText = manager.getAnnotatedText()
                    if (annotatedText != null) {
                        val text = annotatedText.b
                        if (text != null) {
                            val mapping = manager.offsetMapping
                            val transformed = jab.a(
                                mapping.e((packedSelection shr 32).toInt()),
                                mapping.e((packedSelection and 0xffffffffL).toInt())
                            )
                            if (text.length > 0 && !iq8.c(transformed)) {
                                val coroutineScope = manager.scope
                                if (coroutineScope != null) {
                                    gdb.d(coroutineScope, null, null, n03(actions, text, transformed, selection, manager, mapping, null), 3)
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun performTextAction(manager: TextFieldSelectionManager) {
            val annotatedText = manager.getAnnotatedText()
            if (annotatedText != null) {
                val text = annotatedText.b
                if (text != null) {
                    val selection = manager.lastSelection
                    if (selection != null) {
                        val packedSelection = selection.a
                        val actions = manager.clipboardActions
                        if (actions != null) {
                            val transformed = jab.a(
                                manager.offsetMapping.e((packedSelection shr 32).toInt()),
                                manager.offsetMapping.e((packedSelection and 0xffffffffL).toInt())
                            )
                            if (text.length != 0 && !iq8.c(transformed)) {
                                val action = e0(transformed, actions, text, null)
                                gdb.j(actions.a, r8(actions, action, null, 22))
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updateSelection(
            manager: TextFieldSelectionManager,
            value: wo8,
            position: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: uo7,
            isTouchBasedSelection: Boolean
        ): Long {
            val state = manager.textFieldState
            if (state != null) {
                val layout = state.d()
                if (layout != null) {
                    val mapping = manager.offsetMapping
                    val previousSelection = value.b
                    val text = value.a
                    val transformed = jab.a(
                        mapping.e((previousSelection shr 32).toInt()),
                        manager.offsetMapping.e((previousSelection and 0xffffffffL).toInt())
                    )
                    val rawOffset = layout.b(position, false)
                    // Dragging the start handle moves only the start and the end handle only the
                    // end, while a new selection puts both at rawOffset. With a previous range of
                    // 2..8 and rawOffset 5, the start handle gives 5..8, the end handle 2..5 and a
                    // fresh start 5..5.
                    val start = if (!isStartHandle && !isStartOfSelection) (transformed shr 32).toInt() else rawOffset
                    val end = if (isStartHandle && !isStartOfSelection) (transformed and 0xffffffffL).toInt() else rawOffset
                    val previousLayout = manager.previousSelectionLayout
                    // -1 marks no previous offset; it is used when a selection starts or no layout
                    // was kept.
                    val previousIndex = if (isStartOfSelection || previousLayout == null) -1 else manager.previousOffsetIndex
                    val layoutResult = layout.a
                    val previousSelectionInfo: to7?
                    if (isStartOfSelection) {
                        previousSelectionInfo = null
                    } else {
                        val startOffset = (transformed shr 32).toInt()
                        val startInfo = so7(kua.a(layoutResult, startOffset), startOffset, 1L)
                        val endOffset = (transformed and 0xffffffffL).toInt()
                        val endInfo = so7(kua.a(layoutResult, endOffset), endOffset, 1L)
                        previousSelectionInfo = to7(startInfo, endInfo, iq8.g(transformed))
                    }
                    val selectionInfo = oo7(1L, 1, start, end, previousIndex, layoutResult)
                    val selectionLayout = r38(isStartHandle, 1, 1, previousSelectionInfo, selectionInfo)
                    // Only when this check passes are the stored layout and offset index updated;
                    // otherwise value.b is returned unchanged.
                    if (selectionLayout.k(previousLayout)) {
                        manager.previousSelectionLayout = selectionLayout
                        manager.previousOffsetIndex = rawOffset
                        val adjusted = adjustment.a(selectionLayout)
                        val newSelection = jab.a(manager.offsetMapping.c(adjusted.a.b), manager.offsetMapping.c(adjusted.b.b))
                        if (!iq8.b(newSelection, previousSelection)) {
                            // Only the direction changed
                            val isReversed = iq8.g(newSelection) != iq8.g(previousSelection) &&
                                iq8.b(jab.a((newSelection and 0xffffffffL).toInt(), (newSelection shr 32).toInt()), previousSelection)
                            val bothCollapsed = iq8.c(newSelection) && iq8.c(previousSelection)
                            // Haptic feedback needs touch input and non-empty text. It is also
                            // skipped for a pure swap of the ends, such as 2..5 becoming 5..2 with
                            // a different iq8.g, and when iq8.c holds for both the old and new
                            // range.
                            if (isTouchBasedSelection && text.b.length > 0 && !isReversed && !bothCollapsed) {
                                val haptics = manager.hapticFeedback
                                if (haptics != null) {
                                    haptics.a(9)
                                }
                            }
                            val newValue = createTextFieldValue(text, newSelection)
                            manager.onValueChange.invoke(newValue)
                            manager.lastSelection = iq8(newSelection)
                            // Only non-touch selection sets handle visibility here: the handles
                            // show unless iq8.c holds for the new range.
                            if (!isTouchBasedSelection) {
                                manager.setShowHandles(!iq8.c(newSelection))
                            }
                            // The q flag records whether this change came from touch;
                            // maybeShowHandles reads it.
                            val touchState = manager.textFieldState
                            if (touchState != null) {
                                (touchState.q as h68).setValue(isTouchBasedSelection)
                            }
                            // The start and end handle flags are true only for a range where iq8.c
                            // is false and r8b.c allows that handle; the cursor flag needs iq8.c
                            // to hold instead.
                            val startHandleOwner = manager.textFieldState
                            if (startHandleOwner != null) {
                                (startHandleOwner.m as h68).setValue(!iq8.c(newSelection) && r8b.c(manager, true))
                            }
                            val endHandleOwner = manager.textFieldState
                            if (endHandleOwner != null) {
                                (endHandleOwner.n as h68).setValue(!iq8.c(newSelection) && r8b.c(manager, false))
                            }
                            val cursorHandleOwner = manager.textFieldState
                            if (cursorHandleOwner != null) {
                                (cursorHandleOwner.o as h68).setValue(iq8.c(newSelection) && r8b.c(manager, true))
                            }
                            return newSelection
                        }
                    }
                    return previousSelection
                }
            }
            return iq8.b
        }

        @JvmStatic
        fun createTextFieldValue(text: ir, selection: Long): wo8 {
            return wo8(text, selection, null)
        }
    }
}

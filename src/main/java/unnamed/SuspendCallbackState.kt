/*
 * Runs one of three suspend actions chosen by kind, casting subject to the type that branch
 * expects. Kind 0 may reconnect a SessionHolder, clear its success state and send an event; kind 1
 * emits a visibility event built from enabled; any other kind copies a text selection to the
 * clipboard and, when enabled, collapses it.
 */
package unnamed

internal class SuspendCallbackState(
    val subject: Any,
    val enabled: Boolean,
    private val kind: Int
) {

    suspend fun invokeSuspend() {
        // A subject whose type does not match the branch for kind throws ClassCastException at the
        // cast.
        when (kind) {
            0 -> Unit.apply {
                val holder = subject as SessionHolder
                if (holder.inquiryConfig.hasPendingReconnect()) {
                    holder.inquiryConfig.runReconnection()
                }
                if (holder.permissionsChecker.isGranted() && holder.sdkVersion >= 33) {
                    holder.successState.update(null)
                }
                if (holder.sessionStore.isActive() && enabled) {
                    val event = UiMessage(8)
                    holder.eventChannel.send(event)
                }
            }

            1 -> Unit.apply {
                val viewModel = subject as InquiryViewModel
                viewModel.stepChannel.emit(VisibilityEvent(enabled))
            }

            else -> Unit.apply {
                val manager = subject as TextFieldSelectionManager
                // An empty selection ends the call with nothing copied or changed.
                if (TimeStamp.isCollapsed(manager.getTextFieldValue().selection)) {
                    return
                }
                val clip = manager.clipboardManager
                if (clip != null) {
                    val text = ResultMapper.map(manager.getTextFieldValue())
                    clip.process(DispatchUtils.wrap(text))
                }
                if (!enabled) {
                    return
                }
                // Both ends are packed from the start offset, so a selection of 3..7 becomes 3..3.
                val cursorPos = TimeStamp.start(manager.getTextFieldValue().selection)
                var newState = manager.newTextFieldValue(
                    manager.getTextFieldValue().annotatedText,
                    IntUtils.pack(cursorPos, cursorPos)
                )
                manager.onValueChange.invoke(newState)

                // previousSelection is set to the collapsed selection just sent through
                // onValueChange.
                manager.previousSelection = newState.selection
                manager.updateHandleState(HandleMode.None)

                return
            }
        }
    }
}

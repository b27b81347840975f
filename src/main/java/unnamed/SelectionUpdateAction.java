/*
 * Runs when a text field receives new layout coordinates. It stores the coordinates on the shared
 * handle state and its frame mapper. In selection mode, it then refreshes the handle-visibility
 * flags, syncs selection updates and asks the selector to lay out the selection. Selection mode
 * also sets start and end handle visibility and a collapsed flag, while Cursor mode sets only one
 * flag. Layout runs only when a frame mapper, selector, ready layout, attached source frame and
 * target frame all exist.
 */
package unnamed;

/**
 * @noinspection ExtractMethodRecommender
 */
public final class SelectionUpdateAction implements UnaryFunction {
    public final PlayerHandle state;
    public final boolean isSelectionMode;
    public final HandleStateSource handleState;
    public final TextFieldSelectionManager selectionCallback;
    public final FieldValue cursorCallback;
    public final Converter updateHandler;

    public SelectionUpdateAction(PlayerHandle state, boolean isSelectionMode, HandleStateSource handleState, TextFieldSelectionManager selectionCallback, FieldValue cursorCallback, Converter updateHandler) {
        this.state = state;
        this.isSelectionMode = isSelectionMode;
        this.handleState = handleState;
        this.selectionCallback = selectionCallback;
        this.cursorCallback = cursorCallback;
        this.updateHandler = updateHandler;
    }

    @Override
    public final Object invoke(Object coordinates) {
        PlayerHandle playerHandle = state;
        // The same holder is written in both modes, but with different meanings: the collapsed
        // flag in Selection mode, and start-handle visibility in Cursor mode.
        StateValue mutableStateHolder = playerHandle.selectionEvents;
        LayoutCoordinates coordinates2 = (LayoutCoordinates) coordinates;
        // Coordinates are stored before the mode check, so they stay current even when
        // isSelectionMode is false.
        playerHandle.layoutResult = coordinates2;
        FrameMapper frameMapper = playerHandle.getFrameMapper();
        if (frameMapper != null) {
            frameMapper.sourceFrame = coordinates2;
        }
        if (isSelectionMode) {
            if (state.getMode() == HandleMode.Selection) {
                // q() runs only when both the state's selection-active flag and the handle state's
                // flag are true; otherwise n() runs.
                if (((Boolean) ((MutableStateHolder) state.isSelectionActive).getValue()).booleanValue() && ((Boolean) ((MutableStateHolder) ((HandleStateHolder) handleState).state).getValue()).booleanValue()) {
                    selectionCallback.q();
                } else {
                    selectionCallback.n();
                }
                // Visibility is computed after the call above, so the flags reflect the manager's
                // updated state.
                boolean showSelectionHandleStart = SelectionHandles.isHandleVisible(selectionCallback, true);
                ((MutableStateHolder) state.startHandleEvents).setValue(Boolean.valueOf(showSelectionHandleStart));
                boolean showSelectionHandleEnd = SelectionHandles.isHandleVisible(selectionCallback, false);
                ((MutableStateHolder) state.endHandleEvents).setValue(Boolean.valueOf(showSelectionHandleEnd));
                // The collapsed flag is read from the field value's current selection.
                boolean isCollapsed = TimeStamp.isCollapsed(cursorCallback.selection);
                ((MutableStateHolder) mutableStateHolder).setValue(Boolean.valueOf(isCollapsed));
            } else if (state.getMode() == HandleMode.Cursor) {
                ((MutableStateHolder) mutableStateHolder).setValue(Boolean.valueOf(SelectionHandles.isHandleVisible(selectionCallback, true)));
            }
            // Runs whenever isSelectionMode is true, whether the mode is Selection, Cursor or
            // neither.
            SelectionUpdates.update(state, cursorCallback, updateHandler);
            FrameMapper frameMapper2 = state.getFrameMapper();
            if (frameMapper2 != null) {
                Selector selector = state.selector;
                if (selector != null && state.isLayoutReady()) {
                    LayoutCoordinates sourceFrame = frameMapper2.sourceFrame;
                    if (sourceFrame != null && sourceFrame.isAttached()) {
                        LayoutCoordinates targetFrame = frameMapper2.targetFrame;
                        if (targetFrame != null) {
                            SelectionRegion region = frameMapper2.region;
                            DispatchingAction action = new DispatchingAction(sourceFrame, 23);
                            Bounds startBounds = Offsets.startOf(sourceFrame);
                            // Bounds of the source frame relative to the target frame, without
                            // clipping (false).
                            Bounds relativeBounds = sourceFrame.K(targetFrame, false);
                            // Only the selector currently registered with its owner lays out the selection.
                            if (Equality.areEqual((Selector) selector.owner.current.get(), selector)) {
                                selector.handler.layoutSelection(
                                        cursorCallback,
                                        updateHandler,
                                        region,
                                        action,
                                        startBounds,
                                        relativeBounds
                                );
                            }
                        }
                    }
                }
            }
        }
        // Returns Unit so the action fits the unary function contract; all effects are in the
        // state writes above.
        return Unit.INSTANCE;
    }
}

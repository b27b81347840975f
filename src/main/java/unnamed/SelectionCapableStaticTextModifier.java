/*
 * Modifier node that wraps a StaticTextLayoutNode delegate and adds selection tracking. The
 * constructor builds the delegate from the same text, style and layout arguments and registers it
 * through addDelegate. Measurement, the four intrinsic sizes and drawing are all forwarded to that
 * delegate unchanged. When the node is globally positioned, it writes the new coordinates into the
 * selection controller's params, marks the controller's registry as unsorted and reports the
 * selectable id to the registry's position callback. A non-null selection controller is required.
 */
package unnamed;

import java.util.List;

/*
   Node / delegate wrapper for static text layout and selection
*/
public final class SelectionCapableStaticTextModifier extends DelegatingModifierNode implements IntrinsicMeasurePolicy, DrawModifier, PositionAwareNode {

    // Selection controller instance
    public TextSelectionController selectionController;

    // Delegate that does the text layout work
    public final StaticTextLayoutNode staticTextDelegate;

    /**
     * The controller is given to both this node and the delegate. The null check runs only after
     * the delegate has been built and added, so a missing controller fails at the end of
     * construction.
     */
    public SelectionCapableStaticTextModifier(
            TextContent text,
            TextStyle textStyle,
            FontResolver fontResolver,
            Function1 onTextLayout,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders,
            Function1 onPlaceholderLayout,
            TextSelectionController selectionController,
            TextColorSource textParams
    ) {
        // External selection controller reference stored first
        this.selectionController = selectionController;

        // Create the staticText delegate
        StaticTextLayoutNode delegate = new StaticTextLayoutNode(
                text,
                textStyle,
                fontResolver,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                placeholders,
                onPlaceholderLayout,
                selectionController,
                textParams,
                null
        );

        // Register delegate as a child of this node
        addDelegate(delegate);

        // Store reference for later delegation
        this.staticTextDelegate = delegate;

        // Fails when no selection controller is given
        if (this.selectionController == null) {
            InlineChecks.throwIllegalArgument("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
            ErrorCheckers.unreachable();
            throw null;
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        // Opts this node out of automatic invalidation.
        return false;
    }

    // -------------------------------------------------------------------------
    // Measurement overrides — delegate to staticTextDelegate
    // -------------------------------------------------------------------------
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope measureScope, MeasurableNode measurable, int width) {
        // Forwarded with the same scope and measurable, so the delegate alone decides intrinsic
        // sizes; this node adds no size of its own.
        return staticTextDelegate.maxIntrinsicHeight(measureScope, measurable, width);
    }

    @Override
    public final ContentLayout measure(MeasureScope measureScope, MeasurableNode measurable, long constraints) {
        // The layout result comes wholly from the delegate, and the packed constraints are passed
        // through untouched.
        return staticTextDelegate.measure(measureScope, measurable, constraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope measureScope, MeasurableNode measurable, int height) {
        return staticTextDelegate.minIntrinsicHeight(measureScope, measurable, height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope measureScope, MeasurableNode measurable, int height) {
        return staticTextDelegate.maxIntrinsicWidth(measureScope, measurable, height);
    }

    @Override
    public final void draw(ContentDrawScopeDelegate drawScope) {
        // Drawing belongs to the delegate; this node draws nothing before or after it.
        staticTextDelegate.draw(drawScope);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope measureScope, MeasurableNode measurable, int height) {
        return staticTextDelegate.minIntrinsicWidth(measureScope, measurable, height);
    }

    // -------------------------------------------------------------------------
    // Positioning callback
    // -------------------------------------------------------------------------

    @Override
    public final void onGloballyPositioned(NodeCoordinator placementScope) {
        TextSelectionController ctrl = selectionController;
        // If the controller field is set to null after construction, this callback does nothing.
        if (ctrl != null) {
            // store the new coordinates in the selection params
            ctrl.params = SelectionParams.copyWithCoordinates(ctrl.params, placementScope, null, 2);

            // reset the registry flag and notify the position change callback
            SelectionRegistry chunkCallback = ctrl.registrar;
            // selectableId is read before the registry is touched, and is passed to the callback
            // as its only argument.
            long selStart = ctrl.selectableId;

            // Cleared on every positioning, because this selectable's coordinates may now differ
            // relative to the others in the registry.
            chunkCallback.isSorted = false;
            PositionChangeCallback cb = chunkCallback.positionChangeCallback;
            // The callback is optional; without one, only the unsorted flag changes.
            if (cb != null) {
                cb.invoke(selStart);
            }
        }
    }
}

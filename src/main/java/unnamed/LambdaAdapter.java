/*
 * Single-argument function whose behavior is picked by kind, each case acting on the
 * TextSelectionController it was built with. Kind 0 returns a DisposeAction for the owner, and
 * kind 1 asks the owner to show its selection handles. Any other kind computes the rectangle that
 * covers both selection handles and their lines and hands it, with the field's and the container's
 * coordinates, to a helper. A missing or released textFieldState gives HandleBounds.EMPTY, while
 * missing coordinates for a single point leave that point at zero.
 */
package unnamed;

public final class LambdaAdapter implements SingleArgFunction {
    public final int kind;
    public final TextSelectionController owner;

    public LambdaAdapter(TextSelectionController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope) {
        int i = this.kind;
        TextSelectionController owner = this.owner;
        switch (i) {
            case 0:
                EffectScope event = (EffectScope) scope;
                // Returns a new DisposeAction for the owner with the fixed argument 7 each time
                // this case runs.
                return new DisposeAction(owner, 7);
            case 1:
                PointerOffset offset = (PointerOffset) scope;
                // Returns UnitResult.INSTANCE after the handle request.
                owner.maybeShowHandles();
                return UnitResult.INSTANCE;
            default:
                PlacementCoordinates containerCoordinates = (PlacementCoordinates) scope;
                PlayerHandle resourceLoader = owner.textFieldState;
                HandleBounds handleBounds;
                if (resourceLoader != null) {
                    // A released state is treated like a missing one, so both end in
                    // HandleBounds.EMPTY.
                    PlayerHandle keepbuffer = resourceLoader.released ? null : resourceLoader;
                    if (keepbuffer != null) {
                        OffsetTranslator offsetMapping = owner.offsetMapping;
                        long selection = owner.getTextFieldValue().selection;
                        int rangeDefault = SelectionRange.DEFAULT;
                        // The selection is packed as start in the high 32 bits, end in the low 32 bits
                        int transform = offsetMapping.transform((int) (selection >> 32));
                        // The low 32 bits hold the end offset; transform and transform2 are the
                        // start and end offsets mapped through offsetMapping and select the text
                        // frames used for the top edges below.
                        int transform2 = owner.offsetMapping.transform((int) (owner.getTextFieldValue().selection & 0xffffffffL));
                        PlayerHandle textFieldState2 = owner.textFieldState;
                        long l1 = 0L;
                        PlacementCoordinates startCoordinates;
                        long p;
                        if (textFieldState2 != null && (startCoordinates = textFieldState2.getCoordinates()) != null) {
                            // p is the start handle position in target coordinates, packed as two
                            // floats with x in the high 32 bits and y in the low 32 bits; it stays
                            // 0 when there are no coordinates.
                            p = startCoordinates.localToTarget(owner.getOffsetForHandle(true));
                        } else {
                            p = 0L;
                        }
                        PlayerHandle textFieldState3 = owner.textFieldState;
                        if (textFieldState3 != null) {
                            PlacementCoordinates endCoordinates = textFieldState3.getCoordinates();
                            if (endCoordinates != null) {
                                l1 = endCoordinates.localToTarget(owner.getOffsetForHandle(false));
                            }
                        }
                        PlayerHandle textFieldState4 = owner.textFieldState;
                        float endY = 0.0f;
                        PlacementCoordinates topCoordinates;
                        float targetTopY;
                        if (textFieldState4 != null && (topCoordinates = textFieldState4.getCoordinates()) != null) {
                            TextMapper mapper = keepbuffer.getMapper();
                            float top = mapper != null ? mapper.bounds.frameAt(transform).value : 0.0f;
                            // The point (0, top) is packed as float bits, 0f high and top low, and
                            // passed through localToTarget; only the low word, the mapped y, is
                            // kept.
                            targetTopY = Float.intBitsToFloat((int) (topCoordinates.localToTarget((long) Float.floatToRawIntBits(0.0f)
                                    << 32 | Float.floatToRawIntBits(top) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            targetTopY = 0.0f;
                        }
                        PlayerHandle textFieldState5 = owner.textFieldState;
                        if (textFieldState5 != null) {
                            PlacementCoordinates bottomCoordinates = textFieldState5.getCoordinates();
                            if (bottomCoordinates != null) {
                                TextMapper mapper = keepbuffer.getMapper();
                                float bottom = mapper != null ? mapper.bounds.frameAt(transform2).value : 0.0f;
                                endY = Float.intBitsToFloat((int) (bottomCoordinates.localToTarget((long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(bottom) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // The x values come from the high words of p and l1. For example, start x
                        // 40 and end x 10 give a minimum of 10 and a maximum of 40, so the box is
                        // ordered whichever handle is to the left.
                        int startX = (int) (p >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (l1 >> 32);
                        float handleAreaMinX = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float handleAreaMaxX = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        // The top is the smaller of the two mapped frame tops, so it covers
                        // whichever selection line comes first.
                        float handleAreaTopY = Math.min(targetTopY, endY);
                        // The bottom starts from the larger handle y, read from the low words of p
                        // and l1.
                        float handleMaxY = Math.max(Float.intBitsToFloat((int) (p & 0xffffffffL)),
                                Float.intBitsToFloat((int) (l1 & 0xffffffffL)));
                        // The config density value times 25 is added to it; with density 2.0 and
                        // handleMaxY 100 the bottom is 150.
                        float handleAreaBottomY = keepbuffer.config.density.value() * 25.0f + handleMaxY;
                        handleBounds = new HandleBounds(handleAreaMinX, handleAreaTopY, handleAreaMaxX, handleAreaBottomY);
                    } else {
                        handleBounds = HandleBounds.EMPTY;
                    }
                } else {
                    handleBounds = HandleBounds.EMPTY;
                }
                PlayerHandle handle = owner.textFieldState;
                PlacementCoordinates coordinates;
                if (handle != null) {
                    coordinates = handle.getCoordinates();
                } else {
                    coordinates = null;
                }
                HandleBounds placedBounds;
                if (coordinates != null) {
                    // Passes the bounds together with the field's coordinates and
                    // containerCoordinates to the helper, and its result becomes the return value.
                    placedBounds = androidx.compose.foundation.text.contextmenu.modifier.a.d(handleBounds, coordinates, containerCoordinates);
                } else {
                    // If the coordinates are missing, the code calls Logs.error and
                    // RuntimeChecks.unreachable, and the result is null if those calls return.
                    Logs.error("Required value was null.");
                    RuntimeChecks.unreachable();
                    placedBounds = null;
                }
                return placedBounds;
        }
    }
}

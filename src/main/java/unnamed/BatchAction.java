/*
 * Single callback whose kind picks one of seven behaviors, each working on the argument together
 * with the shared items list. Kinds 0, 3 and 5 place layout items through OffsetPlacer. Kinds 1, 2
 * and 4 replace the state kept in a StateHolder2's b field. Every other kind appends a string to
 * items. Every branch returns c69.a.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BatchAction implements jf3 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 5 falls to the default branch, which
     * appends to items.
     */
    public final int kind;
    /**
     * Raw list whose element type depends on kind: bg6 placeables for 0 and 5, kb5 measure results
     * for 3, gb6 values checked with contains for 1 and 4, strings for the default branch. For
     * kind 2 it is passed to CollectionUtilsKt.Y.
     */
    public final ArrayList items;

    public BatchAction(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        gb6 recordAudio = gb6.RecordAudio;
        gb6 camera = gb6.Camera;
        c69 unit = c69.a;
        ArrayList items = this.items;
        switch (kind) {
            // Places every item at (0, 0) through placeRelative, in list order.
            case 0: {
                OffsetPlacer offsetPlacer = (OffsetPlacer) obj;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    OffsetPlacer.placeRelative(offsetPlacer, (bg6) items.get(i), 0, 0);
                }
                return unit;
            }
            case 1: {
                StateHolder2 $this$update = (StateHolder2) obj;
                $this$update.getClass();
                GovernmentIdState $this$patch = (GovernmentIdState) $this$update.b;
                // Only a WaitForAutocapture state is copied, with two flags set from whether items
                // contains Camera and RecordAudio. The trailing constant is passed to v as is.
                if ($this$patch instanceof GovernmentIdState.WaitForAutocapture) {
                    $this$update.b = GovernmentIdState.WaitForAutocapture.v(
                            (GovernmentIdState.WaitForAutocapture) $this$patch,
                            null, null, null, items.contains(camera), items.contains(recordAudio), null, 29695);
                } else {
                    // Any other state has o() called with its result dropped, and is then replaced
                    // by ShowInstructions built from q().
                    $this$patch.o();
                    $this$update.b = new GovernmentIdState.ShowInstructions($this$patch.q());
                }
                return unit;
            }
            case 2: {
                StateHolder2 $this$update2 = (StateHolder2) obj;
                $this$update2.getClass();
                Object $this$patch2 = $this$update2.b;
                Object any = null;
                // any stays null unless the state is FinalizeLocalVideoCapture, so every other
                // selfie state is left untouched.
                if ($this$patch2 instanceof SelfieState.FinalizeLocalVideoCapture) {
                    any = $this$patch2;
                }
                if (any != null) {
                    // The copy gets the list returned by CollectionUtilsKt.Y, given the current
                    // p() list and items.
                    $this$update2.b = SelfieState.FinalizeLocalVideoCapture.q(
                            (SelfieState.FinalizeLocalVideoCapture) any,
                            CollectionUtilsKt.Y((Collection) ((SelfieState) $this$patch2).p(), items),
                            246);
                }
                return unit;
            }
            case 3: {
                OffsetPlacer offsetPlacer2 = (OffsetPlacer) obj;
                int size2 = items.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    kb5 measureResult = (kb5) items.get(i2);
                    List item = measureResult.b;
                    boolean reverseLayout = measureResult.g;
                    // k equal to Integer.MIN_VALUE marks a result whose position was never set,
                    // and the message is passed to e44.a.
                    if (measureResult.k == Integer.MIN_VALUE) {
                        e44.a("position() should be called first");
                    }
                    int size3 = item.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        bg6 placeable2 = (bg6) item.get(i3);
                        // Offsets for item i3 sit at i[2*i3] and i[2*i3+1] and are packed into one
                        // long, first in the high 32 bits and second in the low 32 bits. For
                        // example, 5 and 7 give (5 << 32) | 7, which is then passed with c to
                        // pa4.c.
                        long position = pa4.c(((long) measureResult.i[i3 * 2] << 32) | (measureResult.i[(i3 * 2) + 1] & 0xffffffffL), measureResult.c);
                        // Reversed layouts go through placeRelativeWithLayer. Otherwise the
                        // right-to-left mirroring is done by hand below.
                        if (reverseLayout) {
                            OffsetPlacer.placeRelativeWithLayer(offsetPlacer2, placeable2, position);
                        } else {
                            int i4 = cg6.b;
                            r45 layerBlock = r45.A;
                            rr4 e = offsetPlacer2.getLayoutDirection();
                            // For a non-Ltr direction with nonzero width, x is mirrored as width
                            // minus placeable width a minus x, while y keeps the low 32 bits. For
                            // example, width 100, a 20 and x 10 give 70.
                            if (e != rr4.Ltr && offsetPlacer2.getWidth() != 0) {
                                int absolutePlacement = (offsetPlacer2.getWidth() - placeable2.a) - ((int) (position >> 32));
                                OffsetPlacer.clipIfNeeded(offsetPlacer2, placeable2);
                                placeable2.Z(pa4.c(((long) absolutePlacement << 32) | ((int) (position & 0xffffffffL) & 0xffffffffL), placeable2.e), 0.0f, layerBlock);
                            } else {
                                OffsetPlacer.clipIfNeeded(offsetPlacer2, placeable2);
                                placeable2.Z(pa4.c(position, placeable2.e), 0.0f, layerBlock);
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                StateHolder2 $this$update3 = (StateHolder2) obj;
                $this$update3.getClass();
                SelfieState $this$patch3 = (SelfieState) $this$update3.b;
                if ($this$patch3 instanceof SelfieState.WaitForCameraFeed) {
                    // The two flags become true when items lacks Camera or RecordAudio, the
                    // opposite sense of kind 1.
                    $this$update3.b = SelfieState.WaitForCameraFeed.q((SelfieState.WaitForCameraFeed) $this$patch3, !items.contains(camera), !items.contains(recordAudio), false, 252);
                } else {
                    // Other selfie states go to ns7.b and are replaced by RestartCamera, built
                    // from the holder and the current state's o().
                    ns7.b($this$patch3);
                    $this$update3.b = new SelfieState.RestartCamera(false, false, com.jalrador.sdk2.inquiry.selfie.i0.a($this$update3, false), ((SelfieState) $this$update3.b).o());
                }
                return unit;
            }
            case 5: {
                OffsetPlacer offsetPlacer3 = (OffsetPlacer) obj;
                int size4 = items.size();
                for (int i5 = 0; i5 < size4; i5++) {
                    // Same as kind 0, but through placeAtIntOffset.
                    OffsetPlacer.placeAtIntOffset(offsetPlacer3, (bg6) items.get(i5), 0, 0);
                }
                return unit;
            }
            default:
                // obj must be a String, or the cast throws ClassCastException.
                String it = (String) obj;
                items.add(it);
                return unit;
        }
    }
}

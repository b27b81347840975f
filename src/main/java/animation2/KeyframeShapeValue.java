/*
 * An animatable value whose type number selects which keyframe content class createContent builds.
 * The list constructor fixes the type at 1. Before storing, it rewrites each gradient keyframe
 * whose start and end have different stop counts so that both sides share one set of stop
 * positions. Keyframes with a null side or matching counts are put back unchanged. The list passed
 * in is modified in place and is the same object the superclass stores.
 */
package animation2;

import animation.EllipseKeyframes;
import animation.KeyframeContent;
import animation.PathKeyframes;
import animation.PolystarKeyframes;
import animation.RectangleKeyframes;
import animation.ShapeKeyframes;

import base.AccountStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import animation.keyframe.Keyframe;

import app.shape.model.GradientColor;

public final class KeyframeShapeValue extends AccountStorage {
    public final int type;

    public KeyframeShapeValue(int type, List list) {
        super(5, list);
        this.type = type;
    }

    public KeyframeShapeValue(ArrayList list) {
        super(5, list);
        this.type = 1;
        for (int i = 0; i < list.size(); i++) {
            Keyframe gradientColorKeyframe = (Keyframe) list.get(i);
            GradientColor gradientColor = (GradientColor) gradientColorKeyframe.startValue;
            GradientColor gradientColor2 = (GradientColor) gradientColorKeyframe.endValue;
            // When start and end have different stop counts, give both the merged, de-duplicated positions.
            if (gradientColor != null && gradientColor2 != null && gradientColor.positions.length != gradientColor2.positions.length) {
                float[] positions = new float[gradientColor.positions.length + gradientColor2.positions.length];
                System.arraycopy(gradientColor.positions, 0, positions, 0, gradientColor.positions.length);
                System.arraycopy(gradientColor2.positions, 0, positions, gradientColor.positions.length, gradientColor2.positions.length);
                Arrays.sort(positions);
                // NaN starts the run because NaN compares unequal to every float, so the first
                // position is always kept. Example: start stops [0, 0.5, 1] and end stops [0, 1]
                // merge and sort to [0, 0, 0.5, 1, 1], then compact to [0, 0.5, 1] with offset 3.
                float lastPosition = Float.NaN;
                int offset = 0;
                for (int j = 0; j < positions.length; j++) {
                    float position = positions[j];
                    if (position != lastPosition) {
                        // Compacting in place works because offset never passes j.
                        positions[offset++] = position;
                        lastPosition = positions[j];
                    }
                }
                positions = Arrays.copyOfRange(positions, 0, offset);
                // Both sides are resampled at the shared positions so that they end up with the
                // same number of stops.
                gradientColor = gradientColor.interpolateColors(positions);
                gradientColor2 = gradientColor2.interpolateColors(positions);
                // The list gets a new Keyframe object built from the two equalised gradients and
                // the original's composition, interpolator and frames, not the original object.
                gradientColorKeyframe = new Keyframe(gradientColorKeyframe.composition, gradientColor, gradientColor2, gradientColorKeyframe.interpolator, gradientColorKeyframe.startFrame, gradientColorKeyframe.endFrame);
            }
            list.set(i, gradientColorKeyframe);
        }
    }

    @Override
    public final KeyframeContent createContent() {
        // Type 0 builds PathKeyframes. Types 1, 3 and 4 share PolystarKeyframes with arguments 0,
        // 1 and 2. Any number outside 0 to 5 falls back to ShapeKeyframes.
        switch (this.type) {
            case 0 :
                return new PathKeyframes((List) this.value);
            case 1 :
                return new PolystarKeyframes(0, (List) this.value);
            case 2 :
                return new RectangleKeyframes((List) this.value);
            case 3 :
                return new PolystarKeyframes(1, (List) this.value);
            case 4 :
                return new PolystarKeyframes(2, (List) this.value);
            case 5 :
                return new EllipseKeyframes((List) this.value);
            default :
                return new ShapeKeyframes((List) this.value);
        }
    }
}

/*
 * Contract for animated values: create keyframe content, list keyframes, report static.
 */
package animation2;

import animation.KeyframeContent;

import java.util.List;

public interface AnimatableValue {
    KeyframeContent createContent();

    List getKeyframes();

    boolean isStatic();
}

/*
 * Camera event carrying one ImageLightCondition, fixed at construction.
 */
package unnamed;

import com.jalrador.sdk2.camera.ImageLightCondition;

public final class LightConditionEvent extends CameraEvent {

    public final ImageLightCondition condition;

    public LightConditionEvent(ImageLightCondition condition) {
        this.condition = condition;
    }
}

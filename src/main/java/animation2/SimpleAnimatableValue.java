/*
 * Stores a type and value through AccountStorage. createContent casts the value to a List and
 * wraps it in PointKeyframes.
 */
package animation2;

import animation.KeyframeContent;
import animation.PointKeyframes;

import base.AccountStorage;

import java.util.List;

public final class SimpleAnimatableValue extends AccountStorage {
    public SimpleAnimatableValue(int type, Object obj) {
        super(type, obj);
    }

    @Override
    public final KeyframeContent createContent() {
        return new PointKeyframes((List) this.value);
    }
}

/*
 * Abstract Destination-stage plugin that owns its own Timeline and passes events through it.
 * dispatch runs an event through the timeline's Before stage and then its Enrichment stage. Any
 * non-null result goes to f on this object viewed as u6.c_2. setAmplitude must run before
 * getAmplitude, which otherwise throws.
 */
package analytics.core;

import kotlin.jvm.internal.Intrinsics;


public abstract class DestinationPlugin implements Plugin {
    public q6.c_2 amplitude;
    public final Timeline timeline;
    public final boolean isEnabled;

    public DestinationPlugin() {
        Timeline f = new Timeline();
        this.timeline = f;
        this.isEnabled = true;
    }

    /**
     * Always returns null, whatever event it is given.
     */
    @Override
    public final r6.a_2 execute(r6.a_2 event) {
        return null;
    }

    public final q6.c_2 getAmplitude() {
        q6.c_2 amplitude = this.amplitude;
        if (amplitude != null) {
            return amplitude;
        }
        // Reached only when setAmplitude has not run yet. This call throws, so the throw null
        // below is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("amplitude");
        throw null;
    }

    @Override
    public final void setAmplitude(q6.c_2 amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }

    public final void dispatch(r6.a_2 event) {
        if (!this.isEnabled) {
            return;
        }
        Timeline timeline = this.timeline;
        // Enrichment receives the Before output, so these two stages must stay in this order.
        r6.a_2 event2 = timeline.process(PluginType.Before, event);
        r6.a_2 event3 = timeline.process(PluginType.Enrichment, event2);
        // A null after both stages means nothing is passed on.
        if (event3 != null) {
            if (event3 instanceof r6.c_2) {
                ((u6.c_2) this).f((r6.c_2) event3);
            } else {
                ((u6.c_2) this).f(event3);
            }
        }
    }

    @Override
    public final PluginType getType() {
        return PluginType.Destination;
    }

}

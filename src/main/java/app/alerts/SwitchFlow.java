/*
 * Adapts an upstream flow by collecting it into a wrapper around the downstream emitter, with the
 * wrapper picked by kind and given the stored flow object. The result of the upstream collect
 * decides whether to report suspension or completion.
 */
package app.alerts;

import app.push4.PushTransactionCollector;
import app.push4.PushTransactionRepository;
import kotlin.coroutines.Continuation;

import core.Unit;
import flows.FlowCollector;
import flows.FlowEmitter;
import forwarding.ForwardingCollector;
import suspension.CoroutineSingletons;
import targets.FlowTarget;

/** Collects the upstream flow through a collector chosen by {@code kind}. */
public final class SwitchFlow implements FlowCollector {
    public final int kind;
    public final FlowCollector upstream;
    /**
     * Its type depends on kind: an AlertRepository for 0, a PushTransactionRepository for 1 and a
     * FlowTarget otherwise; a mismatch fails at the cast.
     */
    public final Object flow;

    public SwitchFlow(FlowCollector upstream, Object flow, int kind) {
        super();
        this.kind = kind;
        this.upstream = upstream;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowEmitter emitter, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int kind = this.kind;
        Object result;
        if (kind != 0) {
            if (kind == 1) {
                result = this.upstream.collect(new PushTransactionCollector(emitter, (PushTransactionRepository) flow), continuation);
                // Passes COROUTINE_SUSPENDED up unchanged so the caller suspends; any other result
                // means collection finished, and Unit is returned.
                return result == suspended ? result : unit;
            } else {
                result = this.upstream.collect(new ForwardingCollector(emitter, 4, (FlowTarget) flow), continuation);
                return result == suspended ? result : unit;
            }
        } else {
            result = this.upstream.collect(new AlertSource(emitter, (AlertRepository) flow), continuation);
            return result == suspended ? result : unit;
        }
    }
}

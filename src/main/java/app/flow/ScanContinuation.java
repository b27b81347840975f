/*
 * Keeps the suspended state of FlowStore.scan: an iterator, the current key, a map, an Event, the
 * label and the last value. This lets a loop over the map resume after each suspension, and
 * invokeSuspend re-enters scan with this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import app.text.Event;


public final class ScanContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object key;
    public int label;
    public Map pages;
    public FlowStore owner;
    public Object value;
    public Event entry;
    public final FlowStore source;

    public ScanContinuation(FlowStore flowStoreAdapter, Continuation continuation) {
        super(continuation);
        this.source = flowStoreAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label flags a resume, so scan continues from where it left off.
        this.label |= Integer.MIN_VALUE;
        return this.source.scan(this);
    }
}

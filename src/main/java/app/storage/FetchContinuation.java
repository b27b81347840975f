/*
 * Saved state for a suspended call to BackupConnectionManager.fetch; resuming stores the result
 * and calls fetch again with this object.
 */
package app.storage;

import app.text.Event;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public final class FetchContinuation extends vj.c_2 {
    public Event session;
    public BackupConnectionManager state;
    public Object result;
    public int label;
    public final BackupConnectionManager manager;

    public FetchContinuation(BackupConnectionManager outer, Continuation continuation) {
        super(continuation);
        this.manager = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, JSONException {
        this.result = result;
        int label = this.label;
        // Sets the sign bit to mark the call as a resumption.
        this.label = ((Integer.MIN_VALUE) ^ label) | label;
        // fetch receives null because a resumed call continues from this object's label and
        // fields, not from a new argument.
        return this.manager.fetch(null, this);
    }
}

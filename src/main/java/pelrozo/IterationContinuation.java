/*
 * Fields that hold EventQueue.drain's state across a suspension: the queue, an iterator and an
 * AtomicFile. On resumption, invokeSuspend stores the result, sets the sign bit of label and
 * re-enters drain with itself.
 */
package pelrozo;

import android.util.AtomicFile;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class IterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public EventQueue L$0;
  public Iterator iterator;
  public int label;
  public final EventQueue owner;
  public Object result;
  public AtomicFile targetRequest;

  public IterationContinuation(EventQueue eventQueue, Continuation continuation) {
    super(continuation);
    this.owner = eventQueue;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.owner.drain(this);
  }
}

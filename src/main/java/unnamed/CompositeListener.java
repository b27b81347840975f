/*
 * Fans every session callback out to a list of other callbacks. The constructor copies the given
 * callbacks and drops NoOpSessionCallback instances. Each override then forwards its arguments
 * unchanged to the kept callbacks, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeListener extends SessionCallback {
  public final ArrayList listeners;

  public CompositeListener(List list) {
    ArrayList arrayList = new ArrayList();
    this.listeners = arrayList;
    Iterator it = list.iterator();
    while (it.hasNext()) {
      SessionCallback callback = (SessionCallback) it.next();
      // NoOp callbacks are filtered out here so dispatch never calls them; an empty or all-no-op
      // input leaves listeners empty, and every event is then dropped.
      if (!(callback instanceof NoOpSessionCallback)) {
        arrayList.add(callback);
      }
    }
  }

  @Override
  public final void onError(int i, SessionError error) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((SessionCallback) it.next()).onError(i, error);
    }
  }

  @Override
  public final void onIndexSelected(int i) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((SessionCallback) it.next()).onIndexSelected(i);
    }
  }

  @Override
  public final void onRetry(int i) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((SessionCallback) it.next()).onRetry(i);
    }
  }

  @Override
  public final void onSessionResult(int i, SessionResult result) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((SessionCallback) it.next()).onSessionResult(i, result);
    }
  }
}

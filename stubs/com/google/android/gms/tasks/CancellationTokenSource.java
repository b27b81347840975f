// Stand-in for com.google.android.gms.tasks.CancellationTokenSource (play-services-tasks): a token whose
// listeners run once, when cancel() is called.
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationTokenSource {
    private final List<OnTokenCanceledListener> listeners = new ArrayList<>();
    private boolean canceled;

    private final CancellationToken token = new CancellationToken() {
        @Override
        public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
            synchronized (listeners) {
                if (!canceled) {
                    listeners.add(listener);
                    return this;
                }
            }
            listener.onCanceled();
            return this;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        List<OnTokenCanceledListener> toRun;
        synchronized (listeners) {
            if (canceled) return;
            canceled = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnTokenCanceledListener l : toRun) l.onCanceled();
    }
}

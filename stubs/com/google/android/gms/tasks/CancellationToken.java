// Stand-in for com.google.android.gms.tasks.CancellationToken (play-services-tasks).
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}

// Stand-in for com.google.android.gms.tasks.OnTokenCanceledListener (play-services-tasks).
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}

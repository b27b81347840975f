// Stand-in for com.google.android.gms.safetynet.SafetyNet (play-services-safetynet): the entry to the
// SafetyNet client.
// Why a stand-in: SafetyNet is a Google attestation service (Play services, Google's servers), absent here.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}

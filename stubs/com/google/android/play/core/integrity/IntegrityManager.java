// Stand-in for com.google.android.play.core.integrity.IntegrityManager (com.google.android.play:integrity).
// Why a stand-in: Play Integrity is a Google attestation service (Play Store, Google's servers), absent here.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request);
}

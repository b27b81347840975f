// Stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory
// (com.google.android.play:integrity). No Play Store integrity service can be bound here and no
// attestation is faked: as in the library without the Play Store, every request fails at once with
// IntegrityServiceException code -2 (PLAY_STORE_NOT_FOUND).
package com.google.android.play.core.integrity;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return request -> Tasks.forException(new IntegrityServiceException(-2, null));
    }
}

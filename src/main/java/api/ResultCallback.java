/*
 * Single-method callback that receives a Status when a result arrives.
 */
package api;

import com.google.android.gms.common.api.Status;

public interface ResultCallback {
    void onResult(Status status);
}

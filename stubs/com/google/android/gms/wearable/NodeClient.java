// Stand-in for com.google.android.gms.wearable.NodeClient (play-services-wearable). No watch is connected:
// the connected nodes are none, and without the Wear OS service there is no local node either
// (ApiException API_NOT_CONNECTED).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;

public class NodeClient {
    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(Collections.emptyList());
    }

    public Task<Node> getLocalNode() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Wearable API is not available")));
    }
}

// Stand-in for com.google.android.gms.wearable.NodeClient (play-services-wearable). No watch is connected:
// the connected nodes are none.
package com.google.android.gms.wearable;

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
}

// Stand-in for com.google.android.gms.wearable.CapabilityClient (play-services-wearable). No watch is
// connected, so no node advertises any capability.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Set;

public class CapabilityClient {
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient() {
    }

    public Task<CapabilityInfo> getCapability(String name, int nodeFilter) {
        return Tasks.forResult(new CapabilityInfo() {
            @Override
            public Set<Node> getNodes() {
                return Collections.emptySet();
            }
        });
    }
}

// Stand-in for com.google.android.gms.wearable.CapabilityInfo (play-services-wearable): the nodes that
// advertise a capability.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}

// Stand-in for com.google.android.gms.wearable.CapabilityInfo (play-services-wearable): the nodes that
// advertise a capability.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    Set<Node> getNodes();
}

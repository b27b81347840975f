// Stand-in for com.google.android.gms.wearable.DataItem (play-services-wearable): a stored data item; the
// app reads nothing of the one putDataItem answers with.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public interface DataItem {
}

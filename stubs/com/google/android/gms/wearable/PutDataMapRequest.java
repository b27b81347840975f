// Stand-in for com.google.android.gms.wearable.PutDataMapRequest (play-services-wearable): builds a
// PutDataRequest from a DataMap; the map's assets travel as the request's assets.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public class PutDataMapRequest {
    private final PutDataRequest request;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(PutDataRequest request) {
        this.request = request;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(PutDataRequest.create(path));
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataMapRequest setUrgent() {
        request.setUrgent();
        return this;
    }

    public PutDataRequest asPutDataRequest() {
        for (String key : dataMap.keySet()) {
            Object value = dataMap.get(key);
            if (value instanceof Asset) request.putAsset(key, (Asset) value);
        }
        return request;
    }
}

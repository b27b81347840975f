// Stand-in for com.google.android.gms.wearable.DataClient (play-services-wearable). The data layer keeps
// items for nodes that connect later; no node ever connects here, so putDataItem stores nothing beyond
// the answer: the item it was given.
package com.google.android.gms.wearable;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {
    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        Uri uri = request.getUri();
        byte[] data = request.getData();
        return Tasks.forResult(new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        });
    }
}

// Stand-in for com.google.android.gms.wearable.DataClient (play-services-wearable). The data layer keeps
// items for nodes that connect later; no node ever connects here, so putDataItem stores nothing and
// answers with an item at once.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {
    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        return Tasks.forResult(new DataItem() {
        });
    }
}

// Stand-in for com.google.android.gms.dynamite.DynamiteModule (play-services-basement): only its
// VersionPolicy, the rule that picks the local or the remote copy of a module.
// Why a stand-in: Play services are a Google service, absent here; no module is ever loaded.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        final class SelectionResult {
            public int localVersion = 0;
            public int remoteVersion = 0;
            public int selection = 0;
        }
    }
}

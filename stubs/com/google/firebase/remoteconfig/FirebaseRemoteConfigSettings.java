// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config): fetch
// timeout and minimum fetch interval, checked as the library checks them. The stand-in never fetches, so
// it keeps neither.
// Why a stand-in: Firebase is a Google service (a Firebase project and Play services), absent here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setFetchTimeoutInSeconds(long seconds) {
            if (seconds < 0L) throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number.");
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0L) throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

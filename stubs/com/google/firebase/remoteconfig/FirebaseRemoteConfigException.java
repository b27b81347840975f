// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config): the base
// of the errors a fetch can end with.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}

// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException (firebase-config): the
// config server answered a fetch with an error; the stand-in never fetches, so it is never thrown here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
}

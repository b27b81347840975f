// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config): the base
// of the errors a fetch can end with.
// Why a stand-in: Firebase is a Google service (a Firebase project and Play services), absent here.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}

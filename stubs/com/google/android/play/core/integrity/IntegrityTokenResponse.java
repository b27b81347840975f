// Stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse
// (com.google.android.play:integrity): the token of a request. The stand-in manager never yields one.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}

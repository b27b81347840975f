// Stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse
// (com.google.android.play:integrity): the token of a request, as the stand-in manager makes it.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}

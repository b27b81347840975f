/*
 * Signs through the base SignatureParams logic and always advertises a fixed pkpush header of
 * rsa-pss-sha512. Unlike AliasAwareSigner, it never switches scheme by key alias.
 */
package app.keystore;

import kotlin.jvm.internal.Intrinsics;

import app.push2.RequestSigner;

import signing.SignatureParams;

import java.util.Collections;
import java.util.Map;

public final class PkpushSignatureParams extends SignatureParams implements RequestSigner {
    @Override
    public final Map getHeaders() {
        Map map = Collections.singletonMap("pkpush", "rsa-pss-sha512");
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(\"pkpush\", pkpushType())");
        return map;
    }

    public PkpushSignatureParams(String username, String keyAlias) {
        super(username, keyAlias);
    }
}

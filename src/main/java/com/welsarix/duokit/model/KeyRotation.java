/*
 * Holds a reply carrying an encrypted HOTP secret and a pkey; isOk needs status "OK" and a body,
 * and isMalformed flags a missing status or an OK reply with no body.
 */
package com.welsarix.duokit.model;

public class KeyRotation implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public String encrypted_hotp_secret;
        public String pkey;
    }

    @Override
    public boolean isOk() {
        return "OK".equals(this.stat) && this.response != null;
    }

    @Override
    public boolean isMalformed() {
        return this.stat == null || ("OK".equals(this.stat) && this.response == null);
    }
}

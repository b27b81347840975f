/*
 * Holds a reply whose body carries a TOTP flag, a pkey and an encrypted HOTP key; it counts as OK
 * only when the status is "OK" and the body is present.
 */
package com.welsarix.duokit.model;

public class IrReactivation implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public boolean use_totp;
        public String pkey;
        public String encrypted_hotp_key;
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

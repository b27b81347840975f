/*
 * Holds the trusted-endpoint reply, judged by its status alone; the body carries a transaction,
 * the server time, trust and bypass flags and an origin-check failure reason.
 */
package com.welsarix.duokit.model;

public class ReplyTrustedEndpoint implements PushServiceResponse {

    public String stat;
    public Response response;

    @Override
    public boolean isOk() {
        // A reply can be OK while response is null, so callers must check response before reading
        // it.
        return "OK".equals(this.stat);
    }

    @Override
    public boolean isMalformed() {
        return this.stat == null;
    }

    public static class Response {
        public String urgid;
        public int current_time;
        public UrgservPushTransaction transaction;
        public boolean trusted_endpoint;
        public String origin_check_failure_reason;
        public boolean bypass_auth;

        public OriginCheckFailureReason getOriginCheckFailureReason() {
            return OriginCheckFailureReason.fromUrgservName(origin_check_failure_reason);
        }
    }
}

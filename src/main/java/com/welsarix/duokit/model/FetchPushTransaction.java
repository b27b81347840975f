/*
 * Holds the reply carrying one push transaction and the server's current time; isOk needs status
 * "OK" and a body, and isMalformed flags a missing status or an OK with no body.
 */
package com.welsarix.duokit.model;

public class FetchPushTransaction implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public int current_time;
        public UrgservPushTransaction transaction;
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

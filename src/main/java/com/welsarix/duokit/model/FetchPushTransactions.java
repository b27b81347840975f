/*
 * Holds a reply carrying a list of push transactions and the server's current time; isOk needs
 * status "OK" and a body, while isMalformed flags a missing status or an OK reply with no body.
 */
package com.welsarix.duokit.model;

import java.util.List;

public class FetchPushTransactions implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public int current_time;
        public List<UrgservPushTransaction> transactions;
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

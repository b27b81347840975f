/*
 * Parses a reactivation reply: a status string plus a response holding the reactivation URL.
 */
package com.welsarix.duokit.model;

public class Reactivation {
    public String stat;
    public Response response;

    public boolean isOk() {
        return stat.equals("OK");
    }

    public static class Response {
        public String reactivation_url;
    }
}

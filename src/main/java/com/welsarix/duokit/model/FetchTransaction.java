package com.welsarix.duokit.model;

/*
 * This class is the response that we get back when we need a transaction re-fetched
 */
public class FetchTransaction {
    public String stat;
    public Response response;

    /**
     * Requires stat to be non-null; the match with "OK" is case-sensitive.
     */
    public boolean isOk() { return stat.equals("OK"); }

    public static class Response {
        public int current_time;
        public Transaction transaction;
    }
}

package com.welsarix.duokit.model;

import java.util.List;

/*
 * This class is the response that we get back when we have a list of outstanding transactions
 * to be fetched
 */
public class FetchTransactions {
    public String stat;
    public Response response;

    /**
     * Only an exact, case-sensitive "OK" counts; a null stat throws NullPointerException.
     */
    public boolean isOk() { return stat.equals("OK"); }

    public static class Response {
        public int current_time;
        public List<Transaction> transactions;
    }
}

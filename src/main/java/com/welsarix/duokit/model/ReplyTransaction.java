package com.welsarix.duokit.model;

/*
 * This class is the response that we get back after a transaction is replied to
 */
public class ReplyTransaction {
    public String stat;
    public Response response;

    /**
     * A null stat throws NullPointerException rather than returning false.
     */
    public boolean isOk() { return stat.equals("OK"); }

    public static class Response {
        public String remediation_title;
        public String remediation_msg;
    }

}

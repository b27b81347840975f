/*
 * Holds a reply with only a status: OK when it is exactly "OK", malformed when it is missing.
 */
package com.welsarix.duokit.model;

public class Registration implements PushServiceResponse {

    public String stat;

    @Override
    public boolean isOk() {
        return "OK".equals(this.stat);
    }

    @Override
    public boolean isMalformed() {
        return this.stat == null;
    }
}

/*
 * Carries an MDM check-in reply's stat; isOk holds only for exactly "OK".
 */
package com.welsarix.duokit.model;

public class ReplyMDMCheckIn {
    public String stat;

    public boolean isOk() {
        return stat.equals("OK");
    }
}

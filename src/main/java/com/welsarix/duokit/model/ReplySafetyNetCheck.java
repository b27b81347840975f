/*
 * Holds a check reply whose stat counts as success only when it equals "OK".
 */
package com.welsarix.duokit.model;

public class ReplySafetyNetCheck {
    public String stat;

    public boolean isOk() {
        return stat.equals("OK");
    }
}

/*
 * Integer codes that checkInMDM sends as the passcode_status value.
 */
package com.welsarix.duokit;

public class PasscodeStatus {

    public static final int UNKNOWN = 0;

    public static final int ENABLED = 1;

    public static final int DISABLED = 2;

}

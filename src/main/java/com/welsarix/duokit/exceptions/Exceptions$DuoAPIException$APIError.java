/*
 * Pairs each Duo API error code with a fixed message. DuoAPIException picks the constant by code
 * and falls back to UNKNOWN_ERROR for codes not listed here.
 */
package com.welsarix.duokit.exceptions;

public enum Exceptions$DuoAPIException$APIError {
    UNKNOWN_SERVER_ERROR(50001, "Unknown internal server error"), AUTH_MISSING_CREDS(40101, "Missing request credentials"), AUTH_INVALID_PKEY(40102, "Invalid pkey in request credentials"), AUTH_INVALID_SIG(40103, "Invalid signature in request credentials"), MISSING_PARAMETERS(40001, "Missing required request parameters"), BAD_PLATFORM(40002, "Unsupported platform"), UNKNOWN_TX(40402, "Unknown transaction"), UNKNOWN_ACTCODE(40403, "Unknown activation code"), UNKNOWN_ERROR(-1, "Unknown Error");

    private String message;
    private int code;

    private Exceptions$DuoAPIException$APIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Overwrites the code on the constant itself and returns it. Enum constants are single
     * instances, so every holder of UNKNOWN_ERROR sees the code that was set last.
     */
    final Exceptions$DuoAPIException$APIError setCode(int code) {
        this.code = code;
        return this;
    }
}

package com.welsarix.duokit.exceptions;

/**
 * An error identified by its Duo API code rather than by HTTP status. The no-argument super
 * constructor is used, so of the inherited status fields only code, which holds the API code, is set here.
 */
public class Exceptions$DuoAPIException extends Exceptions$HttpException {
    public Exceptions$DuoAPIException$APIError error;

    public Exceptions$DuoAPIException(int code) {
        this.code = code;
        this.setCode(code);
    }

    /**
     * Maps a known API code to its constant. Any other code, e.g. 40404, yields UNKNOWN_ERROR
     * carrying that code.
     */
    private void setCode(int code) {
        switch(code) {
            case 40001:
                this.error = Exceptions$DuoAPIException$APIError.MISSING_PARAMETERS;
                break;
            case 40002:
                this.error = Exceptions$DuoAPIException$APIError.BAD_PLATFORM;
                break;
            case 40101:
                this.error = Exceptions$DuoAPIException$APIError.AUTH_MISSING_CREDS;
                break;
            case 40102:
                this.error = Exceptions$DuoAPIException$APIError.AUTH_INVALID_PKEY;
                break;
            case 40103:
                this.error = Exceptions$DuoAPIException$APIError.AUTH_INVALID_SIG;
                break;
            case 40402:
                this.error = Exceptions$DuoAPIException$APIError.UNKNOWN_TX;
                break;
            case 40403:
                this.error = Exceptions$DuoAPIException$APIError.UNKNOWN_ACTCODE;
                break;
            case 50001:
                this.error = Exceptions$DuoAPIException$APIError.UNKNOWN_SERVER_ERROR;
                break;
            default:
                this.error = Exceptions$DuoAPIException$APIError.UNKNOWN_ERROR.setCode(code);
        }

    }

    /**
     * Overrides the HTTP status text, so callers get the matched API error text instead.
     */
    @Override
    public String getMessage() {
        return this.error.getMessage();
    }

    @Override
    public String getCode() {
        return String.valueOf(this.code);
    }
}

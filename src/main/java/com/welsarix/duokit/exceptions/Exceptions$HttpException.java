/*
 * Carries an HTTP status code, status text and response body. getMessage maps codes 400, 401, 404
 * and 500 to fixed text.
 */
package com.welsarix.duokit.exceptions;

public class Exceptions$HttpException extends Exception {
    protected int code;
    public String status;
    public String response;

    public Exceptions$HttpException(int code, String status, String response) {
        this.code = code;
        this.status = status;
        this.response = response;
    }

    public Exceptions$HttpException() {
    }

    /**
     * Any other code gives "Other HTTP Error.", for example 403, or 0 when the no-argument
     * constructor is used and code is never set.
     */
    @Override
    public String getMessage() {
        return this.code == 404?"API endpoint not found.":(this.code == 401?"Invalid authentication parameters.":(this.code == 400?"Missing request parameters.":(this.code == 500?"Internal server error.":"Other HTTP Error.")));
    }

    public String getCode() {
        return String.valueOf(this.code);
    }
}

/*
 * A signing failure, built either wrapping its underlying cause or with no cause.
 */
package com.welsarix.duokit.exceptions;

public class Exceptions$SigningException extends Exception {
    public Exceptions$SigningException(Throwable cause) {
        super(cause);
    }

    public Exceptions$SigningException() {
    }
}

/*
 * Records the name of the missing field; no message is passed up, so getMessage() returns null.
 */
package com.welsarix.duokit.exceptions;

public class Exceptions$MissingDataException extends Exception {
    private String missingField;

    public Exceptions$MissingDataException(String missingField) {
        this.missingField = missingField;
    }

    public String getMissingField() {
        return this.missingField;
    }
}

/*
 * A SigningException subtype with no extra state, so SigningException handlers also catch it.
 */
package com.welsarix.duokit.exceptions;

public class Exceptions$HSMClearedException extends Exceptions$SigningException {
}

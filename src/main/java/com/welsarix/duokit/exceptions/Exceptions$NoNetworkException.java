/*
 * An IOException subtype, so any handler catching IOException also catches it.
 */
package com.welsarix.duokit.exceptions;

import java.io.IOException;

public class Exceptions$NoNetworkException extends IOException {
}

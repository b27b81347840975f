package com.welsarix.duokit.exceptions;

/**
 * Public exceptions thrown by DuoKit methods
 */
public class Exceptions {
}

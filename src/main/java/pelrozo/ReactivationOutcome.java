/*
 * Four outcomes: success, wrong password, attempts exhausted, or any other error.
 */
package pelrozo;

public enum ReactivationOutcome {
  SUCCESS,
  INVALID_PASSWORD,
  MAX_ATTEMPTS_REACHED,
  GENERIC_ERROR
}

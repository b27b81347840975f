package errors;

/**
 * Unchecked failure of a Duo API call before any HTTP response came back (e.g. the request could
 * not be prepared or signed). DuoApiClient.executeCall reports it as code -3.
 */
public class ApiCallException extends RuntimeException {
    public ApiCallException(String message, Throwable cause) {
        super(message, cause);
    }
}

package auth.google;

/**
 * Exception indicating an error during authentication.
 */
public class AuthException extends Exception
{
    public AuthException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying cause so it stays available to callers.
     */
    public AuthException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}

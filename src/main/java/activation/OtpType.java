/*
 * Lists the two one-time-password kinds, HOTP and TOTP.
 */
package activation;

public enum OtpType {
    HOTP,
    TOTP
}

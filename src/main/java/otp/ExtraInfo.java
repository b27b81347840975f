package otp;

import activation.OtpType;

/**
 * The parts of a scanned otpauth:// URL: OTP type, issuer, account name, secret and HOTP counter.
 */
public final class ExtraInfo {
    public final OtpType type;
    public final String issuer;
    public final String name;
    public final String secret;
    public final long counter;

    public ExtraInfo(OtpType type, String issuer, String name, String secret, long counter) {
        this.type = type;
        this.issuer = issuer;
        this.name = name;
        this.secret = secret;
        this.counter = counter;
    }
}

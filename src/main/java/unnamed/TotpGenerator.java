/*
 * Produces numeric one-time codes from a base32 secret and a moving counter. Each generate call
 * takes the current counter, advances it and encodes the old value as 8 big-endian bytes. It then
 * decodes the secret, trying Guava first and the AppHelpers fallback second, and computes an HMAC
 * over the counter bytes with UtilityHelper. HOTP-style dynamic truncation turns that HMAC into
 * the code, which is wrapped in a OneTimePasscode stamped with the clock's elapsed time. equals
 * and hashCode cover digits, counter and secret, so both change as codes are generated.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Locale;
import java.util.Objects;

import app.accounts.OneTimePasscode;
import app.accounts.OtpGenerator;
import clock.Clock;
import io.Analytics;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import restore.AppHelpers;

public final class TotpGenerator implements OtpGenerator {

    // base32-encoded secret key
    public final String secret;

    // counter advanced for every generated code
    public long counter;

    // source of elapsed realtime for code timestamps
    public final Clock clock;

    // number of digits in the generated code
    public final int digits;

    // HMAC helper
    public final UtilityHelper hmac;

    // fallback base32 decoder
    public final AppHelpers base32Decoder;

    public TotpGenerator(long counter, Clock clock, String secret) {
        this(0, counter, clock, secret);

        Objects.requireNonNull(secret);
        Objects.requireNonNull(clock);
    }

    public TotpGenerator(int digits, long counter, Clock clock, String secret) {
        UtilityHelper hmacHelper = new UtilityHelper(20);
        Objects.requireNonNull(secret);
        Objects.requireNonNull(clock);
        AppHelpers decoder = new AppHelpers();

        this.secret = secret;
        this.counter = counter;
        this.clock = clock;
        // Fixed at 6, so every code this class builds is six characters long after padding.
        this.digits = 6;
        this.hmac = hmacHelper;
        this.base32Decoder = decoder;
    }

    @Override
    public OneTimePasscode generate(boolean alternate) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException {
        OneTimePasscode result = null;
        String secretKey = this.secret;

        // big-endian counter bytes
        byte[] counterBytes = new byte[8];

        long value = this.counter;

        // The counter advances before the key is checked, so a call that returns null for a bad
        // secret still uses up a counter value.
        this.counter = value + 1L;

        // Fills from the last byte backwards; for example, counter 258 (0x102) gives the bytes 00
        // 00 00 00 00 00 01 02.
        for (int i = 7; i >= 0; i--) {
            counterBytes[i] = (byte) (value & 255);

            value >>= 8;
        }
        if (alternate) {
            Analytics.ensureInitialized();
        } else {
            Analytics.ensureInitialized();
        }
        byte[] keyBytes;
        // BaseEncoding.base32() is tried first; only an IllegalArgumentException falls back to
        // the helper.
        try {
            BaseEncoding encoding = BaseEncoding.base32();
            Locale locale = Locale.US;
            locale.getClass();
            // Upper-casing with Locale.US lets lower-case secrets match the upper-case base32
            // alphabet, independent of locale-specific case rules.
            String upperCase = secretKey.toUpperCase(locale);
            upperCase.getClass();
            keyBytes = encoding.decode(upperCase);
        } catch (IllegalArgumentException ignored) {
            Object decoded;
            try {
                AppHelpers decoder = this.base32Decoder;
                Locale locale2 = Locale.US;
                locale2.getClass();
                String upperCase2 = secretKey.toUpperCase(locale2);
                upperCase2.getClass();

                // Do base32 decode
                decoder.getClass();
                decoded = AppHelpers.decodeBase32(upperCase2);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            // Any throwable from the fallback has become a Result failure, which is turned into
            // null here.
            if (decoded instanceof Result.Failure) {
                decoded = null;
            }
            keyBytes = (byte[]) decoded;
        }
        // A missing or empty key produces no passcode: the problem is reported through Analytics
        // and generate returns null.
        if (keyBytes == null || keyBytes.length == 0) {
            Analytics.report("Attempting to base32 decode an invalid key");
        } else {
            UtilityHelper hmacHelper = this.hmac;
            hmacHelper.getClass();
            byte[] hash = UtilityHelper.computeHmac(keyBytes, counterBytes, alternate);
            // dynamic truncation
            int offset = hash[hash.length - 1] & 15;
            // The offset is the low 4 bits of the last hash byte, from 0 to 15, so the hash must
            // hold at least 19 bytes. For example, a last byte of 0x5A gives offset 10, and bytes
            // 10 to 13 are read big-endian with the top bit masked off.
            int binary = ((hash[offset] & 127) << 24) | ((hash[offset + 1] & 255) << 16) | ((hash[offset + 2] & 255) << 8) | (hash[offset + 3] & 255);
            int digitCount = this.digits;

            // The value is reduced modulo DIGITS_POWER[digits] and then left-padded with zeros; a
            // result of 1234 becomes "001234" with six digits.
            String code = String.valueOf(binary % OtpGenerator.DIGITS_POWER[digitCount]);
            while (code.length() < digitCount) {
                code = "0" + code;
            }
            Clock clockRef = this.clock;
            // The passcode is stamped with the elapsed time and with a second reading plus 15000
            // ms.
            result = new OneTimePasscode(clockRef, code, clockRef.elapsedRealtime(), clockRef.elapsedRealtime() + 15000);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TotpGenerator) {
            TotpGenerator other = (TotpGenerator) obj;
            int otherDigits = other.digits;
            if (this.digits != otherDigits || this.counter != other.counter) {
                return false;
            }
            return Intrinsics.areEqual(this.secret, other.secret);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the secret, the counter folded from 64 to 32 bits and the digits, which are the
        // same fields equals compares.
        int hashCode = this.secret.hashCode() * 31;
        long value = this.counter;
        return (hashCode + (int) (value ^ (value >>> 32))) * 31 + this.digits;
    }
}

package com.welsarix.duokit.activation;

import android.text.TextUtils;

import activation.ActivationException;
import activation.InvalidActivationException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to parse and validate offline activation codes for Windows ("win") and Mac ("mac") accounts.
 */
public class OfflineActivationCode {

    /**
     * Lowest version of the code that is supported.
     */
    public static final double MIN_SUPPORTED_VERSION = 1.0;
    /**
     * Exclusive upper bound of the accepted range: 2.0 and above is rejected, while 1.0 up to just
     * below 2.0 passes.
     */
    public static final double MIN_UNSUPPORTED_VERSION = 2.0;

    private final String seed;

    private final String uname;

    private final String akey;

    /** Timestamp of the code. */
    private final long ts;

    /**
     * Parameter representing the version of the code, serialized as "v".
     */
    @SerializedName("v")
    public final double version;

    /**
     * Account type of the code, either "win" or "mac".
     */
    private final String type;

    /** Basic constructor. */
    public OfflineActivationCode(final String seed,
            final String uname,
            final String akey,
            final long ts,
            final double version,
            final String type) throws ActivationException {
        // Fields are assigned before validate() runs because validate() reads the instance fields,
        // not the parameters.
        this.seed = seed;
        this.uname = uname;
        this.akey = akey;
        this.ts = ts;
        this.version = version;
        this.type = type;
        validate();
    }

    /** Parse raw text to an {@link OfflineActivationCode} and validate it. */
    public static OfflineActivationCode parse(final String input) throws ActivationException {
        OfflineActivationCode offlineActivationCode;
        try {
            // Parsed objects get the same rules as constructed ones through the explicit
            // validate() call below.
            offlineActivationCode = new Gson().fromJson(input, OfflineActivationCode.class);
        } catch (final JsonParseException e) {
            throw new ActivationException("Unable to parse OfflineActivationCode.");
        }
        offlineActivationCode.validate();
        return offlineActivationCode;
    }

    /** Validate this {@link OfflineActivationCode}. */
    private void validate() throws ActivationException {
        // The type check runs first, so a null or empty type reports an illegal account type
        // rather than missing fields.
        if (TextUtils.isEmpty(type) || (!type.equals("win") && !type.equals("mac"))) {
            throw new ActivationException("Illegal account type in OfflineActivationCode");
        }
        // A zero ts or version counts as missing. A version of 0 therefore fails here before the
        // range check.
        if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(akey) || TextUtils.isEmpty(type)
            || TextUtils.isEmpty(uname) || ts == 0 || version == 0) {
            throw new ActivationException("OfflineActivationCode is missing required field(s)");
        }
        // For example, 1.5 is accepted, while 0.9 and 2.0 throw InvalidActivationException.
        if (version < MIN_SUPPORTED_VERSION || version >= MIN_UNSUPPORTED_VERSION) {
            throw new InvalidActivationException("Version must be in [" + MIN_SUPPORTED_VERSION + ", " + MIN_UNSUPPORTED_VERSION
                + ") but is " + version + " .");
        }
    }

    public String getAkey() {
        return akey;
    }

    public String getSeed() {
        return seed;
    }

    public long getTimestamp() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getUname() {
        return uname;
    }

    public double getVersion() {
        return version;
    }

}

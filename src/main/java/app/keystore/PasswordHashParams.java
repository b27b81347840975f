/*
 * Holds libsodium password-hash parameters and writes them as one colon-separated string. The
 * static block readies libsodium, then reads its moderate ops limit, moderate memory limit and
 * default algorithm into constants.
 */
package app.keystore;

import android.util.Base64;

import analytics.errors.DevAnalyticsException;

import app.analytics.AnalyticsLogger;

import exceptions.ExceptionProvider;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import org.libsodium.jni.NaCl;

import org.libsodium.jni.SodiumJNI;

/**
 * Holds libsodium's pw hash params: salt, ops limit, memory limit and algorithm.
 * They are serialized as base64(salt):ops:memory:algorithm.
 */
public final class PasswordHashParams
{
	public static final int OPS_LIMIT_MODERATE;
	public static final int MEM_LIMIT_MODERATE;
	public static final int ALG_DEFAULT;

	public final byte[] salt;
	public final int opsLimit;
	public final int memLimit;
	public final int alg;

	static {
		// If libsodium cannot be loaded or initialised, the issue is logged when a logger is set
		// and the throwable is rethrown, so the class fails to initialise and these constants are
		// never read.
		try {
			// reading this field loads the native library
			NaCl.sodium();
			SodiumJNI.sodium_init();
		} catch (Throwable e) {
			DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_INSTANTIATE_LIB_SODIUM, e);
			AnalyticsLogger logger = ExceptionProvider.manager;
			if (logger != null) {
				logger.logIssue(exception);
			}
			throw e;
		}
		OPS_LIMIT_MODERATE = SodiumJNI.crypto_pwhash_opslimit_moderate();
		MEM_LIMIT_MODERATE = SodiumJNI.crypto_pwhash_memlimit_moderate();
		ALG_DEFAULT = SodiumJNI.crypto_pwhash_alg_default();
	}

	public PasswordHashParams(int opsLimit, int memLimit, int alg, byte[] salt) {
		this.salt = salt;
		this.opsLimit = opsLimit;
		this.memLimit = memLimit;
		this.alg = alg;
	}

	public final String serialize() {
		// For example, ops 3, memory 1024 and algorithm 2 give the base64 salt followed by
		// ":3:1024:2".
		return String.format("%s:%d:%d:%d", Base64.encodeToString(this.salt, Base64.NO_WRAP), this.opsLimit, this.memLimit, this.alg);
	}
}

/*
 * Starts attestation of a nonce for an account, taking a completion callback.
 */
package app.tasks;

import kotlin.jvm.functions.Function0;

import accounts.DuoAccount;

public interface Attester {
	void attest(byte[] attestationNonce,
		DuoAccount account,
		String packageName,
		Function0 completionBlock);
}

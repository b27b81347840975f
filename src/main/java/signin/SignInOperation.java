/*
 * Base class for sign-in API calls. The kind picks the API the call is bound to: 1 selects
 * ClientApis.api, and any other value selects SignInApis.api. deliverResult sets the result the
 * same way for every kind.
 */
package signin;

import api.OperationResult;

import authapi.SignInApis;

import calls.ApiCall;
import calls.ApiClient;

import clientapi.ClientApis;

public abstract class SignInOperation extends ApiCall {
	public final int kind;

	public SignInOperation(ApiClient apiClient, final int kind) {
		// Both subclasses here pass 0, so they bind to SignInApis.api.
		super((kind != 1 ? SignInApis.api : ClientApis.api), apiClient);
		this.kind = kind;
	}

	@Override
	public final void deliverResult(final OperationResult result) {
		switch (this.kind) {
			case 0: {
				setResult(result);
				return;
			}
			default: {
				setResult(result);
				return;
			}
		}
	}
}

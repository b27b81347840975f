/*
 * Callback binder handed to the sign-in service. The mode tells SignInCallbacksStub which opcode
 * is valid for it and which kind of operation receives the result.
 */
package signin;

public final class SignInResultCallbacks extends SignInCallbacksStub {
	public final int mode;
	public final SignInOperation operation;

    public SignInResultCallbacks(final SignInOperation operation, final int mode) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
		this.mode = mode;
		this.operation = operation;
    }
}

package app.security;

import errors.ApiCallException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of the Duo HTTP client (FipsHttpClient). Calls pass only when the client was
 * built with the FIPS socket factory and trust manager; otherwise the call fails with
 * ApiCallException, which DuoApiClient reports as code -3 (the FIPS instantiation error).
 */
public final class FipsGuardInterceptor implements Interceptor {
    public final boolean fipsAvailable;
    public final int mode;

    public FipsGuardInterceptor(boolean fipsAvailable, int mode) {
        this.fipsAvailable = fipsAvailable;
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!fipsAvailable) {
            throw new ApiCallException("Networking is not instantiated in FIPS mode", null);
        }
        return chain.proceed(chain.request());
    }
}

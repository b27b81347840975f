package app.push2;

import accounts.DuoAccount;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A PushHostInterceptor intercepts requests and modifies the host if the request contains info about an account.
 */
public final class PushHostInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        DuoAccount account = request.tag(DuoAccount.class);

        // Requests without an Account go on unchanged.
        if (account != null) {
            // Replace the default host with the account's push host; a port in it (as activation
            // URLs take it from the same host) is kept.
            HttpUrl pushHost = HttpUrl.get("https://" + account.pushHost);
            Request.Builder newRequest = request.newBuilder();
            newRequest.url(request.url().newBuilder().host(pushHost.host()).port(pushHost.port()).build());
            request = newRequest.build();
        }

        // Proceeds with either the original request or the copy that carries the account's push
        // host.
        return chain.proceed(request);
    }
}

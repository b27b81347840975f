package app.push2;

import app.http.d0_2;
import app.http.i0_2;
import app.http.t_2;
import app.http.u_2;
import app.http.v_2;

import app.account.Account;

/**
 * A PushHostInterceptor intercepts requests and modifies the host if the request contains info about an account.
 */
public final class PushHostInterceptor implements v_2 {

    @Override
    public i0_2 a(fn.e_2 chain) {
        jf.b_2 request = chain.e;
        Account account = (Account) request.z(Account.class);

        // Requests without an Account go on unchanged.
        if (account != null) {
            // Replace the default host with the account's push host
            d0_2 newRequest = request.p();
            t_2 urlBuilder = ((u_2) request.b).f();
            urlBuilder.c(account.pushHost);
            newRequest.a = urlBuilder.b();
            request = newRequest.a();
        }

        // Proceeds with either the original request or the copy that carries the account's push
        // host.
        return chain.b(request);
    }
}

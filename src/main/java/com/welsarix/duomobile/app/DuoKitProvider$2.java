/*
 * A Retrofit interceptor that adds a Date header to every request, formatted by
 * Utils.getRFC2822Date from the clock's current time in milliseconds. The clock is fixed at
 * construction.
 */
package com.welsarix.duomobile.app;

import com.welsarix.duokit.Clock;
import com.welsarix.duokit.Utils;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor$RequestFacade;

final class DuoKitProvider$2 implements RequestInterceptor {
    final Clock clock;

    DuoKitProvider$2(Clock clock) {
        this.clock = clock;
    }

    @Override
    public final void intercept(RequestInterceptor$RequestFacade facade) {
        facade.addHeader("Date", Utils.getRFC2822Date(this.clock.currentTimeMillis()));
    }
}

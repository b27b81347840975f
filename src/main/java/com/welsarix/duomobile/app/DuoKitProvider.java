/*
 * Builds process-wide DuoKit and DuoKitRx instances on first request and caches them. getDuoKit
 * wires account storage under "duokit", the signer factory that prefers the HSM, and a Retrofit
 * push service whose requests go through the pinned OkClient and carry a Date header. getDuoKitRx
 * wraps a DuoKit with the io and main-thread schedulers, so call getDuoKit first and pass its
 * result.
 */
package com.welsarix.duomobile.app;

import android.content.Context;

import com.welsarix.duokit.Clock;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.DuoKit$Builder;
import com.welsarix.duokit.PushService;
import com.welsarix.duokit.rx.DuoKitRx;
import com.welsarix.duokit.rx.DuoKitRx$Builder;
import com.welsarix.duokit.rx.RxInternalAccountStorage;

import retrofit.RestAdapter$Builder;
import retrofit.RestAdapter$LogLevel;

public class DuoKitProvider {
    private static DuoKit duoKit = null;

    public static DuoKit getDuoKit(Context context) {
        if (duoKit == null) {
            DuoKit$Builder builder = new DuoKit$Builder(context)
                    .accountStorage(new RxInternalAccountStorage(context, "duokit"))
                    .requestSignerFactory(new DuoKitProvider$1());
            // The same clock feeds the Date header interceptor and DuoKit itself, so both read
            // time from one source.
            Clock clock = Clock.DEFAULT;
            duoKit = builder
                    .pushService(new RestAdapter$Builder()
                            .setEndpoint("https://")
                            .setClient(OkClientProvider.getOkClient(context))
                            .setLogLevel(RestAdapter$LogLevel.NONE)
                            .setRequestInterceptor(new DuoKitProvider$2(clock))
                            .build().create(PushService.class))
                    .clock(Clock.DEFAULT)
                    .build();
        }
        return duoKit;
    }

    private static DuoKitRx duoKitRx = null;

    /**
     * After the first call the argument is ignored and the cached instance is returned.
     */
    public static DuoKitRx getDuoKitRx(DuoKit duoKit) {
        if (duoKitRx == null) {
            duoKitRx = new DuoKitRx$Builder()
                    .duoKit(duoKit)
                    .ioScheduler(SchedulersProvider.getIoScheduler())
                    .mainThreadScheduler(SchedulersProvider.getMainThreadScheduler())
                    .build();
        }
        return duoKitRx;
    }
}

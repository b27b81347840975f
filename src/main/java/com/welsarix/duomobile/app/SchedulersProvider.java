/*
 * Supplies the schedulers that DuoKitProvider gives DuoKitRx for io and main-thread work, by
 * delegating to static RxJava factories.
 */
package com.welsarix.duomobile.app;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulersProvider {
    public static Scheduler getIoScheduler() {
        return Schedulers.c();
    }

    public static Scheduler getMainThreadScheduler() {
        return AndroidSchedulers.a();
    }
}

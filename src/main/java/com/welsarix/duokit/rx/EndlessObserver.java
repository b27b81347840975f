/*
 * An Observer whose completion and error callbacks do nothing, so subclasses implement only
 * onNext.
 */
package com.welsarix.duokit.rx;

import rx.Observer;

public abstract class EndlessObserver<T> implements Observer<T> {
    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) { }
}

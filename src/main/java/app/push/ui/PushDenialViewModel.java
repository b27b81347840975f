/*
 * ViewModel exposing an OwnerScopedLiveData as state; construction starts PushTimeoutReset in
 * viewModelScope, so that coroutine is cancelled when the ViewModel is cleared.
 */
package app.push.ui;

import androidx.lifecycle.ViewModelKt;

import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PushDenialViewModel extends BaseViewModel {
    public final long delayMillis;
    public final OwnerScopedLiveData stateHolder;
    public final OwnerScopedLiveData state;

    public PushDenialViewModel() {
        this(0);
    }

    public PushDenialViewModel(int i) {
        // The int argument is ignored; the delay is fixed at 1300 whatever value is passed.
        this.delayMillis = 1300L;
        this.stateHolder = new OwnerScopedLiveData();
        this.state = this.stateHolder;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushTimeoutReset(this));
    }
}

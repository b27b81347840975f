package a8

import app.ui.support.OwnerScopedLiveData
import com.welsarix.duomobile.ui.base.BaseViewModel

/** View model of a [TransactionScreen]; a value on [goBackEvent] sends the screen back. */
abstract class TransactionViewModel : BaseViewModel() {
    @JvmField
    val goBackEvent = OwnerScopedLiveData()
}

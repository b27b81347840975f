package unnamed

import androidx.lifecycle.ViewModel

/**
 * The loading dialog's state: the string resource of its message, 0 for none (LoadingDialogFragment
 * builds it from its navigation argument "title").
 */
class LoadingStateHolder(val loadingMessageId: Int) : ViewModel()

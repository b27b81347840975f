package com.welsarix.duomobile.ui.restore.qr_gen

import analytics.events.ProgressEvent
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.asset.ViewUtils
import app.labels.AnalyticsLabel
import app.push2.SuccessResult
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pelrozo.RestoreResult
import pelrozo.RestoreTokenSubmitter

/**
 * The instant-restore QR code shown on the old phone: a new token is submitted for each Duo
 * account, then encoded as "ir:" and the token, which the new phone scans. Shared by the QR code
 * screen and its loading and failure dialogs (activity scope).
 */
class QrCodeViewModel(
    private val restoreTokenSubmitter: RestoreTokenSubmitter,
    private val nonceFactory: ViewUtils,
) : BaseViewModel(), ScreenTracker {
    @JvmField
    val tracker = ScreenTrackerImpl()

    private val qrCodeBitmap = MutableStateFlow<Bitmap?>(null)

    /** The QR code, null until it has been made. */
    val qrCodeBitmapFlow: StateFlow<Bitmap?> = qrCodeBitmap

    private var loading: Job? = null

    /** Back records the progress event and leaves the whole QR code flow. */
    override fun getPendingAction(): Function1<Any?, Unit> = {
        tracker.trackEvent(this, ProgressEvent(13))
        // Inclusive, so the QR code graph itself is removed as well as the screens above it.
        postEvent { navController: NavController -> navController.popBackStack(R.id.ir_qr_code_navigation, true) }
    }

    /**
     * Makes the QR code once, behind the loading dialog. When the token could be submitted for
     * no account, the failure dialog opens instead.
     */
    fun loadQrCodeBitmap() {
        if (qrCodeBitmap.value != null || loading?.isActive == true) {
            return
        }
        loading = viewModelScope.launch {
            postEvent { navController: NavController -> navController.navigate(R.id.ir_qr_code_loading_destination) }
            val token = nonceFactory.generateRandomToken()
            // NO_ACCOUNTS throws; like a network failure it leaves no code to show.
            val result = runCatching { restoreTokenSubmitter.submitRestoreTokens(token) }.getOrNull()
            val submitted = result is SuccessResult && result.data != RestoreResult.ALL_ACTIVE_ACCOUNTS
            val bitmap = if (submitted) nonceFactory.createBitmap("ir:$token") else null
            qrCodeBitmap.value = bitmap
            postEvent { navController: NavController ->
                navController.popBackStack(R.id.ir_qr_code_loading_destination, true)
                if (bitmap == null) {
                    navController.navigate(R.id.ir_qr_generation_failed_destination)
                }
            }
        }
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        tracker.setScreen(screenName)
    }

    override fun onBackPressed() {
        tracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        tracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }
}

/** The activity's QrCodeViewModel, shared by the QR code screen and its dialogs. */
fun Fragment.qrCodeViewModel(): Lazy<QrCodeViewModel> = activityViewModels {
    viewModelFactory {
        initializer {
            val component = (requireActivity().application as DuoMobileApplication).appComponent
            QrCodeViewModel(component.restoreTokenSubmitter, component.viewUtils)
        }
    }
}

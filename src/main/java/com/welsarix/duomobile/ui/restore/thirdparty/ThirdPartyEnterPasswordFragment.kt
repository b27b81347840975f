package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.restore.thirdparty.NavigationAction
import app.restore.thirdparty.ThirdPartyEnterPasswordFragmentArgs
import app.restore.thirdparty.ThirdPartyRestoreViewModel
import app.restore.thirdparty.retryPassword
import app.restore.thirdparty.submitPassword
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.ButtonAccent
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView
import kotlinx.coroutines.launch
import pelrozo.DriveBackupProvider

/**
 * Fragment for entering password during Third Party Restore
 */
class ThirdPartyEnterPasswordFragment : BackHandlingFragment(), ScreenTrackable {

    override val presenter: ThirdPartyRestoreViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                ThirdPartyRestoreViewModel(
                    application,
                    component.restoreDependencies,
                    component.recoveryKeyStore,
                    DriveBackupProvider(),
                    component.duoRestoreRepository,
                    component.backupSettings,
                    component.userPropertyLogger,
                )
            }
        }
    }
    private val passwordArgs: ThirdPartyEnterPasswordFragmentArgs by navArgs()

    private var password by mutableStateOf("")
    private var message by mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(R.string.enter_third_party_restore_password_title),
                description = stringResource(R.string.open_account_list_body),
                image = { Illustration(R.drawable.ill_set_password) },
            ) {
                PasswordField(password, { password = it; message = null }, ::submitPassword)
                message?.let { BasicText(it, style = TextStyle(color = Color(0xFFD32F2F), fontSize = 14.sp)) }
                EnrollmentButton(stringResource(R.string.enter_third_party_restore_password_try), ::submitPassword)
                EnrollmentButton(stringResource(R.string.enter_third_party_restore_password_forgot), ::onForgotClick, primary = false)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags come from the navigation arguments and are set on the view model before any
        // observer below is registered.
        presenter.canRetry = passwordArgs.duoRestoreSuccess
        presenter.isBusy = passwordArgs.didCreateAccount
        val owner = viewLifecycleOwner
        presenter.attemptsMessage.observe(owner, Observer { message = it })
        // A wrong password clears the field.
        presenter.events.observe(owner, Observer<Any?> { password = "" })
        // Results sent back to this destination under these two keys go to separate handlers. The
        // keys must match what the dialogs write.
        val results = findNavController().getBackStackEntry(R.id.restore_3pr_enter_password_destination).savedStateHandle
        results.getLiveData<Boolean>("should_make_last_pwd_attempt").observe(owner, Observer {
            if (it == true) presenter.viewModelScope.launch { presenter.submitPassword(password) }
        })
        results.getLiveData<Boolean>("should_delete_backup").observe(owner, Observer {
            if (it == true) presenter.deleteBackup()
        })
    }

    /**
     * Clears the old message, then either shows the set-password hint for empty input or starts
     * submission in the view model's scope.
     */
    fun submitPassword() {
        val viewModel = presenter
        // The field is read once, and the same string is both validated and submitted.
        val passwordString = password
        viewModel.trackButtonClick(viewModel, "connect", emptyMap())
        message = null
        if (passwordString.isBlank()) {
            // Invalid input stops here: only the hint is shown and no submission task is launched.
            message = getString(R.string.third_party_restore_set_password_hint)
            return
        }
        // The task runs in the scope taken from the view model rather than from this view.
        viewModel.viewModelScope.launch { viewModel.retryPassword(passwordString) }
    }

    private fun onForgotClick() {
        presenter.trackButtonClick(presenter, "forgot_password", emptyMap())
        NavigationAction.confirmBackupDelete.invoke(findNavController())
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ENTER_PASSWORD

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }
}

/** A password field; done on the keyboard submits. */
@Composable
fun PasswordField(value: String, onValueChange: (String) -> Unit, onDone: () -> Unit, modifier: Modifier = Modifier) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = TextStyle(fontSize = 18.sp),
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        modifier = modifier.fillMaxWidth()
            .border(1.dp, ButtonAccent, RoundedCornerShape(8.dp))
            .padding(12.dp),
    )
}

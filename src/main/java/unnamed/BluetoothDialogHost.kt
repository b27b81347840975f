package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen

/** What the user does on the Bluetooth dialog. */
enum class BluetoothDialogEvent { CONTINUE_CLICKED, ENABLE_REQUEST_ANSWERED, DENY_CLICKED }

/**
 * Asks to turn Bluetooth on: continue shows the system's request to turn it on, deny turns the
 * request down. Each step goes to [onEvent].
 */
@Composable
fun BluetoothDialogHost(onEvent: (BluetoothDialogEvent) -> Unit) {
    val enableRequest = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEvent(BluetoothDialogEvent.ENABLE_REQUEST_ANSWERED)
    }
    StepScreen(
        title = stringResource(R.string.bluetooth_adapter_enablement_title),
        description = stringResource(R.string.bluetooth_adapter_enablement_body),
        image = { Illustration(R.drawable.ill_bluetooth_setting) },
    ) {
        EnrollmentButton(stringResource(R.string.bluetooth_one_time_permission_continue), {
            onEvent(BluetoothDialogEvent.CONTINUE_CLICKED)
            enableRequest.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        })
        EnrollmentButton(stringResource(R.string.bluetooth_deny_permissions_button_label), { onEvent(BluetoothDialogEvent.DENY_CLICKED) }, primary = false)
    }
}

/*
 * Acts as a one-argument callback for the bluetooth enablement fragment; the index chosen at
 * construction decides what it does with the value it receives. Index 0 takes an
 * EnablementUiContent, writes it into the messaging layout and wires BluetoothClickListener
 * instances to the link and the buttons. Index 1 ignores its value and asks for the bluetooth scan
 * and connect permissions. Any other index finishes the surrounding flow, and every call returns
 * Unit.
 */
package app.bluetooth.enablement;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.bluetooth_enablement.BluetoothEnablementFragment;

import app.ui.binding.MessagingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BluetoothEnablementViewBinder extends Lambda implements Function1 {
    public final BluetoothEnablementFragment fragment;
    /**
     * Any value other than 0 and 1 lands in the default branch, which expects a Boolean argument.
     */
    public final int index;

    public BluetoothEnablementViewBinder(BluetoothEnablementFragment bluetoothEnablementFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = bluetoothEnablementFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index that BluetoothClickListener maps to posting SHOW_PERMISSION_INFO.
        int learnMoreIndex = 0;
        Unit unit = Unit.INSTANCE;
        BluetoothEnablementFragment bluetoothEnablementFragment = this.fragment;
        switch (this.index) {
            case 0:
                EnablementUiContent enablementUiContent = (EnablementUiContent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enablementUiContent, "it");
                // Title and body always come from fixed strings; only the link, the illustration
                // and the button texts come from the content object.
                bluetoothEnablementFragment.getClass();
                // The binding is fetched again before each change rather than kept in a local.
                // Each fetch is cast to MessagingBinding, so a binding of another type fails with
                // ClassCastException.
                ViewBinding viewBinding = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding);
                ((MessagingBinding) viewBinding).titleView.setText(bluetoothEnablementFragment.getString(R.string.bluetooth_one_time_permission_title));
                ViewBinding viewBinding2 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding2);
                ((MessagingBinding) viewBinding2).descView.setText(bluetoothEnablementFragment.getString(R.string.bluetooth_one_time_permission_body));
                ViewBinding viewBinding3 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding3);
                View view = ((MessagingBinding) viewBinding3).descView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.desc");
                view.setVisibility(View.VISIBLE);
                // The fragment args come from fragmentViewModel. Only when bluetooth is required
                // are the link's text, visibility and click handler set; otherwise the link keeps
                // whatever state the layout gives it.
                if (((BluetoothEnablementFragmentArgs) bluetoothEnablementFragment.fragmentViewModel.getValue()).bluetoothRequired) {
                    ViewBinding viewBinding4 = bluetoothEnablementFragment.requireBinding();
                    Intrinsics.checkNotNull(viewBinding4);
                    ((MessagingBinding) viewBinding4).learnMoreLink.setText(bluetoothEnablementFragment.getString(R.string.bluetooth_one_time_permission_learn_why));
                    ViewBinding viewBinding5 = bluetoothEnablementFragment.requireBinding();
                    Intrinsics.checkNotNull(viewBinding5);
                    View view2 = ((MessagingBinding) viewBinding5).learnMoreLink;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.learnMoreLink");
                    view2.setVisibility(View.VISIBLE);
                    ViewBinding viewBinding6 = bluetoothEnablementFragment.requireBinding();
                    Intrinsics.checkNotNull(viewBinding6);
                    ((MessagingBinding) viewBinding6).learnMoreLink.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, learnMoreIndex));
                }
                ViewBinding viewBinding7 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding7);
                ((MessagingBinding) viewBinding7).illustrationView.setImageResource(enablementUiContent.illustrationRes);
                ViewBinding viewBinding8 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding8);
                ((MessagingBinding) viewBinding8).actionButton.setText(bluetoothEnablementFragment.getString(enablementUiContent.primaryButtonLabel));
                // Index 2 sends action-button clicks to the listener's default branch, which opens
                // app settings once the settings were viewed.
                ViewBinding viewBinding9 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding9);
                ((MessagingBinding) viewBinding9).actionButton.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, 2));
                ViewBinding viewBinding10 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding10);
                ((MessagingBinding) viewBinding10).secondaryButton.setVisibility(View.VISIBLE);
                ViewBinding viewBinding11 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding11);
                ((MessagingBinding) viewBinding11).secondaryButton.setText(bluetoothEnablementFragment.getString(enablementUiContent.secondaryButtonLabel));
                // Index 1 gives allow-once in the verified push flow and suppressed login
                // otherwise.
                ViewBinding viewBinding12 = bluetoothEnablementFragment.requireBinding();
                Intrinsics.checkNotNull(viewBinding12);
                ((MessagingBinding) viewBinding12).secondaryButton.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, 1));
                return unit;
            case 1:
                Void ignored = (Void) obj;
                // The incoming value is unused; both runtime permissions are asked for in a single
                // launch of the fragment's launcher.
                bluetoothEnablementFragment.permissionLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                return unit;
            // The value is unboxed but never used, so a null Boolean here would throw
            // NullPointerException before the flow is finished.
            default:
                ((Boolean) obj).booleanValue();
                bluetoothEnablementFragment.finishContainerFlowCommand.invoke(bluetoothEnablementFragment);
                return unit;
        }
    }
}

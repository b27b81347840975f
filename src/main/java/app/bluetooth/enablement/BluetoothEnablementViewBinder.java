package app.bluetooth.enablement;

import ak.k_2;

import android.view.View;

import b5.a_2;

import bk.l_2;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.bluetooth_enablement.BluetoothEnablementFragment;

import databinding.FragmentMessagingBinding;

import pj.n_2;

/**
 * One function class with three roles chosen by index: 0 renders EnablementUiContent into the
 * binding, 1 requests the bluetooth permissions, and any other value finishes the container flow.
 */
public final class BluetoothEnablementViewBinder extends l_2 implements k_2 {
    public final BluetoothEnablementFragment fragment;
    public final int index;

    public BluetoothEnablementViewBinder(BluetoothEnablementFragment bluetoothEnablementFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = bluetoothEnablementFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays 0 and becomes the learn-more link's listener index.
        int i = 0;
        n_2 unit = n_2.a;
        int i2 = this.index;
        BluetoothEnablementFragment bluetoothEnablementFragment = this.fragment;
        switch (i2) {
            case 0:
                EnablementUiContent enablementUiContent = (EnablementUiContent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enablementUiContent, "it");
                int i3 = BluetoothEnablementFragment.DEFAULT_VALUE;
                bluetoothEnablementFragment.getClass();
                // Title and body text are fixed for every state. Only the button labels and the
                // illustration come from the content object.
                a_2 viewBinding = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding);
                ((FragmentMessagingBinding) viewBinding).titleView.setText(bluetoothEnablementFragment.x(R.string.bluetooth_one_time_permission_title));
                a_2 viewBinding2 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding2);
                ((FragmentMessagingBinding) viewBinding2).desc.setText(bluetoothEnablementFragment.x(R.string.bluetooth_one_time_permission_body));
                a_2 viewBinding3 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding3);
                View view = ((FragmentMessagingBinding) viewBinding3).desc;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.desc");
                view.setVisibility(0);
                // The learn-more link is set up only when the args say bluetooth is required.
                // Otherwise its text, visibility and listener are left as inflated.
                if (((BluetoothEnablementFragmentArgs) bluetoothEnablementFragment.fragmentViewModel.getValue()).bluetoothRequired) {
                    a_2 viewBinding4 = bluetoothEnablementFragment.binding;
                    ah.g_2.C(viewBinding4);
                    ((FragmentMessagingBinding) viewBinding4).learnMoreLink.setText(bluetoothEnablementFragment.x(R.string.bluetooth_one_time_permission_learn_why));
                    a_2 viewBinding5 = bluetoothEnablementFragment.binding;
                    ah.g_2.C(viewBinding5);
                    View view2 = ((FragmentMessagingBinding) viewBinding5).learnMoreLink;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.learnMoreLink");
                    view2.setVisibility(0);
                    a_2 viewBinding6 = bluetoothEnablementFragment.binding;
                    ah.g_2.C(viewBinding6);
                    ((FragmentMessagingBinding) viewBinding6).learnMoreLink.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, i));
                }
                a_2 viewBinding7 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding7);
                ((FragmentMessagingBinding) viewBinding7).illustrationView.setImageResource(enablementUiContent.illustrationRes);
                a_2 viewBinding8 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding8);
                ((FragmentMessagingBinding) viewBinding8).actionButton.setText(bluetoothEnablementFragment.x(enablementUiContent.primaryButtonLabel));
                // Listener indexes must match BluetoothClickListener: 2 is the primary action and
                // 1 the secondary deny action.
                a_2 viewBinding9 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding9);
                ((FragmentMessagingBinding) viewBinding9).actionButton.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, 2));
                a_2 viewBinding10 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding10);
                ((FragmentMessagingBinding) viewBinding10).secondaryButton.setVisibility(0);
                a_2 viewBinding11 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding11);
                ((FragmentMessagingBinding) viewBinding11).secondaryButton.setText(bluetoothEnablementFragment.x(enablementUiContent.secondaryButtonLabel));
                a_2 viewBinding12 = bluetoothEnablementFragment.binding;
                ah.g_2.C(viewBinding12);
                ((FragmentMessagingBinding) viewBinding12).secondaryButton.setOnClickListener(new BluetoothClickListener(bluetoothEnablementFragment, 1));
                return unit;
            case 1:
                // The input is ignored. BLUETOOTH_SCAN and BLUETOOTH_CONNECT are requested
                // together in a single launch.
                Void ignored = (Void) obj;
                bluetoothEnablementFragment.permissionLauncher.a(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                // The Boolean is unboxed but its value is not used, so true and false both finish
                // the flow, and a null would throw.
                bluetoothEnablementFragment.finishContainerFlowCommand.invoke(bluetoothEnablementFragment);
                return unit;
        }
    }
}

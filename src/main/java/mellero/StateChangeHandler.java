/*
 * One observer-callback class for MelleRoFragment, where id chooses among eight behaviours that
 * update the fragment's views from view model values or move the flow on. The untyped invoke is
 * the entry point: it casts its argument for each id, handles ids 0, 1, 2, 5, 6 and 7 itself, and
 * passes Boolean values for ids 3, 4 and any other id to the Boolean overload. Nearly every branch
 * reads viewBinding and throws if it is null, so handlers must fire only while the fragment's
 * views exist.
 */
package mellero;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;
import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;
import app.ui.binding.CodeEntryBinding;
import app.ui.binding.DeviceDetailsBinding;
import app.ui.binding.NetworkLoadingDialogBinding;
import unnamed.ContainerFlowCompleter;
import java.util.Map;
import java.util.Set;
import push.PushInfo;

public final class StateChangeHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; the same number selects a branch in both invoke methods.
     */
    public final int id;
    public final MelleRoFragment this$0;

    /**
     * Handles Boolean values: id 3 toggles the button's enabled state, id 4 reveals a widget after
     * hiding the keyboard, and any id other than 3 or 4 switches between the status indicator and
     * keyboard focus.
     */
    public final void invoke(Boolean it) {
        switch (this.id) {
            case 3: {
                CodeEntryBinding codeEntryBinding16 = this.this$0.viewBinding;
                // viewBinding must be set here; a null binding throws before the button is
                // touched.
                Intrinsics.checkNotNull(codeEntryBinding16);
                Button button = (Button) codeEntryBinding16.bodyLayout;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The button follows the value directly, so false disables it; a null Boolean
                // fails the check above.
                button.setEnabled(it.booleanValue());
                return;
            }
            case 4: {
                // Runs for every value, true or false; this branch never reads the value itself.
                this.this$0.hideKeyboard();
                CodeEntryBinding codeEntryBinding17 = this.this$0.viewBinding;
                Intrinsics.checkNotNull(codeEntryBinding17);
                View verifiedPushDenyButton = codeEntryBinding17.inputWidget;
                Intrinsics.checkNotNullExpressionValue(verifiedPushDenyButton, "binding.verifiedPushDenyButton");
                verifiedPushDenyButton.setVisibility(View.VISIBLE);
                return;
            }
            default:
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True shows the status indicator; false focuses the text field and opens the
                // keyboard through the fragment's function.
                if (it.booleanValue()) {
                    this.this$0.showStatusIndicator();
                } else {
                    Function1 focusViewAndOpenKeyboard = this.this$0.focusViewAndOpenKeyboard;
                    EditText stateManager = this.this$0.stateManager;
                    // stateManager is a late-initialised field; reading it before it is assigned
                    // throws instead of passing null on.
                    if (stateManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                        throw null;
                    }
                    focusViewAndOpenKeyboard.invoke(stateManager);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // getClass on the value only forces a null check; any non-null Boolean, true or false,
            // completes the container flow.
            case 0:
                ((Boolean) obj).getClass();
                // A new completer is created on each call and given the fragment so it can finish
                // its flow.
                new ContainerFlowCompleter().complete(this.this$0);
                return Unit.INSTANCE;
            case 1:
                PushInfo data = (PushInfo) obj;
                MelleRoFragment melleRoFragment = this.this$0;
                Uri customerLogoUri = data.customerLogoUri;
                // The logo is set only when a URI is present; otherwise the image view keeps what
                // it already had.
                if (customerLogoUri != null) {
                    CodeEntryBinding codeEntryBinding = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding);
                    codeEntryBinding.secondPanel.setImageURI(customerLogoUri);
                }
                CodeEntryBinding codeEntryBinding2 = melleRoFragment.viewBinding;
                Intrinsics.checkNotNull(codeEntryBinding2);
                // The title is set on every call, with the integration name inserted into the
                // verified push title resource.
                String string = melleRoFragment.getString(R.string.verified_push_title, data.integrationName);
                codeEntryBinding2.footerView.setText(string);
                String username = data.username;
                // Each detail row (user, IP, time, location) follows one pattern: when the value
                // is non-null the row is made visible and its label is filled; a null leaves the
                // row as it was.
                if (username != null) {
                    CodeEntryBinding codeEntryBinding3 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding3);
                    ConstraintLayout userData = (ConstraintLayout) ((DeviceDetailsBinding) codeEntryBinding3.headerView).userData;
                    Intrinsics.checkNotNullExpressionValue(userData, "binding.pushData.userData");
                    userData.setVisibility(View.VISIBLE);
                    CodeEntryBinding codeEntryBinding4 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding4);
                    ((TextView) ((DeviceDetailsBinding) codeEntryBinding4.headerView).userLabel).setText(username);
                }
                String ipAddress = data.ipAddress;
                if (ipAddress != null) {
                    CodeEntryBinding codeEntryBinding5 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding5);
                    ConstraintLayout ipData = (ConstraintLayout) ((DeviceDetailsBinding) codeEntryBinding5.headerView).ipData;
                    Intrinsics.checkNotNullExpressionValue(ipData, "binding.pushData.ipData");
                    ipData.setVisibility(View.VISIBLE);
                    CodeEntryBinding codeEntryBinding6 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding6);
                    ((DeviceDetailsBinding) codeEntryBinding6.headerView).ipLabel.setText(ipAddress);
                }
                String time = data.time;
                if (time != null) {
                    CodeEntryBinding codeEntryBinding7 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding7);
                    ConstraintLayout timeData = (ConstraintLayout) ((DeviceDetailsBinding) codeEntryBinding7.headerView).timeData;
                    Intrinsics.checkNotNullExpressionValue(timeData, "binding.pushData.timeData");
                    timeData.setVisibility(View.VISIBLE);
                    CodeEntryBinding codeEntryBinding8 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding8);
                    ((TextView) ((DeviceDetailsBinding) codeEntryBinding8.headerView).timeLabel).setText(time);
                }
                String location = data.location;
                if (location != null) {
                    CodeEntryBinding codeEntryBinding9 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding9);
                    ConstraintLayout locationData = (ConstraintLayout) ((DeviceDetailsBinding) codeEntryBinding9.headerView).locationData;
                    Intrinsics.checkNotNullExpressionValue(locationData, "binding.pushData.locationData");
                    locationData.setVisibility(View.VISIBLE);
                    CodeEntryBinding codeEntryBinding10 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding10);
                    ((DeviceDetailsBinding) codeEntryBinding10.headerView).locationLabel.setText(location);
                }
                Map customInfo = data.customInfo;
                // An empty map leaves the info box untouched; a non-empty one shows the box and
                // appends one text row per entry.
                if (!customInfo.isEmpty()) {
                    CodeEntryBinding codeEntryBinding11 = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding11);
                    LinearLayoutCompat rootGroup = (LinearLayoutCompat) codeEntryBinding11.rootGroup;
                    Intrinsics.checkNotNullExpressionValue(rootGroup, "binding.authInfoBox");
                    rootGroup.setVisibility(View.VISIBLE);
                    // Entries are added in the map's iteration order and nothing is removed first,
                    // so a second delivery adds its rows after the earlier ones.
                    for (Map.Entry entry : (Set<Map.Entry>) customInfo.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        TextView textView = new TextView(melleRoFragment.requireContext());
                        // A generated id gives each added row its own distinct view id.
                        textView.setId(View.generateViewId());
                        textView.setTextAppearance(R.style.Widget_Duo4_TransactionScreen_CustomPushInfo);
                        // Each row reads key, colon, value: key "Amount" with value "10" gives
                        // "Amount: 10".
                        textView.setText(((Object) key) + ": " + value);
                        CodeEntryBinding codeEntryBinding12 = melleRoFragment.viewBinding;
                        Intrinsics.checkNotNull(codeEntryBinding12);
                        ((LinearLayoutCompat) codeEntryBinding12.rootGroup).addView(textView);
                    }
                }
                return Unit.INSTANCE;
            // An Integer sets how many digits the code entry widget takes, then hides the loading
            // spinner and shows the verified push window, in that order.
            case 2:
                Integer builder = (Integer) obj;
                CodeEntryBinding codeEntryBinding13 = this.this$0.viewBinding;
                Intrinsics.checkNotNull(codeEntryBinding13);
                CodeEntryTextInputWidget codeEntryTextInputWidget = (CodeEntryTextInputWidget) codeEntryBinding13.firstPanel;
                Intrinsics.checkNotNullExpressionValue(builder, "it");
                // Unboxing needs a non-null value, which the check above ensures.
                codeEntryTextInputWidget.setCodeDigits(builder.intValue());
                CodeEntryBinding codeEntryBinding14 = this.this$0.viewBinding;
                Intrinsics.checkNotNull(codeEntryBinding14);
                NetworkLoadingDialogBinding networkLoadingDialogBinding = (NetworkLoadingDialogBinding) codeEntryBinding14.iconView;
                View root = networkLoadingDialogBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.loadingSpinner.root");
                // The spinner is hidden through its binding's root view, so everything inside that
                // root is hidden with it.
                root.setVisibility(View.GONE);
                CodeEntryBinding codeEntryBinding15 = this.this$0.viewBinding;
                Intrinsics.checkNotNull(codeEntryBinding15);
                ConstraintLayout verifiedPushWindow = (ConstraintLayout) codeEntryBinding15.overlayGroup;
                Intrinsics.checkNotNullExpressionValue(verifiedPushWindow, "binding.verifiedPushWindow");
                verifiedPushWindow.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            // Ids 3 and 4 take Boolean values and are handled by the typed overload.
            case 3:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 4:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            // The argument is a Void and carries nothing; only the fact that the call happened
            // matters.
            case 5:
                Void it4 = (Void) obj;
                // Cases 5 and 7 share this body; the id picks the action.
                switch (this.id) {
                    case 5:
                        new ContainerFlowCompleter().complete(this.this$0);
                        break;
                    default:
                        this.this$0.getPresenter().attachView(this.this$0);
                        break;
                }
                return Unit.INSTANCE;
            // Copies the string into the text field as an Editable, replacing its current text.
            case 6:
                String str = (String) obj;
                TextView textView2 = this.this$0.stateManager;
                if (textView2 != null) {
                    textView2.setText(Editable.Factory.getInstance().newEditable(str));
                    return Unit.INSTANCE;
                }
                // Reached only when stateManager was never assigned; the throw follows, so no
                // value is returned.
                Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                throw null;
            // Id 7 attaches the fragment to its presenter through the shared inner switch.
            case 7:
                Void it5 = (Void) obj;
                switch (this.id) {
                    case 5:
                        new ContainerFlowCompleter().complete(this.this$0);
                        break;
                    default:
                        this.this$0.getPresenter().attachView(this.this$0);
                        break;
                }
                return Unit.INSTANCE;
            // Ids outside 0 to 7 expect a Boolean and land in the default branch of the typed
            // overload.
            default:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * The fragment is kept for the handler's lifetime; each branch reads its binding and fields
     * when it is called, not here.
     */
    public StateChangeHandler(MelleRoFragment melleRoFragment, int i) {
        super(1);
        this.id = i;
        this.this$0 = melleRoFragment;
    }
}

/*
 * A single function object whose kind, fixed at construction, picks one of thirty unrelated
 * actions applied to p1. The actions are navigation calls on NavViewModel, state replacements and
 * emitted outputs on StateHolder2, view and style construction, and restoring an item from a saved
 * list. Each branch casts p1 to the type it expects, so a mismatched argument raises
 * ClassCastException. Branches that act for effect return UnitResult.INSTANCE; the rest return the
 * value they build.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.document.DocumentFile;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.live_hint.Hint;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.permissions.DeviceFeatureRequestWorkflow$DeviceFeatureRequestState;

import java.util.List;

public final class ActionHandler implements UnaryFunction {
    public final int kind;
    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // Stays null unless case 16 finds a CoroutineDispatcher4, so that case returns null for
        // any other context element.
        CoroutineDispatcher4 dispatcher = null;
        switch (kind) {
            case 0: {
                NavViewModel nav = (NavViewModel) p1;
                // getClass() here and in later branches serves only as a null check: it throws
                // NullPointerException for a null argument before any side effect.
                nav.getClass();
                nav.dismiss();
                return UnitResult.INSTANCE;
            }
            case 1: {
                UnaryFunction function = (UnaryFunction) p1;
                function.getClass();
                return new FunctionAdapter(function);
            }
            case 2:
                ((ContentDrawScopeDelegate) p1).drawContent2();
                return UnitResult.INSTANCE;
            case 3: {
                View view = (View) p1;
                view.getClass();
                // True only for views that are HostView instances; a null view throws first.
                return Boolean.valueOf(view instanceof HostView);
            }
            case 4: {
                CompositionScope scope = (CompositionScope) p1;
                LocalKey key = AndroidCompositionLocals_androidKt.b;
                scope.getClass();
                Object style;
                // Reads the Context from the composition local and checks for the leanback
                // feature, which Android TV devices declare. TV devices get TvStyleDefaults and
                // all others get MobileStyleDefaults.
                if (!((Context) LocalReader.current(scope, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    MobileStyle.COMPANION.getClass();
                    style = MobileStyleDefaults.DEFAULT;
                } else {
                    style = TvStyleDefaults.DEFAULT;
                }
                return style;
            }
            case 5:
                ((Placement) p1).getClass();
                return UnitResult.INSTANCE;
            case 6: {
                Hint hint = (Hint) p1;
                return LambdaFactory.create(new HintContent(hint, 0));
            }
            case 7: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                GovernmentIdState state = (GovernmentIdState) holder.state;
                // Only a WaitForAutocapture state is replaced, by the result of passing it to v;
                // any other state is left as it was.
                if (state instanceof GovernmentIdState.WaitForAutocapture) {
                    holder.state = GovernmentIdState.WaitForAutocapture.v((GovernmentIdState.WaitForAutocapture) state, null, null, null, false, false, null, 32255);
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                // Emits an error output carrying NoDiskSpaceErrorInfo and leaves the state
                // untouched.
                InternalErrorInfo.NoDiskSpaceErrorInfo noDiskSpaceErrorInfo = new InternalErrorInfo.NoDiskSpaceErrorInfo(null, 1, null);
                holder.emit(new ErrorOutput(noDiskSpaceErrorInfo));
                return UnitResult.INSTANCE;
            }
            case 9: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                // The new ShowInstructions state is built from the string q returns on the current
                // state, which must be a GovernmentIdState or the cast fails.
                String value = ((GovernmentIdState) holder.state).q();
                holder.state = new GovernmentIdState.ShowInstructions(value);
                return UnitResult.INSTANCE;
            }
            case 10: {
                Hint hint = (Hint) p1;
                return LambdaFactory.create(new HintContent(hint, 1));
            }
            case 11: {
                NavViewModel nav = (NavViewModel) p1;
                nav.getClass();
                nav.navigate(R.id.push_smart_lock_info_destination, null, null);
                return UnitResult.INSTANCE;
            }
            case 12: {
                NavViewModel nav = (NavViewModel) p1;
                nav.getClass();
                nav.navigate(R.id.offline_push_failed_no_second_auth, null, null);
                return UnitResult.INSTANCE;
            }
            case 13:
                ((NavViewModel) p1).navigate(R.id.push_denying_destination, null, null);
                return UnitResult.INSTANCE;
            case 14:
                ((NavViewModel) p1).navigate(R.id.push_failed_second_auth_destination, null, null);
                return UnitResult.INSTANCE;
            case 15: {
                Context context = (Context) p1;
                context.getClass();
                // Builds a new TextView on every call, styled with the welcome title text and
                // appearance.
                TextView textView = new TextView(context);
                textView.setText(R.string.enrollment_welcome_title);
                textView.setTextAppearance(R.style.TextAppearance_Duo4_WelcomeTitle);
                return textView;
            }
            case 16: {
                ContextElement element = (ContextElement) p1;
                if (element instanceof CoroutineDispatcher4) {
                    dispatcher = (CoroutineDispatcher4) element;
                }
                return dispatcher;
            }
            case 17: {
                NavViewModel nav = (NavViewModel) p1;
                nav.getClass();
                // Navigates to the accounts destination with scroll_to_account set to null and
                // should_prompt_for_review set to false.
                Bundle bundle = new Bundle();
                bundle.putString("scroll_to_account", null);
                bundle.putBoolean("should_prompt_for_review", false);
                nav.navigate(R.id.action_nav_to_accounts, bundle, null);
                return UnitResult.INSTANCE;
            }
            case 18: {
                // Rebuilds an item from a saved list: index 0 must be an Integer and index 1 a
                // Float, and the whole list is wrapped in a ListBackedSource. For [3, 0.5f] the
                // result is RestoredItem(3, 0.5f, source). A list shorter than two throws
                // IndexOutOfBoundsException, and a null element throws NullPointerException.
                List<? extends Object> args = (List) p1;
                Object saver = RestoredItem.SAVER;
                Object first = args.get(0);
                first.getClass();
                int intValue = ((Integer) first).intValue();
                Object second = args.get(1);
                second.getClass();
                float floatValue = ((Float) second).floatValue();
                ListBackedSource source = new ListBackedSource(0, args);
                return new RestoredItem(intValue, floatValue, source);
            }
            case 19: {
                OffsetPlacer placer = (OffsetPlacer) p1;
                return UnitResult.INSTANCE;
            }
            case 20: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                // Replaces whatever state was held with the RequestDeviceFeature singleton; case
                // 21 does the same with ShowDeviceFeaturePrompt.
                holder.state = DeviceFeatureRequestWorkflow$DeviceFeatureRequestState.RequestDeviceFeature.a;
                return UnitResult.INSTANCE;
            }
            case 21:
                ((StateHolder2) p1).state = DeviceFeatureRequestWorkflow$DeviceFeatureRequestState.ShowDeviceFeaturePrompt.a;
                return UnitResult.INSTANCE;
            case 22: {
                String name = (String) p1;
                return DeviceInfo.c(name);
            }
            case 23:
                ((DocumentFile.Remote) p1).getClass();
                return UnitResult.INSTANCE;
            case 24:
                ((DocumentFile.Remote) p1).getClass();
                return UnitResult.INSTANCE;
            case 25: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                // Cases 25, 26 and 27 only emit a fixed output (exit, back or cancel) and leave
                // the state as it is.
                holder.emit(DocumentExitOutput.INSTANCE);
                return UnitResult.INSTANCE;
            }
            case 26: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                holder.emit(DocumentBackOutput.INSTANCE);
                return UnitResult.INSTANCE;
            }
            case 27: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                holder.emit(DocumentCancelOutput.INSTANCE);
                return UnitResult.INSTANCE;
            }
            case 28: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                // Passes the documents choice through a, then false through b, on the current
                // DocumentWorkflow$State. The default branch does the same with the photo-library
                // choice.
                holder.state = ((DocumentWorkflow$State) holder.state).a(DocumentCaptureChoice.SelectFileFromDocuments).b(false);
                return UnitResult.INSTANCE;
            }
            // Catches every kind above 28 and any other kind without a case, so such a kind always
            // expects a StateHolder2.
            default: {
                StateHolder2 holder = (StateHolder2) p1;
                holder.getClass();
                holder.state = ((DocumentWorkflow$State) holder.state).a(DocumentCaptureChoice.SelectImageFromPhotoLibrary).b(false);
                return UnitResult.INSTANCE;
            }
        }
    }

    public ActionHandler(int kind) {
        this.kind = kind;
    }
}

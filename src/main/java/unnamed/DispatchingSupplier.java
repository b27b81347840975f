/*
 * Packs many small, unrelated actions into one Action. The constructor stores a payload and a case
 * index. invoke switches on the index, casts the payload to the type that case expects, and runs
 * that case. The cases include inflating and binding bottom-sheet layouts, building view-model
 * creation extras, sizing a store from the app's memory class, and wiring a navigation controller
 * to its host fragment. Cases run only for side effects return Unit.INSTANCE, and the others
 * return what they build, or null after reporting an error.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.LegacyQRScanFragment;
import com.welsarix.duomobile.ui.identity_verification.IdentityVerificationFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment;
import com.welsarix.duomobile.ui.move_account.ElneMexCardView;
import com.welsarix.duomobile.ui.push.MutedPushDenialConfirmationFragment;
import com.welsarix.duomobile.ui.push.dialog.PushClientResponseErrorDialogFragment;
import com.welsarix.duomobile.ui.step_up_auth.IncorrectVerificationCodeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.jalrador.sdk2.inquiry.internal.InquiryActivity;
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.shared.ui.dotsIndicator.Pi2DotsTabIndicator;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class DispatchingSupplier implements Action {
    /**
     * Selects the branch invoke runs. Any value without its own case, including negative ones,
     * falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match the cast done by the selected case, or invoke fails with a
     * ClassCastException.
     */
    public final Object payload;

    public DispatchingSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = caseIndex;
        // Holds the id of the view currently being looked up in the binding cases, so the
        // missing-view message names the first id that was not found.
        int i2 = R.id.list_content_separator;
        // Shared by the two dismiss cases, 4 and 20.
        DismissTarget dismissTarget = DismissTarget.INSTANCE;
        // bundle and i3 are used only by case 22, as the start-destination arguments and the graph
        // id read from the fragment's f bundle.
        Bundle bundle = null;
        int i3 = 0;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ViewGroup container = ((ProgressController) obj).container;
                // Inflates without attaching and then adds the view to the container itself, so
                // the binding's root is the inflated FrameLayout.
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.pi2_navigation_help_bottom_sheet, container, false);
                container.addView(inflate);
                i2 = R.id.action_button;
                // Each required child is looked up in a fixed order, and the binding is built only
                // if every one exists. The first null ends the chain and leaves i2 at that child's
                // id.
                MaterialButton materialButton = (MaterialButton) ViewFinder.find(inflate, R.id.action_button);
                if (materialButton != null) {
                    i2 = R.id.bottom_inset;
                    Space space = (Space) ViewFinder.find(inflate, R.id.bottom_inset);
                    if (space != null) {
                        i2 = R.id.bottom_sheet;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(inflate, R.id.bottom_sheet);
                        if (frameLayout != null) {
                            i2 = R.id.bottom_sheet_content;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.bottom_sheet_content);
                            if (linearLayout != null) {
                                i2 = R.id.close_button;
                                ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.close_button);
                                if (imageView != null) {
                                    i2 = R.id.dots_indicator;
                                    Pi2DotsTabIndicator pi2DotsTabIndicator = (Pi2DotsTabIndicator) ViewFinder.find(inflate, R.id.dots_indicator);
                                    if (pi2DotsTabIndicator != null) {
                                        i2 = R.id.list_content_separator;
                                        // The separator must be present but is not kept in the
                                        // binding.
                                        if (ViewFinder.find(inflate, R.id.list_content_separator) != null) {
                                            i2 = R.id.secondary_action_button;
                                            MaterialButton materialButton2 = (MaterialButton) ViewFinder.find(inflate, R.id.secondary_action_button);
                                            if (materialButton2 != null) {
                                                i2 = R.id.tint_screen;
                                                View find = ViewFinder.find(inflate, R.id.tint_screen);
                                                if (find != null) {
                                                    i2 = R.id.title;
                                                    TextView textView = (TextView) ViewFinder.find(inflate, R.id.title);
                                                    if (textView != null) {
                                                        i2 = R.id.view_pager;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.find(inflate, R.id.view_pager);
                                                        if (viewPager2 != null) {
                                                            return new ViewBindingBottomSheet((FrameLayout) inflate, materialButton, space, frameLayout, linearLayout, imageView, pi2DotsTabIndicator, materialButton2, find, textView, viewPager2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, a missing close button
                // reports the resource name of R.id.close_button, and the case then returns null.
                NullPointerHelper.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                return null;
            case 1:
                ViewBindingBottomSheet viewBindingBottomSheet = (ViewBindingBottomSheet) obj;
                BottomSheetBehavior.C(viewBindingBottomSheet.bottomSheet).M(5);
                ViewHelper.update(viewBindingBottomSheet.root, null);
                return Unit.INSTANCE;
            case 2:
                IdentityVerificationFragment identityVerificationFragment = (IdentityVerificationFragment) obj;
                // Creation extras carrying the verification code under CODE_KEY, read from the
                // host view model's state at the moment this runs.
                CreationExtras extras = new MutableExtras(0);
                ExtrasKey codeKey = IdentityVerificationViewModel.CODE_KEY;
                String str = ((VerificationState) identityVerificationFragment.hostViewModel.getValue()).code;
                Map map = extras.map;
                map.put(codeKey, str);
                return extras;
            case 3:
                Context context = (Context) ((RequestBuilder) obj).context;
                // Fraction of the app's memory class to use: 0.2 normally, 0.15 on a low-RAM
                // device. If the service lookup throws, the 0.2 default stays.
                double d = 0.2d;
                try {
                    Object systemService2 = context.getSystemService(ActivityManager.class);
                    // getClass on a null service throws, and the catch then keeps the default.
                    systemService2.getClass();
                    if (((ActivityManager) systemService2).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception unused) {
                }
                // If the fraction lies outside [0.0, 1.0], this reports an illegal argument and
                // returns null.
                if (!(0.0d <= d && d <= 1.0d)) {
                    StateErrors.illegalArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
                Gate gate = new Gate(12, false);
                // Fallback memory class, in megabytes, used when the ActivityManager cannot be
                // reached.
                int i4 = 256;
                try {
                    Object systemService3 = context.getSystemService(ActivityManager.class);
                    systemService3.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService3;
                    // When bit 1048576 of the application flags is set, the large memory class is
                    // read instead of the normal one.
                    i4 = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception unused2) {
                }
                // Size is a fraction of the app's memory class, given in megabytes.
                long j = (long) (d * (i4 * 1048576L));
                // With the 256 fallback and 0.2, j = 0.2 × 268435456 = 53687091 bytes after
                // truncation, and 0.15 gives 40265318. A positive j builds a CardHolder with j,
                // otherwise a GroupedStore. Either store shares the same Gate that Registration2
                // also receives.
                return new Registration2(j > 0 ? new CardHolder(j, gate) : new GroupedStore(gate), gate);
            case 4:
                IncorrectVerificationCodeFragment incorrectVerificationCodeFragment = (IncorrectVerificationCodeFragment) obj;
                IncorrectCodeViewModel incorrectCodeViewModel = (IncorrectCodeViewModel) incorrectVerificationCodeFragment.viewModelDelegate.getValue();
                Analytics analytics = EventSink3.DEFAULT_PROPS;
                // Logs the "ok" event with an empty property map, then dismisses the fragment
                // through the shared DismissTarget.
                incorrectCodeViewModel.sink.log(incorrectCodeViewModel, "ok", EmptyMap.INSTANCE);
                FragmentDismisser.dismiss(incorrectVerificationCodeFragment, dismissTarget);
                return Unit.INSTANCE;
            case 5:
                return ResolverFactory.create(((Provider2) obj).getResolver());
            case 6:
                GardeLiaLoadingDialogFragment gardeLiaLoadingDialogFragment = (GardeLiaLoadingDialogFragment) obj;
                // A fresh delegate built with FragmentProducer(4, fragment) supplies the
                // GardeLiaState. Its uri and requireSecureCheck go into the extras under their
                // view-model keys.
                ViewModelDelegate viewModelDelegate = new ViewModelDelegate(Reflection.factory.getOrCreateKotlinClass(GardeLiaState.class), new FragmentProducer(4, gardeLiaLoadingDialogFragment), 1);
                CreationExtras extras2 = new MutableExtras(0);
                Map map2 = extras2.map;
                map2.put(GardeLiaViewModel.URI_KEY, ((GardeLiaState) viewModelDelegate.getValue()).uri);
                map2.put(GardeLiaViewModel.REQUIRE_SECURE_KEY, ((GardeLiaState) viewModelDelegate.getValue()).requireSecureCheck);
                return extras2;
            case 7:
                EditText editText = (EditText) obj;
                // Focuses the field and places the caret after the last character. For the text
                // "abc" the selection becomes 3.
                editText.requestFocus();
                editText.setSelection(editText.length());
                return Unit.INSTANCE;
            case 8:
                // Gets the input method service through the context of the view held as target. A
                // null service makes getClass throw instead of returning null.
                Object systemService4 = ((View) ((CardHolder) obj).target).getContext().getSystemService("input_method");
                systemService4.getClass();
                return (InputMethodManager) systemService4;
            case 9:
                ViewGroup viewGroup = (ViewGroup) ((InputSelectHolder) obj).container;
                // Same inflate-then-add pattern as case 0, here for the input-select sheet layout.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pi2_input_select_bottom_sheet, viewGroup, false);
                viewGroup.addView(inflate2);
                i2 = R.id.bottom_sheet;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(inflate2, R.id.bottom_sheet);
                if (frameLayout2 != null) {
                    i2 = R.id.list_content;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(inflate2, R.id.list_content);
                    if (linearLayout2 != null) {
                        i2 = R.id.list_content_separator;
                        View find2 = ViewFinder.find(inflate2, R.id.list_content_separator);
                        if (find2 != null) {
                            i2 = R.id.nav_bar_back_button;
                            ImageView imageView2 = (ImageView) ViewFinder.find(inflate2, R.id.nav_bar_back_button);
                            if (imageView2 != null) {
                                i2 = R.id.recyclerview_inquiry_select_list;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate2, R.id.recyclerview_inquiry_select_list);
                                if (recyclerView != null) {
                                    i2 = R.id.search_bar_edit_text;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.find(inflate2, R.id.search_bar_edit_text);
                                    if (textInputEditText != null) {
                                        i2 = R.id.search_bar_text_input;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(inflate2, R.id.search_bar_text_input);
                                        if (textInputLayout != null) {
                                            i2 = R.id.shadow;
                                            View find3 = ViewFinder.find(inflate2, R.id.shadow);
                                            if (find3 != null) {
                                                i2 = R.id.textview_input_select_sheet_title;
                                                TextView textView2 = (TextView) ViewFinder.find(inflate2, R.id.textview_input_select_sheet_title);
                                                if (textView2 != null) {
                                                    i2 = R.id.top_app_bar;
                                                    // The top app bar only has to exist and is not
                                                    // stored in the binding.
                                                    if (((LinearLayout) ViewFinder.find(inflate2, R.id.top_app_bar)) != null) {
                                                        return new ViewBindingInputSelect((FrameLayout) inflate2, frameLayout2, linearLayout2, find2, imageView2, recyclerView, textInputEditText, textInputLayout, find3, textView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null, and i2 names that missing view.
                NullPointerHelper.raise("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                return null;
            case 10:
                InquiryActivity inquiryActivity = (InquiryActivity) obj;
                int i5 = InquiryActivity.G;
                // Here the arguments come from the launching intent's extras. In case 11 they come
                // from the payload's f field.
                return new InquiryArgs(inquiryActivity.getIntent().getExtras());
            case 11:
                return new InquiryArgs(((com.jalrador.sdk2.inquiry.internal.a) obj).f);
            case 12:
                InquiryStateMapper.updateState((InquiryStateMapper) obj, false, false);
                return Unit.INSTANCE;
            case 13:
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
                String str2 = (String) settingsSnapshot.scope.getValue();
                Class cls = settingsSnapshot.type;
                // Builds the runtime type Map<String, type>, so the parser is given the snapshot's
                // value class and not only Map.
                Type type = TypeToken.getParameterized(Map.class, String.class, cls).getType();
                Map map3 = (Map) settingsSnapshot.settings.fromJson(str2, type);
                // A null parse result becomes an empty LinkedHashMap, so this case never returns
                // null.
                if (map3 == null) {
                    map3 = new LinkedHashMap();
                }
                return map3;
            case 14:
                return JsonLogicBoolean.a((JsonLogicBoolean) obj);
            case 15:
                return ((ScanModeState) ((LegacyQRScanFragment) obj).scanModeArgs.getValue()).mode;
            case 16:
                return new BaseInputConnection(((InputConnectionHolder) obj).view, false);
            case 17:
                ((DispatchingSupplier) ((ClassNames) obj).action).invoke();
                return Unit.INSTANCE;
            case 18:
                return (ConvertedValue) Converter.convert(((Source) obj).getData());
            case 19:
                ElneMexCardView elneMexCardView = (ElneMexCardView) obj;
                int stability = ElneMexCardView.stability;
                // Returns the color bar, account label and account type label in that order, each
                // read from getBinding() when this runs.
                return CollectionsKt.listOf(new View[]{elneMexCardView.getBinding().colorBar, elneMexCardView.getBinding().accountLabel, elneMexCardView.getBinding().accountTypeLabel});
            case 20:
                MutedPushDenialConfirmationFragment mutedPushDenialConfirmationFragment = (MutedPushDenialConfirmationFragment) obj;
                MutedPushDenialViewModel mutedPushDenialViewModel = (MutedPushDenialViewModel) mutedPushDenialConfirmationFragment.mutedPushDenialConfirmationViewModel.getValue();
                mutedPushDenialViewModel.getClass();
                // Same pattern as case 4: the "ok" event is logged before the fragment is
                // dismissed.
                mutedPushDenialViewModel.sink.log(mutedPushDenialViewModel, "ok", EmptyMap.INSTANCE);
                FragmentDismisser.dismiss(mutedPushDenialConfirmationFragment, dismissTarget);
                return Unit.INSTANCE;
            case 21:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                EntryState entryState = backStackEntry.state;
                // The saved-state handle is available only after the entry has been added and
                // before it is destroyed. Either violation reports an illegal state and returns
                // null.
                if (!entryState.isAdded) {
                    StateErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    return null;
                }
                if (((LifecycleHolder) entryState.lifecycle).currentState == LifecycleState.DESTROYED) {
                    StateErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    return null;
                }
                // Obtains the DelegatingHolder view model from the entry's owner using the lazily
                // created factory, then returns its delegate.
                DelegatingHolder delegatingHolder = (DelegatingHolder) ViewModelProviders.create((BackStackEntry) entryState.owner, (Factory) ((LazyValue) entryState.savedStateHandleLazy).getValue(), 4).get(Reflection.factory.getOrCreateKotlinClass(DelegatingHolder.class));
                return delegatingHolder.delegate;
            case 22:
                final NavHostFragment navHostFragment = (NavHostFragment) obj;
                Context context2 = navHostFragment.u();
                // A context is required to build the controller. Without one, this reports an
                // illegal state and returns null.
                if (context2 == null) {
                    StateErrors.illegalState("NavController cannot be created before the fragment is attached");
                    return null;
                }
                final NavViewModel navViewModel = new NavViewModel(context2);
                // The fragment becomes the lifecycle owner and supplies the view-model store
                // before any navigator is added.
                navViewModel.setLifecycleOwner(navHostFragment);
                navViewModel.setViewModelStore(navHostFragment.i());
                NavControllerState navControllerState = navViewModel.state;
                navControllerState.navigators.add(new ViewLifecycleObserver(navHostFragment.b0(), Objects.requireNonNull(navHostFragment.t())));
                int i6 = navHostFragment.C;
                // A container id of 0 or -1 falls back to R.id.nav_host_fragment_container.
                if (i6 == 0 || i6 == -1) {
                    i6 = R.id.nav_host_fragment_container;
                }
                navControllerState.navigators.add(new ActivityNavigationObserver(navHostFragment.b0(), Objects.requireNonNull(navHostFragment.t()), i6));
                // The previously saved controller state is consumed and restored first. Only then
                // is a provider registered under the same key to supply the state at the next
                // save.
                Bundle navState = ((ContinuationOwner) navHostFragment.O0.registry).consume("android-support-nav:fragment:navControllerState");
                if (navState != null) {
                    navViewModel.restoreState(navState);
                }
                ((ContinuationOwner) navHostFragment.O0.registry).register("android-support-nav:fragment:navControllerState", new StateProvider(navViewModel, 2));
                // A saved graph id, when present, is read into V0 the same way, before its own
                // provider is registered.
                BaseBundle graphIdState = ((ContinuationOwner) navHostFragment.O0.registry).consume("android-support-nav:fragment:graphId");
                if (graphIdState != null) {
                    navHostFragment.V0 = graphIdState.getInt("android-support-nav:fragment:graphId");
                }
                ((ContinuationOwner) navHostFragment.O0.registry).register("android-support-nav:fragment:graphId", new StateProvider(navHostFragment, 3));
                int i7 = navHostFragment.V0;
                LazyValue lazyValue = navViewModel.inflaterLazy;
                // A non-zero V0 takes precedence. Its graph is inflated and set with no
                // start-destination arguments, and f is not read.
                if (i7 != 0) {
                    navControllerState.setGraph(((NavEvent) lazyValue.getValue()).inflate(i7), null);
                    return navViewModel;
                }
                // Otherwise the graph id and start-destination arguments come from f. When f is
                // null or its id is 0, no graph is set and the controller is returned without one.
                Bundle f = navHostFragment.f;
                if (f != null) {
                    i3 = f.getInt("android-support-nav:fragment:graphId");
                }
                if (f != null) {
                    bundle = f.getBundle("android-support-nav:fragment:startDestinationArgs");
                }
                if (i3 != 0) {
                    navControllerState.setGraph(((NavEvent) lazyValue.getValue()).inflate(i3), bundle);
                }
                return navViewModel;
            case 23:
                ((Action) ((ErrorHolder) obj).action).invoke();
                return Unit.INSTANCE;
            case 24:
                return (UiState) ((ViewHolderWrapper) obj).host.state.getValue();
            case 25:
                return NextStep.GovernmentId.LocalizationOverride.a((NextStep.GovernmentId.LocalizationOverride) obj);
            case 26:
                Pi2DotsTabIndicator pi2DotsTabIndicator2 = (Pi2DotsTabIndicator) obj;
                int i8 = Pi2DotsTabIndicator.l;
                // Posts the update to the indicator's message queue so it runs later, not during
                // this call.
                pi2DotsTabIndicator2.post(new DotsIndicatorUpdater(pi2DotsTabIndicator2, 3));
                return Unit.INSTANCE;
            case 27:
                PolymorphicSerializerProvider polymorphicSerializerProvider = (PolymorphicSerializerProvider) obj;
                // Builds an open polymorphic descriptor with no type parameters and
                // DispatchingFunction2(provider, 20) as its builder, then pairs it with the
                // provider's base class.
                return new PolymorphicSerializer(SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new SerialDescriptor[0], new DispatchingFunction2(polymorphicSerializerProvider, 20)), polymorphicSerializerProvider.baseClass);
            case 28:
                ((BluetoothScreen) obj).pendingState.setValue(null);
                return Unit.INSTANCE;
            // Every index not matched above lands here and needs a
            // PushClientResponseErrorDialogFragment payload.
            default:
                return ((ResponseState) ((PushClientResponseErrorDialogFragment) obj).responseViewModel.getValue()).result;
        }
    }
}

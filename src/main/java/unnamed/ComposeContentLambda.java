/*
 * Bundles many unrelated three-argument callbacks into one class. The constructor stores a branch
 * number in switchId and an object in captured. invoke switches on switchId, casts captured to the
 * type that branch expects, and reads its three arguments the way that branch needs. The branches
 * draw compose content (a restore progress dialog, a dialog host, a banner, analytics ids, a
 * permission screen, a painter box), bind view rows for help items and selfie images, apply a text
 * field selection, clear a mutex field, add a route argument and measure a layout. Most branches
 * return Unit; the selection branch returns a Boolean, the route branch can return null and the
 * default branch returns the measure result.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.foundation.layout.FillElement;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.PushBluetoothEnablementFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.HelpBottomSheetComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextViewStyle;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

import java.util.concurrent.atomic.AtomicReference;

public final class ComposeContentLambda implements ThreeArgFunction {
    /**
     * Picks the branch in invoke; 0 to 15 have their own cases and any other value runs the layout
     * measure branch.
     */
    public final int switchId;
    /**
     * Cast to a different type in each branch, so switchId and the captured object must match or
     * invoke throws ClassCastException.
     */
    public final Object captured;

    public ComposeContentLambda(Object captured, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Fixes branch 15, which lays out this painter as a centered icon over a progress indicator.
     */
    public ComposeContentLambda(Painter captured) {
        this.switchId = 15;
        this.captured = captured;
    }

    /**
     * Fixes branch 9, so invoke works on this mutex; only the mutex is stored.
     */
    public ComposeContentLambda(MutexImpl captured, MutexWaiter waiter) {
        this.switchId = 9;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i = this.switchId;
        // Compared with what composer.K returns; a match, like a change reported by composer.h,
        // makes a branch build a new value and pass it to g0 instead of reusing the one K
        // returned.
        DuoComposeHelpers duoComposeHelpers = ImageConstants.DEFAULT_CONFIG;
        ModifierCompanion modifierCompanion = ModifierCompanion.a;
        // Stays null in branch 10 when there is no session id, so that pair carries null.
        String str = null;
        Object valueOf;
        // The return value of every branch except the selection, route and measure branches.
        Unit unit = Unit.a;
        Object obj = this.captured;
        switch (i) {
            case 0: {
                ObservableState stateFlow = (ObservableState) obj;
                ComposerImpl composer = (ComposerImpl) arg2;
                Modifier2 d = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
                RestoreProgress progress = (RestoreProgress) stateFlow.getValue();
                // Counts both failed and reconnected accounts as done, converted to float before
                // dividing; with 4 accounts, 1 failed and 2 reconnected this gives 0.75, and with
                // 0 accounts it is 0 instead of dividing by zero.
                float c = progress.totalAccounts() == 0 ? 0.0f : (float) (progress.failedAccounts().size() + progress.reconnectedAccounts().size()) / progress.totalAccounts();
                // A completed state shows the completion text; any other state shows the running
                // count, each path calling V with its own key and then p(false).
                if (stateFlow.getValue() instanceof RestoreCompleted) {
                    composer.V(12132996);
                    valueOf = StringResources.d(R.string.auto_restore_reconnection_complete, composer);
                    composer.p(false);
                } else {
                    composer.V(12231855);
                    Object[] objArr = new Object[2];
                    // Recomputed from fresh state reads rather than from progress; with 0
                    // processed out of 3 the message arguments become 1 and 3.
                    int processed = ((RestoreProgress) stateFlow.getValue()).reconnectedAccounts().size() + ((RestoreProgress) stateFlow.getValue()).failedAccounts().size();
                    // Shows at least one account as being reconnected
                    objArr[0] = Integer.valueOf(processed != 0 ? processed : 1);
                    objArr[1] = Integer.valueOf(((RestoreProgress) stateFlow.getValue()).totalAccounts());
                    valueOf = StringResources.e(R.string.auto_restore_reconnecting_accounts_dialog_message, objArr, composer);
                    composer.p(false);
                }
                String str2 = (String) valueOf;
                Painter a2 = PainterResources.a(R.drawable.ill_old_phone, composer, 0);
                AnimatedProgress.ProgressDialog(d, c, str2, null, a2, composer, 6);
                return unit;
            }
            case 1:
                ((ThreeArgFunction) obj).invoke(arg1, arg2, arg3);
                return unit;
            case 2: {
                ObservableState stateFlow = (EventSink) obj;
                ComposerImpl composer = (ComposerImpl) arg2;
                DialogModel value = (DialogModel) stateFlow.getValue();
                // The dialog host runs only when the state holds a dialog model; both paths call V
                // with different keys and end with the same p(false).
                if (value == null) {
                    composer.V(590998071);
                } else {
                    composer.V(590998072);
                    DialogHost.a(null, value, composer, 0, 1);
                }
                composer.p(false);
                return unit;
            }
            case 3: {
                CtaData ctaData = (CtaData) obj;
                Modifier2 modifier2 = (Modifier2) arg1;
                ComposerImpl composer = (ComposerImpl) arg2;
                int i5 = 6;
                int intValue = ((Integer) arg3).intValue();
                // When the bits in mask 6 of the flags are empty they are filled from composer.f:
                // 4 if it returns true, 2 if not, so an incoming 0 becomes 4 or 2; flags that
                // already carry those bits are kept.
                if ((intValue & 6) == 0) {
                    if (composer.f(modifier2)) {
                        i5 = 4;
                    } else {
                        i5 = 2;
                    }
                    intValue |= i5;
                }
                // N gets bit 1 of the flags and whether the bits in mask 19 differ from 18; with
                // flags 4 the second value is true, with flags 18 it is false, and a false result
                // from N calls Q and skips the banner.
                if (!composer.N(intValue & 1, (intValue & 19) != 18)) {
                    composer.Q();
                } else {
                    CtaContent content2 = ctaData.content;
                    // Only the bits in mask 14 of the flags are passed on to the banner.
                    CtaBannerKt.Banner(modifier2, content2.titleRes, content2.primaryButtonRes, content2.messageRes, content2.secondaryButtonRes, ctaData.onPrimary, content2.iconRes, ctaData.onSecondary, composer, intValue & 14, 0);
                }
                return unit;
            }
            case 4: {
                LazyScope lazyScope = (LazyScope) obj;
                ComposerImpl composer = (ComposerImpl) arg2;
                // Only the composer argument is read; the scope's m and j values feed the content.
                ScopedContent.a(null, lazyScope.m(), lazyScope.j(), composer, 0);
                return unit;
            }
            case 5:
                ((DispatchingFunction2) obj).invoke((Throwable) arg1);
                return unit;
            case 6: {
                TextFieldInputState fieldState = (TextFieldInputState) obj;
                // The first two arguments are the new start and end offsets and the third tells
                // whether they are used as given; when it is false, each offset is first mapped
                // through fieldState.y.c.
                int intValue2 = ((Integer) arg1).intValue();
                int intValue3 = ((Integer) arg2).intValue();
                boolean booleanValue = ((Boolean) arg3).booleanValue();
                boolean changed = false;
                if (!booleanValue) {
                    intValue2 = fieldState.y.c(intValue2);
                }
                if (!booleanValue) {
                    intValue3 = fieldState.y.c(intValue3);
                }
                if (fieldState.x) {
                    // The current selection packs start in the high 32 bits and end in the low 32;
                    // for example (3L << 32) | 7 reads as start 3, end 7, and equal offsets skip
                    // the update.
                    long j = fieldState.t.b;
                    int i6 = Selection2.c;
                    // Only a changed selection that lies inside the text is applied
                    if (intValue2 != ((int) (j >> 32)) || intValue3 != ((int) (j & 4294967295L))) {
                        int min = Math.min(intValue2, intValue3);
                        Mode2 mode2 = Mode2.None;
                        // An offset below 0 or past the text length hides the handles and leaves
                        // the selection as is, so the result stays false.
                        if (min < 0 || Math.max(intValue2, intValue3) > fieldState.t.a.b.length()) {
                            fieldState.z.setShowHandles(false);
                            fieldState.z.updateHandleState(mode2);
                        } else {
                            // A non-empty range from offsets that were mapped calls
                            // selectAll(true); any other range hides the handles.
                            if (!booleanValue && intValue2 != intValue3) {
                                fieldState.z.selectAll(true);
                            } else {
                                fieldState.z.setShowHandles(false);
                                fieldState.z.updateHandleState(mode2);
                            }
                            // Sends a new buffer with the same text and the packed offsets to the
                            // field's callback, the only path that returns true.
                            fieldState.w.v.invoke(new Buffer2(fieldState.t.a, IntPairPacker.a(intValue2, intValue3), null));
                            changed = true;
                        }
                    }
                }
                return Boolean.valueOf(changed);
            }
            case 7: {
                DragTracker tracker = (DragTracker) obj;
                // Only the second argument, a pointer change, is read; its position goes to the
                // tracker.
                PointerChange change = (PointerChange) arg2;
                long position = change.c;
                tracker.b.a(position);
                return unit;
            }
            case 8: {
                HelpBottomSheetComponentStyle helpBottomSheetComponentStyle = (HelpBottomSheetComponentStyle) obj;
                HelpItem helpItem = (HelpItem) arg1;
                HelpItemBinding binding = (HelpItemBinding) arg2;
                // The text is set in every case; styling is applied only when both the component
                // style and its text view style are present.
                TextView textView = binding.b;
                textView.setText(helpItem.b);
                if (helpBottomSheetComponentStyle != null) {
                    TextViewStyle helpTextviewStyle = helpBottomSheetComponentStyle.getHelpTextviewStyle();
                    if (helpTextviewStyle != null) {
                        // Passes a set that holds only Margin along with the style.
                        TextStyler.applyStyle(textView, helpTextviewStyle, SetHelpers.singletonSet(StyleProperty.Margin));
                    }
                }
                Number num = helpItem.a;
                // Rows without an animation id keep their animation view untouched; with an id,
                // the animation is set and f() runs whether or not a style is present.
                if (num != null) {
                    int intValue4 = num.intValue();
                    ThemeableLottieAnimationView themeableLottieAnimationView = binding.c;
                    themeableLottieAnimationView.setAnimation(intValue4);
                    if (helpBottomSheetComponentStyle != null) {
                        Integer strokeColorValue = helpBottomSheetComponentStyle.getStrokeColorValue();
                        Integer fillColorValue = helpBottomSheetComponentStyle.getFillColorValue();
                        Integer backgroundColorValue = helpBottomSheetComponentStyle.getBackgroundColorValue();
                        String[] strArr = HelpAnimationKeys.g;
                        String[] strArr2 = HelpAnimationKeys.h;
                        String[] strArr3 = HelpAnimationKeys.f;
                        // Passes the key arrays in the order f, g, h, which is not the order they
                        // were read in.
                        LottieColorizer.d(themeableLottieAnimationView, strokeColorValue, fillColorValue, backgroundColorValue, strArr3, strArr, strArr2);
                    }
                    themeableLottieAnimationView.f();
                }
                return unit;
            }
            case 9: {
                MutexImpl mutex = (MutexImpl) obj;
                // Sets the mutex field reached through the static j to null before calling
                // i(null); only the captured mutex is used and the arguments are ignored.
                MutexImpl.j.set(mutex, null);
                mutex.i(null);
                return unit;
            }
            case 10: {
                SettingsModel model = (SettingsModel) obj;
                ComposerImpl composer = (ComposerImpl) arg2;
                int intValue = ((Integer) arg3).intValue();
                // Uses mask 17 compared with 16, unlike the banner branch, and reads no flag bits
                // into the check beyond those.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    Pair[] pairArr = new Pair[3];
                    AnalyticsIdentity loadedState = model.analyticsIdentity;
                    pairArr[0] = new Pair("User Id", loadedState.userId());
                    pairArr[1] = new Pair("Device Id", loadedState.deviceId());
                    // A missing session id leaves str null, so the third pair still exists but
                    // holds null.
                    Long g = loadedState.sessionId();
                    if (g != null) {
                        str = g.toString();
                    }
                    pairArr[2] = new Pair("Session Id", str);
                    // Draws the three id rows first and then a divider.
                    SettingsComposables.drawAnalyticsIds(CollectionSizeKt.j(pairArr), composer, 6);
                    SettingsComposables.drawDivider(0, composer);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 11: {
                PushBluetoothEnablementFragment fragment = (PushBluetoothEnablementFragment) obj;
                LazyValue helperViewModel = fragment.btHelperViewModel;
                ComposerImpl composer = (ComposerImpl) arg2;
                int intValue = ((Integer) arg3).intValue();
                // Each action below is rebuilt only when composer.h reports its receiver changed
                // or composer.K returns the sentinel; otherwise the stored instance is reused, so
                // these K and g0 pairs must stay in this order from one run to the next.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    EnablementHelperViewModel fetchHelper = (EnablementHelperViewModel) helperViewModel.getValue();
                    boolean fetchChanged = composer.h(fetchHelper);
                    Object fetchAction = composer.K();
                    if (fetchChanged || fetchAction == duoComposeHelpers) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, fetchHelper, EnablementHelperViewModel.class, "fetchEnablementState",
                                "fetchEnablementState()Lcom/welsarix/duomobile/ui/requirement_enablement/RequirementEnablementHelperViewModel$EnablementState;",
                                0, 15);
                        composer.g0(reference);
                        fetchAction = reference;
                    }
                    BluetoothEnablementViewModel secondaryViewModel = fragment.getEnablementViewModel();
                    boolean secondaryChanged = composer.h(secondaryViewModel);
                    Object secondaryAction = composer.K();
                    if (secondaryChanged || secondaryAction == duoComposeHelpers) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, secondaryViewModel, BluetoothEnablementViewModel.class, "handleSecondaryActionClick",
                                "handleSecondaryActionClick()V", 0, 16);
                        composer.g0(reference);
                        secondaryAction = reference;
                    }
                    BluetoothEnablementViewModel linkViewModel = fragment.getEnablementViewModel();
                    boolean linkChanged = composer.h(linkViewModel);
                    Object linkAction = composer.K();
                    if (linkChanged || linkAction == duoComposeHelpers) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, linkViewModel, BluetoothEnablementViewModel.class, "handleLinkClick", "handleLinkClick()V", 0, 17);
                        composer.g0(reference);
                        linkAction = reference;
                    }
                    BluetoothEnablementViewModel transactionViewModel = fragment.getEnablementViewModel();
                    // Built fresh on every run and not stored through g0, unlike the actions
                    // around it.
                    HandlePushTransaction transaction = new HandlePushTransaction(transactionViewModel.transactionType);
                    BluetoothEnablementViewModel returnViewModel = fragment.getEnablementViewModel();
                    boolean returnChanged = composer.h(returnViewModel);
                    Object returnAction = composer.K();
                    if (returnChanged || returnAction == duoComposeHelpers) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, returnViewModel, BluetoothEnablementViewModel.class, "returnToAuth", "returnToAuth()V", 0, 18);
                        composer.g0(reference);
                        returnAction = reference;
                    }
                    EnablementHelperViewModel settingsHelper = (EnablementHelperViewModel) helperViewModel.getValue();
                    boolean settingsChanged = composer.h(settingsHelper);
                    Object settingsAction = composer.K();
                    if (settingsChanged || settingsAction == duoComposeHelpers) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, settingsHelper, EnablementHelperViewModel.class, "launchAppSettingsExternally",
                                "launchAppSettingsExternally()V", 0, 19);
                        composer.g0(reference);
                        settingsAction = reference;
                    }
                    EnablementHelperViewModel promptHelper = (EnablementHelperViewModel) helperViewModel.getValue();
                    boolean promptChanged = composer.h(promptHelper);
                    Object promptAction = composer.K();
                    if (promptChanged || promptAction == duoComposeHelpers) {
                        // markPermissionPromptShown takes two booleans, so it is wrapped as a
                        // two-argument reference with arity 2 instead of a no-argument one.
                        TwoArgFunctionReference reference = new TwoArgFunctionReference(2, promptHelper, EnablementHelperViewModel.class, "markPermissionPromptShown",
                                "markPermissionPromptShown(ZZ)V", 0, 12);
                        composer.g0(reference);
                        promptAction = reference;
                    }
                    boolean fragmentChanged = composer.h(fragment);
                    Object fragmentAction = composer.K();
                    if (fragmentChanged || fragmentAction == duoComposeHelpers) {
                        fragmentAction = new EnablementFragmentAction(fragment, 3);
                        composer.g0(fragmentAction);
                    }
                    // The argument order differs from the build order: the return action comes
                    // second, before the secondary and link actions.
                    PermissionScreenKt.PermissionScreen((NoArgFunction) fetchAction, (NoArgFunction) returnAction, (NoArgFunction) secondaryAction, (NoArgFunction) linkAction, transaction, (NoArgFunction) settingsAction, (TwoArgFunction) promptAction, (NoArgFunction) fragmentAction, null, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12: {
                Scope2 scope2 = (Scope2) obj;
                int intValue5 = ((Integer) arg1).intValue();
                String str3 = (String) arg2;
                ArgumentType argumentType = (ArgumentType) arg3;
                // QUERY is chosen when the argument type is a list provider or the serializer's
                // a().g reports the index; anything else is PATH.
                ParameterKind argType = (!(argumentType instanceof AbstractListProvider) && !((RouteSerializer) scope2.b).a().g(intValue5)) ? ParameterKind.PATH : ParameterKind.QUERY;
                int ordinal = argType.ordinal();
                // Ordinal 0 appends "/" and the encoded name to the string in scope2.c, ordinal 1
                // passes the name and "{name}" to the method scope2.c, and any other ordinal calls
                // ErrorCheckers.q and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorCheckers.q();
                        return null;
                    }
                    scope2.c(str3, "{" + str3 + "}");
                } else {
                    String encoded = StringBuilders.j('}', "{", str3);
                    scope2.c = ((String) scope2.c) + "/" + encoded;
                }
                return unit;
            }
            case 13: {
                com.jalrador.sdk2.inquiry.selfie.f selfieListAdapter = (com.jalrador.sdk2.inquiry.selfie.f) obj;
                SelfieItem model2 = (SelfieItem) arg1;
                SelfieItemBinding selfieListObj = (SelfieItemBinding) arg2;
                String str4 = model2.a;
                ShapeableImageView imageView = selfieListObj.b;
                // Mirrors the image horizontally.
                imageView.setScaleX(-1.0f);
                String str5 = model2.b.a;
                Context context = imageView.getContext();
                AtomicReference atomicReference = ImageLoaderHolder.a;
                Object current = atomicReference.get();
                // Reuses the loader already stored in the shared reference when there is one.
                ImageLoaderClient imageLoader = current instanceof ImageLoaderClient ? (ImageLoaderClient) current : null;
                if (imageLoader == null) {
                    // Stores a new shared loader unless another one was stored first
                    Object created = null;
                    outer:
                    while (true) {
                        Object existing = atomicReference.get();
                        Object next;
                        if (existing instanceof ImageLoaderClient) {
                            next = existing;
                        } else {
                            // Builds the loader at most once per call, so retries after a lost
                            // compareAndSet reuse it.
                            if (created == null) {
                                context.getApplicationContext();
                                LoaderFactory factory = LoaderDefaults.a;
                                created = ImageLoaders.a(context);
                            }
                            next = created;
                        }
                        // Retries compareAndSet while the reference still holds the value first
                        // read; once another thread changes it, the outer loop reads again and
                        // takes a loader that was stored first.
                        do {
                            if (atomicReference.compareAndSet(existing, next)) {
                                imageLoader = (ImageLoaderClient) next;
                                break outer;
                            }
                        } while (atomicReference.get() == existing);
                    }
                }
                // Requests the model's image address into this image view through the shared
                // loader.
                ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
                requestBuilder.c = str5;
                ImageRequests.c(requestBuilder, imageView);
                imageLoader.b(requestBuilder.a());
                // Hides the caption (View.GONE, 8) when the text is null or H reports it;
                // otherwise shows it (View.VISIBLE, 0) and sets the text.
                if (str4 == null || StringsUtil.H(str4)) {
                    selfieListObj.c.setVisibility(8);
                } else {
                    selfieListObj.c.setVisibility(0);
                    TextViews.b(selfieListObj.c, str4);
                }
                TextBasedComponentStyle textStyle = selfieListAdapter.f;
                if (textStyle != null) {
                    TextStyler.applyStyle(selfieListObj.c, textStyle, EmptyMarker.a);
                }
                // The row's content description is set to the caption even when it is null.
                selfieListObj.a.setContentDescription(str4);
                return unit;
            }
            case 14:
                ((CancellationHandle) obj).c();
                return unit;
            case 15: {
                Painter painter = (Painter) obj;
                ComposerImpl composer = (ComposerImpl) arg2;
                FillElement fillElement = androidx.compose.foundation.layout.b.c;
                MeasurePolicy measurePolicy = BoxMeasurePolicies.d(Alignments.b, false);
                // Derives the key hash from composer.T; it is written through the key setter when
                // S is set or when K returns a different value.
                int keyHash = Long.hashCode(composer.T);
                CompositionLocalValues localValues = composer.l();
                Modifier2 materializedModifier = ModifierMaterializer.f(composer, fillElement);
                CompositionLocalDefault factory = UiNodeSetters.b;
                // Z, then k(factory) or j0 depending on S, then the setters, must stay in this
                // order and be closed by the p(true) at the end of the branch.
                composer.Z();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                CtaScreenKt.setComposerValue(composer, UiNodeSetters.e, measurePolicy);
                CtaScreenKt.setComposerValue(composer, UiNodeSetters.d, localValues);
                KeyHashSetter setBlock = UiNodeSetters.f;
                if (composer.S || !Objects2.a(composer.K(), keyHash)) {
                    AnchorUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setBlock);
                }
                CtaScreenKt.setComposerValue(composer, UiNodeSetters.c, materializedModifier);
                // The semantics function is created once with 20 and reused on later runs.
                Object remembered = composer.K();
                if (remembered == duoComposeHelpers) {
                    remembered = new SelfieStateFunction(20);
                    composer.g0(remembered);
                }
                Modifier2 postFetchHeaderModifier = SemanticsModifiers.a(fillElement, (Invoker) remembered);
                float thickness = DimensionResources.a(R.dimen.spacing_0_25, composer);
                LocalKey contentColorLocal = LocalColors.a;
                // The indicator fills the box, with a color taken from the night mode color scheme
                // and a thickness from spacing_0_25.
                ProgressIndicators.Indicator(postFetchHeaderModifier, ColorSchemes.a(ComposeUiUtils.isNightMode(composer)).c(), thickness, 0L, 0, composer, 0, 24);
                // The icon is aligned with Alignments.f inside the filled box and padded by
                // spacing_0_5, in the same scheme color.
                IconComposables.PainterIcon(painter, null,
                        androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.d(modifierCompanion, Alignments.f)
                        .e(fillElement), DimensionResources.a(R.dimen.spacing_0_5, composer)), ColorSchemes.a(ComposeUiUtils.isNightMode(composer)).c(), composer, 48, 0);
                composer.p(true);
                return unit;
            }
            default: {
                SizeRequest sizeRequest = (SizeRequest) obj;
                LayoutMeasureScope scope = (LayoutMeasureScope) arg1;
                MeasurableLayout measurable = (MeasurableLayout) arg2;
                PackedConstraints constraints = (PackedConstraints) arg3;
                // The requested size packs width in the high 32 bits and height in the low 32.
                long requestedSize = sizeRequest.f;
                long value = constraints.a;
                int minWidth = PackedConstraints.j(value);
                long value2 = constraints.a;
                // Coerces the requested width and height into the incoming constraints
                MeasuredPlaceable placeable = measurable.p(PackedConstraints.a(value, IntRanges.c((int) (requestedSize >> 32), minWidth, PackedConstraints.h(value2)), 0,
                        IntRanges.c((int) (requestedSize & 0xffffffffL), PackedConstraints.i(value2), PackedConstraints.g(value2)), 0, 10));
                int width = placeable.a;
                int height = placeable.b;
                PlacementLambda placement = new PlacementLambda(placeable, 7);
                // The layout takes exactly the measured child's size and reports no alignment
                // lines.
                return scope.H(width, height, EmptyAlignmentLines.a, placement);
            }
        }
    }
}

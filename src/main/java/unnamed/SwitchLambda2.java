/*
 * Packs fifteen unrelated two-argument callbacks into one class. switchId selects a branch in
 * invoke, and stateB, stateC and stateD hold that branch's captured values, which are cast back to
 * the types it expects. Eleven branches take a Composer and a flags Integer and forward the
 * captures to one composable function; three of these read the flags to decide between drawing and
 * composer.skipToGroupEnd. The other branches handle a drag offset update, a swipe animation
 * launch, a scroll dispatch and a component callback. Each branch returns Unit.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.Inquiry;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.ArrayList;

public final class SwitchLambda2 implements Function2 {
    /**
     * Fixed for the object's life. Values 0 through 13 have their own case, and any other value
     * takes the default branch, which treats the captures as a handler, a text-input helper and a
     * list.
     */
    public final int switchId;
    /**
     * The three capture fields are untyped. The constructor used must store values matching the
     * types that the chosen branch casts to, or invoke throws ClassCastException.
     */
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;

    /**
     * Fixes switchId 4, whose branch casts stateC to EnrollmentStepFragmentArgs and reads both
     * Actions from stateB and stateD.
     */
    public SwitchLambda2(EnrollmentStepFragmentArgs stateC, Action stateB, Action stateD, int unused) {
        this.switchId = 4;
        this.stateC = stateC;
        this.stateB = stateB;
        this.stateD = stateD;
    }

    /**
     * Fixes switchId 7: stateC is the callback wrapped around both buttons, stateB the continue
     * action and stateD the deny action.
     */
    public SwitchLambda2(Function1 stateC, Action stateB, Action stateD) {
        this.switchId = 7;
        this.stateC = stateC;
        this.stateB = stateB;
        this.stateD = stateD;
    }

    public SwitchLambda2(Object stateC, Object stateD, Invokable2 stateB, int unused, int switchId) {
        this.switchId = switchId;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateB = stateB;
    }

    /**
     * Stores its arguments in stateC, stateD, stateB order, so swapping the first and third
     * arguments would hand the selected branch the wrong types.
     */
    public SwitchLambda2(Object stateC, Object stateD, Object stateB, int switchId) {
        this.switchId = switchId;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateB = stateB;
    }

    /**
     * Fixes switchId 12 and, unlike the other fixed constructors, takes stateB first as the yes
     * action and stateC second as the no action.
     */
    public SwitchLambda2(Action stateB, Action stateC, SubmissionState stateD) {
        this.switchId = 12;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int switchId = this.switchId;
        // A value read back from composer.rememberedValue that equals this marker is treated as an
        // empty slot, and a fresh callback is stored in it.
        ComposeHelpers emptyValue = ImageConstants.DEFAULT_CONFIG;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object stateB = this.stateB;
        Object stateD = this.stateD;
        Object stateC = this.stateC;
        switch (switchId) {
            case 0:
                {
                    NavViewModel navViewModel = (NavViewModel) stateC;
                    Factory factory = (Factory) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    NavigationScreens.content(navViewModel, factory, action, composer, MiscUtils.interleaveBits(1));
                    return unit;
                }
            case 1:
                {
                    AccountTransferReceiver receiver = (AccountTransferReceiver) stateC;
                    NavigationAction2 navigationAction = (NavigationAction2) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    TransferScreensKt.ReceivingAccountsScreen(receiver, navigationAction, action, composer, MiscUtils.interleaveBits(1));
                    return unit;
                }
            case 2:
                {
                    Modifier2 modifier = (Modifier2) stateC;
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) stateD;
                    ComposableLambda3 content = (ComposableLambda3) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    TextFieldLayouts.content(modifier, manager, content, composer, MiscUtils.interleaveBits(385));
                    return unit;
                }
            case 3:
                {
                    SelectionState selectionState = (SelectionState) stateC;
                    DragOffset dragOffset = (DragOffset) stateD;
                    CacheEntry cacheEntry = (CacheEntry) stateB;
                    ItemState itemState = (ItemState) first;
                    Offset offset = (Offset) second;
                    // Reads the item's current root position. If it moved since the last call, the
                    // same shift is added to selectionState.offset; for example, a last position
                    // of (10, 20) and a new one of (15, 20) add (5, 0).
                    long position = SelectionUtils.coordinates(selectionState).localToRoot(0L);
                    if (!Offset.isSame(position, dragOffset.lastPosition)) {
                        long delta = Offset.minus(position, dragOffset.lastPosition);
                        selectionState.offset = Offset.plus(selectionState.offset, delta);
                    }
                    // Stored even when unchanged, so the next call measures movement from this
                    // position.
                    dragOffset.lastPosition = position;
                    GeometryUtils.updateVertices(cacheEntry, itemState, selectionState.offset);
                    OffsetListener listener = selectionState.listener;
                    if (listener != null) {
                        // The listener receives the packed form of the second argument, not the
                        // updated offset.
                        listener.onEvent(new OffsetEvent(offset.packedValue));
                    }
                    return unit;
                }
            case 4:
                {
                    EnrollmentStepFragmentArgs args = (EnrollmentStepFragmentArgs) stateC;
                    Action action = (Action) stateB;
                    Action action2 = (Action) stateD;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeLayouts.drawInfoCardWithActions(args, action, action2, composer, MiscUtils.interleaveBits(1));
                    return unit;
                }
            case 5:
                {
                    ProfileSources sources = (ProfileSources) stateC;
                    PushChannel channel = (PushChannel) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // The low flag bit, and whether the two low bits differ from 2, feed
                    // shouldExecute. An intValue of 2 passes false and 3 passes true, and a false
                    // result skips the whole group.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        NavigationAction2 primary = sources.primary;
                        NavigationAction2 secondary = sources.secondary;
                        NavigationAction2 tertiary = sources.tertiary;
                        NavigationAction2 quaternary = sources.quaternary;
                        boolean changed = composer.changedInstance(channel);
                        Object logClickState = composer.rememberedValue();
                        // Each of the four callbacks is rebuilt only when changedInstance(channel)
                        // reports a change or the read value equals the marker; otherwise the
                        // remembered object is reused.
                        if (changed || logClickState == emptyValue) {
                            DispatchingLambda logClick = new DispatchingLambda(1, channel, PushChannel.class, "logClick", "logClick(Ljava/lang/String;)V", 0, 27);
                            composer.updateRememberedValue(logClick);
                            logClickState = logClick;
                        }
                        Function0 onLogClick = (Function0) logClickState;
                        boolean changedContinue = composer.changedInstance(channel);
                        Object continueState = composer.rememberedValue();
                        if (changedContinue || continueState == emptyValue) {
                            DispatchingContinuation continueClick = new DispatchingContinuation(0, channel, PushChannel.class, "onContinueClick", "onContinueClick()V", 0, 5);
                            composer.updateRememberedValue(continueClick);
                            continueState = continueClick;
                        }
                        Function0 onContinueClick = (Function0) continueState;
                        boolean changedLaunch = composer.changedInstance(channel);
                        Object launchState = composer.rememberedValue();
                        if (changedLaunch || launchState == emptyValue) {
                            launchState = new DispatchingContinuation(0, channel, PushChannel.class, "onPersonaLaunchConsumed", "onPersonaLaunchConsumed()V", 0, 6);
                            composer.updateRememberedValue(launchState);
                        }
                        Function0 onPersonaLaunchConsumed = (Function0) launchState;
                        ScreenConfig config = channel.config;
                        // The inquiry is read through getValue on every call, while config is
                        // taken straight from the channel field.
                        Inquiry value = (Inquiry) channel.inquiry.getValue();
                        boolean changedDeny = composer.changedInstance(channel);
                        Object denyState = composer.rememberedValue();
                        if (changedDeny || denyState == emptyValue) {
                            DispatchingContinuation denyIdv = new DispatchingContinuation(0, channel, PushChannel.class, "denyIdv", "denyIdv()V", 0, 7);
                            composer.updateRememberedValue(denyIdv);
                            denyState = denyIdv;
                        }
                        Function0 onDenyIdv = (Function0) denyState;
                        EventSink eventSink = StateCollector.collect(channel.events, composer);
                        Function1 onLogClickFn = (Function1) onLogClick;
                        Action onContinue = (Action) onContinueClick;
                        Action onPersonaLaunch = (Action) onPersonaLaunchConsumed;
                        Action onDeny = (Action) onDenyIdv;
                        boolean changedClose = composer.changedInstance(channel);
                        Object closeState = composer.rememberedValue();
                        if (changedClose || closeState == emptyValue) {
                            // The close callback is an InquiryCallback over the channel,
                            // remembered under the same rule as the four callbacks above.
                            closeState = new InquiryCallback(channel, 25);
                            composer.updateRememberedValue(closeState);
                        }
                        ProfileScreenKt.content(primary, secondary, tertiary, quaternary, action, onLogClickFn, onContinue, onPersonaLaunch, onDeny, value, (Function1) closeState, config, null, eventSink, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    NavViewModel navViewModel = (NavViewModel) stateC;
                    PushChannel channel = (PushChannel) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PushNavigationKt.content(navViewModel, channel, action, composer, MiscUtils.interleaveBits(1));
                    return unit;
                }
            case 7:
                {
                    Function1 onAction = (Function1) stateC;
                    Action onContinue = (Action) stateB;
                    Action onDeny = (Action) stateD;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        String continueLabel = StringResources.stringResource(R.string.continue_button_label, composer);
                        // Bitwise | evaluates both changed calls every time, whereas || would skip
                        // composer.changed(onContinue) once the first call reports a change.
                        boolean continueChanged = composer.changed(onAction) | composer.changed(onContinue);
                        Object continueAction = composer.rememberedValue();
                        if (continueChanged || continueAction == emptyValue) {
                            continueAction = new ActionWrapper(onAction, onContinue, 3);
                            composer.updateRememberedValue(continueAction);
                        }
                        Action continueClick = (Action) continueAction;
                        String denyLabel = StringResources.stringResource(R.string.idv_deny, composer);
                        boolean denyChanged = composer.changed(onAction) | composer.changed(onDeny);
                        Object denyAction = composer.rememberedValue();
                        if (denyChanged || denyAction == emptyValue) {
                            denyAction = new ActionWrapper(onAction, onDeny, 1);
                            composer.updateRememberedValue(denyAction);
                        }
                        ButtonGroupKt.ButtonGroup(continueLabel, continueClick, null, denyLabel, (Action) denyAction, null, null, null, null, null, null, false, composer, 0, 0, 8164);
                    } else {
                        // A false gate skips the group instead of drawing the two buttons.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    LifecycleEvent event = (LifecycleEvent) stateC;
                    LifecycleOwner owner = (LifecycleOwner) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LifecycleHost.content(event, owner, action, composer, MiscUtils.interleaveBits(7));
                    return unit;
                }
            case 9:
                {
                    BackStackEntry backStackEntry = (BackStackEntry) stateC;
                    ScopeConfig scopeConfig = (ScopeConfig) stateD;
                    ComposableLambda3 content = (ComposableLambda3) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    BackStackKt.content(backStackEntry, scopeConfig, content, composer, MiscUtils.interleaveBits(385));
                    return unit;
                }
            case 10:
                {
                    Provider2 scope = (Provider2) stateC;
                    AnimationSequence sequence = (AnimationSequence) stateD;
                    BackStackEntry backStackEntry = (BackStackEntry) stateB;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    // The first Float goes to SwipeAnimation with the sequence and back-stack
                    // entry, and the second is only null-checked; the work is launched in the
                    // captured scope.
                    CoroutineLauncher.launch(scope, null, null, new SwipeAnimation(floatValue, sequence, backStackEntry, null), 3);
                    return unit;
                }
            case 11:
                {
                    Modifier2 modifier = (Modifier2) stateC;
                    PushBarState state = (PushBarState) stateD;
                    Action action = (Action) stateB;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PushBarKt.pushBarContent(modifier, state, action, composer, MiscUtils.interleaveBits(1));
                    return unit;
                }
            case 12:
                {
                    Action yesAction = (Action) stateB;
                    Action noAction = (Action) stateC;
                    SubmissionState state = (SubmissionState) stateD;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // Same gate as cases 5 and 7.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Yes and no labels come from string resources. The boolean argument is
                        // false while state is SUBMITTING and true for any other state.
                        ButtonGroupKt.ButtonGroup(StringResources.stringResource(R.string.yes, composer), yesAction, null, StringResources.stringResource(R.string.no, composer), noAction, null, null, null, null,
                                null, null, state != SubmissionState.SUBMITTING, composer, 0, 0, 4068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ScrollState scrollState = (ScrollState) stateC;
                    DensityConverter density = (DensityConverter) stateD;
                    AnimationHost host = (AnimationHost) stateB;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    // Converts the distance from the current scroll value to the requested float
                    // into an offset, reversed when reverseIfNeeded applies. For example, a value
                    // of 100 and a request of 140 give a distance of 40.
                    long targetPx = density.toOffset(density.reverseIfNeeded(floatValue - scrollState.value));
                    DensityConverter animationDensity = host.converter;
                    // scrollState.value advances by what dispatchScroll returns, converted and
                    // reversed back, not by the requested distance. With no reversal, if 25 of the
                    // 40 comes back, the value ends at 125.
                    float deltaPx = density.reverseIfNeeded(density.toFloat(animationDensity.dispatchScroll(animationDensity.scrollScope, targetPx, 1)));
                    scrollState.value += deltaPx;
                    return unit;
                }
            default:
                {
                    ComponentHandler handler = (ComponentHandler) stateC;
                    TextInputHelper helper = (TextInputHelper) stateD;
                    ArrayList items = (ArrayList) stateB;
                    UiComponent component = (UiComponent) first;
                    Boolean enabled = (Boolean) second;
                    // Both arguments are null-checked before the handler's callback receives the
                    // component, the flag and the items transformed by the helper.
                    enabled.getClass();
                    component.getClass();
                    handler.callback.invoke(component, enabled, helper.transform(items));
                    return unit;
                }
        }
    }
}

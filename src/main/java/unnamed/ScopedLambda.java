/*
 * A single jf3 implementation whose invoke picks its behavior by kind. Each case casts captured,
 * and the argument obj, to the types that case expects, so a kind paired with a captured object of
 * the wrong type fails with ClassCastException. Most cases perform a side effect such as a state
 * update, an adapter refresh or a navigation, and then return c69.a. A few cases compute a value
 * and return it. The second constructor always produces kind 21 around another ScopedLambda.
 * Throughout, calls to x.getClass() act as null checks that throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.security_checkup.MitaLinListFragment;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootListFragment;
import com.welsarix.duomobile.ui.troubleshoot.details.TroubleshootDetailFragment;
import com.welsarix.duomobile.widgets.BadgedImageWidget;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;
import com.jalrador.sdk2.inquiry.selfie.selfieStep.SelfieStepFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ScopedLambda implements jf3 {
    /**
     * Chooses the branch in invoke: 0 to 28 each have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Object the chosen case casts and reads; its type must match what that kind expects.
     */
    public final Object captured;

    public ScopedLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    public ScopedLambda(ScopedLambda inner, aq6 source) {
        // Always kind 21, whose case hands the p of each matching node to the wrapped lambda.
        this.kind = 21;
        this.captured = inner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(kind) {
            case 0: {
                aa7 imageView = (aa7) captured;
                be6 scaffoldColors = (be6) obj;
                scaffoldColors.getClass();
                CoordinatorLayout coordinator = scaffoldColors.a;
                coordinator.getClass();
                // Hands the coordinator to v1c.a with 15, then returns an o81 built from the
                // colors and the captured view.
                v1c.a(coordinator, 15);
                return new o81(
                        scaffoldColors, 3, imageView);
            }
            case 1: {
                fh7 scopeOwner = ((dh7) captured).c;
                // With no owner the answer is true; otherwise the owner's c decides.
                return scopeOwner != null ? scopeOwner.c(
                        obj) : (boolean) true;
            }
            case 2: {
                jk7 scrollState = (jk7) captured;
                float delta = ((Float) obj).floatValue();
                c68 offset = scrollState.a;
                // Adds the fractional remainder kept from the previous call, so small drags add up
                // instead of being lost to rounding.
                float target = offset.f() + delta + scrollState.e;
                float clamped = rba.b(target, 0.0f, scrollState.
                        d_2.f());
                boolean withinBounds = target == clamped;
                float consumed = clamped - offset.f();
                // Example with max 100 where rba.b leaves the target as is: offset 10, e 0.4 and
                // delta 2.7 give target 13.1, consumed 3.1, offset 13 and a new e of 0.1, and the
                // call returns 2.7.
                int rounded = Math.round(consumed);
                offset.h(offset.f() + rounded);
                scrollState.e = consumed - rounded;
                // Inside the bounds the caller gets back exactly its delta; when rba.b changed the
                // target, it gets the consumed amount, which includes the old remainder.
                return !withinBounds ? consumed : delta;
            }
            case 3: {
                rk7 owner = (rk7) captured;
                qr4 value = (qr4) obj;
                em1 node = owner.O;
                node.x = value;
                // The check runs only while z is set, and z is cleared below whatever the outcome,
                // so it happens once per arming.
                if(node.z) {
                    sy6 target = node.N0();
                    // y is set and P0 runs only when N0 finds a target and O0 rejects it with
                    // node.A.
                    if(target != null && !node.O0(target, node.A)) {
                        node.y = true;
                        node.P0();
                    }
                }
                node.z = false;
                return c69.a;
            }
            case 4: {
                al7 handle = (al7) captured;
                // Passes the incoming position through handle.c together with handle.k and
                // handle.j, then wraps the result back into an fz5.
                long adjustedPosition = handle.c(handle.k, ((fz5) obj).
                        a, handle.j);
                return new fz5(adjustedPosition);
            }
            case 5: {
                CheckupHeaderText text = (CheckupHeaderText) captured;
                Context context = (Context) obj;
                context.getClass();
                // Context.getText keeps any styling from the string resource, unlike getString.
                return context.getText(text.textRes);
            }
            case 6: {
                CheckupItemText text = (CheckupItemText) captured;
                Context context = (Context) obj;
                context.getClass();
                return context.getText(text.textRes);
            }
            case 7: {
                MitaLinListFragment fragment = (MitaLinListFragment) captured;
                MitaLinState state = (MitaLinState) obj;
                MitaLinAdapter adapter = fragment.adapter;
                MitaLinSummary summary = state.summary;
                List list = state.checks;
                adapter.getClass();
                summary.getClass();
                list.getClass();
                // The summary goes in through the delegated property and the items are replaced
                // before d(), so the refresh sees both.
                adapter.summaryDelegate.setValue(adapter, MitaLinAdapter.delegatedProperties[0], summary);
                adapter.items = list;
                adapter.d();
                return c69.a;
            }
            case 8: {
                MitaLinItem group = (MitaLinItem) captured;
                ro5 navController = (ro5) obj;
                navController.getClass();
                // Navigates to the destination of the captured item's check, with no arguments or
                // options.
                navController.c(group.getCheck().
                        getNavDestinationId(), null, null);
                return c69.a;
            }
            case 9: {
                SelfieStepFragment fragment = (SelfieStepFragment) captured;
                kh7 state = (kh7) obj;
                state.getClass();
                ys7 factory = fragment.Y0;
                // Builds the view model from the current state, the fragment's navigation input
                // and the dependencies held by the factory.
                if(factory != null) {
                    SelfieWorkflow$Input selfieWorkflowInput = ((
                            SelfieStepFragment.SelfieStepFragmentArgs) fragment.X0.getValue()).a;
                    os7 dependencies = (os7) ((h94) factory.a.a).a;
                    return new xs7(
                            state, selfieWorkflowInput, dependencies);
                }
                // With no factory injected, wg4.f is called with the property name; if it returns,
                // throw null raises NullPointerException, so this case never returns normally
                // without a factory.
                wg4.f("viewModelFactory");
                throw null;
            }
            case 10: {
                k01 cameraFacingMode = (k01) captured;
                lm9 state = (lm9) obj;
                state.getClass();
                // The result of i0.a for this state, with false, becomes the previous state of
                // RestartCamera, next to the captured facing mode.
                SelfieState previous = com.jalrador.sdk2.inquiry.selfie.i0.a(state, false);
                state.b =
                        new SelfieState.RestartCamera(false, false, previous, cameraFacingMode);
                return c69.a;
            }
            case 11: {
                SelfieState.WebRtcFinished from = (SelfieState.WebRtcFinished) captured;
                lm9 state = (lm9) obj;
                state.getClass();
                // Replaces the state with the one i0.e builds from the four fields of the captured
                // result and the previous state.
                state.b = com.jalrador.sdk2.inquiry.selfie.i0.e(state, from.a, from.
                        b, from.c, from.d, com.jalrador.sdk2.inquiry.selfie.i0.a(state, false));
                return c69.a;
            }
            case 12: {
                mt7 event = (mt7) captured;
                lm9 state = (lm9) obj;
                state.getClass();
                state.a(event);
                return c69.a;
            }
            case 13: {
                SelfieState.ReviewCaptures from = (SelfieState.ReviewCaptures) captured;
                lm9 state = (lm9) obj;
                c69 unit = c69.a;
                state.getClass();
                Object current = state.b;
                // Only a current state of ReviewCaptures moves to Submit; any other state is left
                // unchanged and the case still returns c69.a.
                SelfieState.ReviewCaptures reviewCaptures = current instanceof SelfieState.ReviewCaptures ? (SelfieState.ReviewCaptures) current : null;
                if(reviewCaptures != null) {
                    List selfieUris = reviewCaptures.a;
                    String token = reviewCaptures.c;
                    CameraProperties cameraProperties = reviewCaptures.d;
                    long startSelfieTimestamp = reviewCaptures.e;
                    SelfieState previous = com.jalrador.sdk2.inquiry.selfie.i0.a(state, true);
                    // The URIs, token, camera properties and start time come from the live state,
                    // while the facing mode comes from the captured one.
                    k01 cameraFacingMode = from.g;
                    state.b =
                            new SelfieState.Submit(selfieUris, token, cameraProperties, startSelfieTimestamp, previous, cameraFacingMode);
                }
                return unit;
            }
            case 14: {
                dm5 remoteCallback = (dm5) captured;
                // A z98 argument gets d(4) before it reaches the callback; any other argument is
                // passed on unchanged.
                if(obj instanceof z98) {
                    ((z98) obj).d(4);
                }
                remoteCallback.a(obj);
                return c69.a;
            }
            case 15: {
                n68 item = (n68) captured;
                // All access to item.i and its pending data happens while holding item.g.
                synchronized(item.g) {
                    m68 pending = item.i;
                    pending.getClass();
                    Object scope = pending.b;
                    scope.getClass();
                    int index = pending.d_2;
                    pl5 values = pending.c;
                    // The pl5 is created once per pending entry and registered with f under its
                    // scope; later calls reuse it.
                    if(values == null) {
                        values = new pl5();
                        pending.c = values;
                        pending.f.m(scope, values);
                    }
                    pending.c(obj, index, scope, values);
                }
                return c69.a;
            }
            case 16: {
                CharSequence charSequence = (CharSequence) captured;
                sa4 style = (sa4) obj;
                style.getClass();
                return jc8.W(charSequence, style);
            }
            case 17: {
                xf3 block = (xf3) captured;
                zz8 converter = csa.a;
                tq animation = (tq) obj;
                // Calls block with the animation's current value read from e and its f value
                // converted by the shared csa.a converter.
                block.
                        invoke(((h68) animation.e).
                                getValue(), converter.b.invoke(animation.f));
                return c69.a;
            }
            case 18:
                ((zb5) captured).l(String.valueOf((Integer) obj));
                return c69.a;
            case 19: {
                Drawable drawable = (Drawable) captured;
                xg2 drawScope = (xg2) obj;
                z21 canvas = drawScope.d0().h();
                // The draw size is packed into one long, width as float bits in the high 32 and
                // height in the low 32; each is truncated to int, so a width of 100.7 gives a
                // bound of 100.
                drawable.setBounds(
                        0,
                        0,
                        (int) Float.intBitsToFloat((int) (drawScope.f() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawScope.f() & 0xFFFFFFFFL)));
                drawable.draw(ki.a(canvas));
                return c69.a;
            }
            case 20: {
                yl8 result = (yl8) captured;
                jf3 listener = (jf3) obj;
                // Roles are reversed here: the argument is the listener, and the captured result
                // is what it receives.
                listener.invoke(result);
                return c69.a;
            }
            case 21: {
                ScopedLambda scopedLambda = (ScopedLambda) captured;
                ey8 node = (ey8) obj;
                Object result = null;
                // A node that is not a wd is reported through vv2.x and yields null; a wd node has
                // its p passed to the wrapped lambda and yields TRUE.
                if(!(node instanceof wd)) {
                    vv2.x("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                } else {
                    scopedLambda.invoke(((wd) node).p);
                    result = Boolean.TRUE;
                }
                return result;
            }
            case 22: {
                io8 range = (io8) captured;
                float delta = ((Float) obj).floatValue();
                a68 current = range.a;
                float target = current.f() + delta;
                a68 max = range.b;
                // Delta is cut so current stays between 0 and max: with current 5 and max 8, a
                // delta of 4 becomes 3 and a delta of -7 becomes -5; the returned value is the
                // amount applied.
                if(target > max.f()) delta = max.f() - current.f();
                else if(target < 0.0f) delta = -current.f();
                current.h(current.f() + delta);
                return delta;
            }
            case 23: {
                TextInputLayout raw = (TextInputLayout) captured;
                Typeface inner = (Typeface) obj;
                inner.getClass();
                raw.setTypeface(inner);
                return c69.a;
            }
            case 24: {
                AccountNameViewModel ref = (AccountNameViewModel) captured;
                ro5 dto = (ro5) obj;
                dto.getClass();
                String str = ref.accountName;
                OtpAccount$AccountType accountType = ref.accountType;
                // Account name and type must both be set before navigating, since a null value
                // throws here.
                str.getClass();
                accountType.getClass();
                dto.d(new ActionAddAccountNameInstructions(str, accountType));
                return c69.a;
            }
            case 25: {
                ForwardingSubscriber target = (ForwardingSubscriber) captured;
                ro5 managerDto = (ro5) obj;
                managerDto.getClass();
                // The direction comes from the handler for a third-party account, with false as
                // its second argument.
                managerDto.d(target.handler.
                        a(OtpAccount$AccountType.THIRD_PARTY_ACCOUNT, false));
                return c69.a;
            }
            case 26: {
                ty8 serializer = (ty8) captured;
                s91 builder = (s91) obj;
                builder.getClass();
                // Adds elements in the order first, second, third, each using its component
                // serializer's descriptor.
                s91.a(builder, "first", serializer.a.a());
                s91.a(builder, "second", serializer.b.a());
                s91.a(builder, "third", serializer.c.a());
                return c69.a;
            }
            case 27: {
                TroubleshootDetailFragment fragment = (TroubleshootDetailFragment) captured;
                Boolean bool = (Boolean) obj;
                TroubleshootDetailBinding binding = fragment.binding;
                binding.getClass();
                BadgedImageWidget badgedImageWidget = (BadgedImageWidget) binding.badgeImage;
                // Badge status follows the result: true gives PASSED, false gives FAILED.
                badgedImageWidget.setBadgeImages(fragment.
                        getViewModel().badgeImageRes, bool.booleanValue() ? BadgeStatus.PASSED : BadgeStatus.FAILED);
                if(bool.booleanValue()) {
                    String title = fragment.y(fragment.getViewModel().passedTitleRes);
                    title.getClass();
                    TroubleshootDetailBinding binding2 = fragment.binding;
                    binding2.getClass();
                    binding2.titleText.setText(title);
                    TroubleshootDetailBinding binding3 = fragment.binding;
                    binding3.getClass();
                    TextView textView = (TextView) binding3.messageText;
                    // The passed title fills both the title view and the placeholder in the
                    // well-done message.
                    Object[] args = {title};
                    textView.setText(fragment.
                            z(R.string.troubleshoot_well_done, args));
                    TroubleshootDetailBinding binding4 = fragment.binding;
                    binding4.getClass();
                    // 8 is View.GONE, which hides the failure details on a pass; the 0 below is
                    // View.VISIBLE.
                    binding4.failureGroup.setVisibility(8);
                } else {
                    TroubleshootDetailBinding binding5 = fragment.binding;
                    binding5.getClass();
                    binding5.failureGroup.setVisibility(0);
                    TroubleshootDetailBinding binding6 = fragment.binding;
                    binding6.getClass();
                    binding6.titleText.setText(fragment.y(fragment.getViewModel().failedTitleRes));
                    TroubleshootDetailBinding binding7 = fragment.binding;
                    binding7.getClass();
                    ((TextView) binding7.messageText).
                            setText(fragment.y(fragment.getViewModel().failedMessageRes));
                    TroubleshootDetailBinding binding8 = fragment.binding;
                    binding8.getClass();
                    ((TextView) binding8.failureDetails).setText(fragment.
                            x().getText(fragment.getViewModel().failedDetailsRes));
                }
                return c69.a;
            }
            case 28: {
                TroubleshootListFragment fragment = (TroubleshootListFragment) captured;
                NetworkStateObserver networkStateObserver = (NetworkStateObserver) obj;
                TroubleshootViewModel viewModel = fragment.getViewModel();
                // The backup entry needs stored accounts and policy.a() returning false.
                boolean showDuoBackup = ((AccountRepository2) viewModel.preferences).
                        hasAccounts() && !viewModel.policy.a();
                TroubleshootViewModel vm = fragment.getViewModel();
                // Classic restore needs linked accounts, policy.a() false, and either restricted
                // or dispatcher.a(); auto restore needs linked accounts and policy.a() true.
                boolean showClassicRestore = ((AccountRepository2) vm.preferences).
                        hasLinkedAccounts() && !vm.policy.a() && (vm.restricted || vm.dispatcher.a());
                TroubleshootViewModel vm2 = fragment.getViewModel();
                boolean showAutoRestore = ((AccountRepository2) vm2.preferences).hasLinkedAccounts() && vm2.policy.a();
                networkStateObserver.getClass();
                hz4 entries = gc1.f();
                entries.add(new f76(TroubleshootEntry.HAS_INTERNET, networkStateObserver.hasInternet));
                entries.add(
                        new f76(TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED, networkStateObserver.notificationsEnabled));
                entries.add(new f76(TroubleshootEntry.HAS_PUSH_REGISTERED, networkStateObserver.pushRegistered));
                if(showDuoBackup) {
                    entries.add(new f76(TroubleshootEntry.HAS_DUO_ACCOUNT_BACKUP, networkStateObserver.duoAccountBackup));
                }
                // The two restore flags require opposite values of policy.a(), so at most one
                // restore entry is ever added.
                if(showClassicRestore && !showAutoRestore) {
                    entries.add(new f76(TroubleshootEntry.HAS_CLASSIC_RESTORE_3P_ACCOUNT_BACKUP,
                            networkStateObserver.classicRestoreBackup));
                }
                if(showAutoRestore && !showClassicRestore) {
                    entries.add(new f76(TroubleshootEntry.HAS_AUTO_RESTORE_3P_ACCOUNT_BACKUP,
                            networkStateObserver.autoRestoreBackup));
                }
                entries.add(
                        new f76(TroubleshootEntry.NO_DISABLED_ACCOUNTS, networkStateObserver.noDisabledAccounts));
                // The built entries and the observer's additionalEntries are combined by fc1.h0
                // into the list the adapter shows.
                List list = fc1.h0(
                        gc1.c(entries), networkStateObserver.additionalEntries);
                TroubleshootAdapter value = (TroubleshootAdapter) fragment.adapterLazy.getValue();
                Iterable iterable = list;
                ArrayList arrayList = new ArrayList();
                // Collect the entries whose check did not pass
                for(Object entry : iterable) {
                    if(!((Boolean) ((f76) entry).b).booleanValue()) {
                        arrayList.add(entry);
                    }
                }
                // No failing entries gives AllChecksPassed; otherwise the count is reported, e.g.
                // two false entries give ChecksFailed(2).
                TroubleshootStatus content = (arrayList.isEmpty() ? 1 : 0) != 0 ? AllChecksPassed.INSTANCE :
                        new ChecksFailed(arrayList.size());
                value.getClass();
                // Status and items are both set before d() refreshes the adapter.
                value.statusDelegate.setValue(
                        value, TroubleshootAdapter.delegatedProperties[0], content);
                value.items = list;
                value.d();
                return c69.a;
            }
            default: {
                // The default covers kind 29 and any other unlisted kind; captured must be an f76
                // pairing an entry with its pass flag.
                f76 it = (f76) captured;
                ro5 dto2 = (ro5) obj;
                dto2.getClass();
                TroubleshootEntry troubleshootEntry = (TroubleshootEntry) it.a;
                boolean status = ((Boolean) it.b).booleanValue();
                int detailScreenTitle = ((TroubleshootEntry) it.a).
                        getDetailScreenTitle();
                new TroubleshootDetailFragmentArgs(troubleshootEntry, status, detailScreenTitle);
                Bundle bundle = new Bundle();
                // Stores the entry as a Parcelable if its class implements that interface, else as
                // a Serializable; otherwise hk4.f reports the problem and null is returned without
                // navigating.
                if(Parcelable.class.isAssignableFrom(
                        TroubleshootEntry.class)) bundle.
                        putParcelable("entryItem", (Parcelable) (Object) troubleshootEntry);
                else if(Serializable.class.
                        isAssignableFrom(TroubleshootEntry.class)) {
                    bundle.putSerializable("entryItem", troubleshootEntry);
                } else {
                    hk4.f(TroubleshootEntry.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                // The bundle carries the entry, its pass flag and the title resource under fixed
                // keys before navigating to nav_troubleshoot_details.
                bundle.putBoolean("status", status);
                bundle.putInt("detailScreenTitle", detailScreenTitle);
                dto2.c(R.id.nav_troubleshoot_details, bundle, null);
                return c69.a;
            }
        }
    }
}

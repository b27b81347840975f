/*
 * Builds the screens of a watch-app setup flow from composable functions that share one pattern.
 * Each function folds its arguments into a "dirty" bit mask, emits its layout only when the N
 * check on that mask passes, and then stores a lambda holding its own arguments in the scope
 * returned by composer.r(). WearSetupRoute reads the view model's status and done values, caches
 * its callbacks with the composer, and hands everything to WearSetupScreen. That screen shows
 * CompletionScreen for ReadyState and otherwise a full-size container; WearSetupContent and
 * StateContent choose between a NotInstalledState view and the step cards of InstallStepsContent,
 * which are built from SetupStepCard. Two helpers at the end return unmodifiable copies of lists
 * and maps.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so callers use it without an instance.
 */
public abstract class WearSetupComposablesKt {
    /**
     * Builds a column holding the enablement title, the body text and then the caller's content,
     * followed by a secondary button whose click runs onEnableMobileDuoWear. StateContent supplies
     * the content: either the fixed loading lambda or a lambda wrapping the install-step cards.
     */
    public static final void EnablementContent(hf3 onEnableMobileDuoWear, xf1 content, lh1 composer, int changed) {
        composer.X(2140795561);
        int dirty;
        // Each argument owns a three-bit slot in dirty, starting at bit 1. When the caller left
        // this slot (mask 6) empty, the code asks composer.h and writes 4 when it returns true and
        // 2 otherwise; a slot the caller already filled is kept as passed.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(onEnableMobileDuoWear) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same rule for content in the second slot, mask 0x30, writing 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 and the low bit of both slots, and it equals 18 only when bit 0 is
        // clear and both slots hold their lower value (2 and 16). Example: changed 0 with h true
        // for the callback gives dirty 4 | 16 = 20, and 20 & 0x13 = 16, which is not 18, so true
        // is passed.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            th5 modifier = th5.a;
            wh5 columnModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 0.0F,
                    e9a.a(R.dimen.spacing_3, composer), 1);
            float spacing = e9a.a(R.dimen.spacing_2, composer);
            bd1 columnPolicy = zc1.a(new ow(spacing, true, new ScreenContentLambda2(4)), cn2.n, composer, 0);
            // Long.hashCode folds the 64-bit composer.T into an int by xor-ing its upper and lower
            // halves; the result is compared with composer.K() below.
            int compositeKey = Long.hashCode(composer.T);
            lc6 localMap = composer.l();
            wh5 materializedModifier = hnb.f(composer, columnModifier);
            ai1 nodeFactory = bh1.b;
            composer.Z();
            // composer.S chooses between k(nodeFactory) and j0(); the same pair appears before
            // each layout node in this class.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            // The four pfb.e calls pair bh1 fields with the values computed above: the measure
            // policy, the local map, the composite key and the materialized modifier. The key is
            // written only when composer.S is true or composer.K() differs from it.
            pfb.e(composer, bh1.e, columnPolicy);
            pfb.e(composer, bh1.d, localMap);
            to setCompositeKey = bh1.f;
            if (composer.S || !wg4.a(composer.K(), compositeKey)) {
                dv0.A(compositeKey, composer, compositeKey, setCompositeKey);
            }
            pfb.e(composer, bh1.c, materializedModifier);
            TextComposables.TitleText(null, y4b.d(R.string.duo_wear_enablement_title, composer), 0L, 0, null, composer, 0, 29);
            TextComposables.BodyText(null, y4b.d(R.string.duo_wear_enablement_body, composer), 0L, 0, null, false, composer, 0, 61);
            // dirty >> 3 & 0xe moves content's slot from bits 4-6 down to bits 1-3, the lambda's
            // first-argument slot. For example, a slot value of 32 becomes 4.
            content.invoke(composer, Integer.valueOf(dirty >> 3 & 0xe));
            composer.p(true);
            wh5 buttonModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 0.0F, 0.0F, e9a.a(R.dimen.spacing_1, composer), 7);
            String buttonText = y4b.d(R.string.cta_duo_restore_negative_button, composer);
            // dirty << 9 & 0x1c00 moves the callback's slot from bits 1-3 to bits 10-12, the slot
            // of Button's fourth argument, where onEnableMobileDuoWear is passed; a value of 4
            // becomes 2048. 0x30 fills the second slot, which holds the constant
            // ButtonVariant.SECONDARY.
            AlertButton.Button(buttonModifier, ButtonVariant.SECONDARY, buttonText, onEnableMobileDuoWear, false, false, false, null, composer,
                    dirty << 9 & 0x1c00 | 0x30, 496);
        } else {
            composer.Q();
        }
        // r() may return null, and then nothing is stored. Otherwise scope.d gets a PushBarLambda
        // holding both arguments and the original changed value rather than dirty.
        rx6 scope = composer.r();
        if (scope != null) {
            scope.d = new PushBarLambda(onEnableMobileDuoWear, content, changed, 16);
        }
    }

    /**
     * Draws one numbered setup step: a full-width column whose first row holds a bordered badge
     * and the title, followed by the body text and an action button. The completed flag decides
     * what is visible: the badge swaps between a completed icon and the step number, and the body
     * and button are given the negated flag.
     */
    public static final void SetupStepCard(int stepNumber, String title, String body, String action, hf3 onClick, boolean completed,
            lh1 composer, int changed) {
        composer.X(-704058739);
        int dirty;
        // Six parameters fill six slots with the same 4-or-2 rule: stepNumber via composer.d, the
        // three strings via composer.f, onClick via composer.h and completed via composer.g. The
        // values written are 4/2, 32/16, 256/128, 2048/1024, 16384/8192 and 131072/65536.
        if ((changed & 6) == 0) {
            dirty = (composer.d(stepNumber) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(body) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(action) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(completed) ? 131072 : 65536;
        }
        // Mask 0x12493 keeps bit 0 plus the low bit of each of the six slots (1, 16, 128, 1024,
        // 8192 and 65536). It equals 74898 only when bit 0 is clear and all six slots hold their
        // lower value, so any slot holding its higher value passes true.
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            th5 modifier = th5.a;
            wh5 cardModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
            float spacing = e9a.a(R.dimen.spacing_1, composer);
            bd1 columnPolicy = zc1.a(new ow(spacing, true, new ScreenContentLambda2(4)), cn2.n, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            lc6 columnLocalMap = composer.l();
            wh5 columnMaterialized = hnb.f(composer, cardModifier);
            ai1 nodeFactory = bh1.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            // The four bh1 setters are kept in locals because the column, the row and both boxes
            // below reuse them, together with the single nodeFactory.
            to setMeasurePolicy = bh1.e;
            pfb.e(composer, setMeasurePolicy, columnPolicy);
            to setLocalMap = bh1.d;
            pfb.e(composer, setLocalMap, columnLocalMap);
            to setCompositeKey = bh1.f;
            if (composer.S || !wg4.a(composer.K(), columnKey)) {
                dv0.A(columnKey, composer, columnKey, setCompositeKey);
            }
            to setModifier = bh1.c;
            pfb.e(composer, setModifier, columnMaterialized);
            wh5 rowModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
            xf0 centerVertically = cn2.l;
            cd7 rowPolicy = bd7.a(p13.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            lc6 rowLocalMap = composer.l();
            wh5 rowMaterialized = hnb.f(composer, rowModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, rowPolicy);
            pfb.e(composer, setLocalMap, rowLocalMap);
            if (composer.S || !wg4.a(composer.K(), rowKey)) {
                dv0.A(rowKey, composer, rowKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, rowMaterialized);
            wh5 badgeOuterModifier = dd7.a(modifier, 1.0F);
            yf0 center = cn2.f;
            hb5 outerBoxPolicy = ql0.d(center, false);
            int outerBoxKey = Long.hashCode(composer.T);
            lc6 outerBoxLocalMap = composer.l();
            wh5 outerBoxMaterialized = hnb.f(composer, badgeOuterModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, outerBoxPolicy);
            pfb.e(composer, setLocalMap, outerBoxLocalMap);
            if (composer.S || !wg4.a(composer.K(), outerBoxKey)) {
                dv0.A(outerBoxKey, composer, outerBoxKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, outerBoxMaterialized);
            ac7 badgeShape = bc7.a;
            // Combines badgeShape, a spacing_3 dimension, a hairline_border width and colour o of
            // the rc1 value read through sc1.a, passing badgeShape a second time to wbb.a.
            wh5 badgeModifier = wbb.a(androidx.compose.foundation.layout.b.j(qkb.a(modifier, badgeShape), e9a.a(R.dimen.spacing_3, composer)),
                    e9a.a(R.dimen.hairline_border, composer), ((rc1) composer.j(sc1.a)).o, badgeShape);
            hb5 badgePolicy = ql0.d(center, false);
            int badgeKey = Long.hashCode(composer.T);
            lc6 badgeLocalMap = composer.l();
            wh5 badgeMaterialized = hnb.f(composer, badgeModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, badgePolicy);
            pfb.e(composer, setLocalMap, badgeLocalMap);
            if (composer.S || !wg4.a(composer.K(), badgeKey)) {
                dv0.A(badgeKey, composer, badgeKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, badgeMaterialized);
            // The badge shows a completed marker once the step is done, otherwise the step number
            androidx.compose.animation.a.d(completed, null, null, null, null, FillerLambda.completedIcon, composer, dirty >> 15 & 0xe | 0x30000, 30);
            // notCompleted is computed once and shared by the step-number badge, the body and the
            // action button, so all three receive the opposite of what the completed icon
            // receives.
            boolean notCompleted = !completed;
            androidx.compose.animation.a.d(notCompleted, null, null, null, null, qmb.c(899020226, new StepNumberContent(stepNumber), composer),
                    composer, 196608, 30);
            composer.p(true);
            composer.p(true);
            // dirty & 0x70 passes title's slot through unchanged, because title is the second
            // argument here as well. 0x6000 marks the fifth argument, the constant va3.f.
            TextComposables.BodyText(dd7.a(modifier, 5.0F), title, 0L, 0, va3.f, false, composer, dirty & 0x70 | 0x6000, 44);
            composer.p(true);
            // The body and the button are wrapped in lambdas that qmb.c creates with fixed integer
            // keys. The body lambda captures the body text, and the button lambda captures onClick
            // and action.
            androidx.compose.animation.a.e(notCompleted, null, null, null, null, qmb.c(-580113957, new InstallStepsLambda(body, 4), composer),
                    composer, 1572870);
            androidx.compose.animation.a.e(notCompleted, null, null, null, null,
                    qmb.c(1410361746, new ActionButtonLambda(onClick, 7, action), composer), composer, 1572870);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            // The stored ComponentLambda holds all six arguments and the caller's changed value.
            scope.d = new ComponentLambda(stepNumber, title, body, action, onClick, completed, changed);
        }
    }

    /**
     * Stacks the setup cards for an InstallStepsState: step 1 installs, step 2 sets the PIN, and
     * step 3 enables notifications. Each card takes its completed flag from the matching state
     * field and its click from the matching callback.
     */
    public static final void InstallStepsContent(InstallStepsState installStepsState, hf3 onInstall, hf3 onSetPin, hf3 onEnableNotifications,
            lh1 composer, int changed) {
        composer.X(1374329611);
        // dirty ORs in fresh checks for all four arguments, unlike EnablementContent, which skips
        // slots the caller already filled. 0x493 and 1170 then test bit 0 and the four low slot
        // bits the same way.
        int dirty = changed | (composer.f(installStepsState) ? 4 : 2) | (composer.h(onInstall) ? 32 : 16) | (composer.h(onSetPin) ? 256 : 128)
                | (composer.h(onEnableNotifications) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            float verticalPadding = e9a.a(R.dimen.spacing_2, composer);
            wh5 columnModifier = androidx.compose.foundation.layout.a.m(th5.a, 0.0F, verticalPadding, 1);
            float spacing = e9a.a(R.dimen.spacing_2, composer);
            bd1 columnPolicy = zc1.a(new ow(spacing, true, new ScreenContentLambda2(4)), cn2.n, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            lc6 localMap = composer.l();
            wh5 materializedModifier = hnb.f(composer, columnModifier);
            ai1 nodeFactory = bh1.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, bh1.e, columnPolicy);
            pfb.e(composer, bh1.d, localMap);
            to setCompositeKey = bh1.f;
            if (composer.S || !wg4.a(composer.K(), compositeKey)) {
                dv0.A(compositeKey, composer, compositeKey, setCompositeKey);
            }
            pfb.e(composer, bh1.c, materializedModifier);
            // dirty << 9 & 0xe000 moves onInstall's slot from bits 4-6 to bits 13-15, the slot of
            // SetupStepCard's fifth argument, onClick; 6 fills the first slot for the literal step
            // number. Example: 32 becomes 16384.
            SetupStepCard(1, y4b.d(R.string.install_duo_wear_title, composer), y4b.d(R.string.install_duo_wear_body, composer),
                    y4b.d(R.string.install_duo_wear_action, composer), onInstall, installStepsState.installComplete, composer,
                    dirty << 9 & 0xe000 | 6);
            // onSetPin's slot (bits 7-9) needs only a shift of 6 to reach bits 13-15, and for the
            // next card onEnableNotifications (bits 10-12) needs a shift of 3.
            SetupStepCard(2, y4b.d(R.string.set_pin_title, composer), y4b.d(R.string.set_pin_body, composer),
                    y4b.d(R.string.set_pin_action, composer), onSetPin, installStepsState.pinComplete, composer, dirty << 6 & 0xe000 | 6);
            // The notifications step is only shown when its state is known
            Boolean notificationsComplete = installStepsState.notificationsComplete;
            // A null flag means no third card. The two branches pass different keys to composer.V,
            // and the p(false) after the if closes both.
            if (notificationsComplete == null) {
                composer.V(-1530836409);
            } else {
                composer.V(-1530836408);
                // Unboxing happens only after the null check, so it cannot throw
                // NullPointerException.
                boolean booleanValue = notificationsComplete;
                SetupStepCard(3, y4b.d(R.string.enable_notifications_title, composer), y4b.d(R.string.enable_notifications_body, composer),
                        y4b.d(R.string.enable_notifications_action, composer), onEnableNotifications, booleanValue, composer,
                        dirty << 3 & 0xe000 | 6);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            scope.d = new InstallStepsUpdate(installStepsState, onInstall, onSetPin, onEnableNotifications, changed, 6);
        }
    }

    /**
     * Shows the congratulations message screen with the setup-complete body, the fixed headerImage
     * and a button lambda that captures onDone.
     */
    public static final void CompletionScreen(hf3 onDone, lh1 composer, int changed) {
        composer.X(251177891);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDone) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single argument the mask is just 3, bit 0 plus the low bit of the only slot,
        // compared with 2.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            String title = y4b.d(R.string.enrollment_congrats_title, composer);
            String body = y4b.d(R.string.duo_wear_setup_complete, composer);
            xf1 buttons = qmb.c(-905905471, new CompletionButtonLambda(onDone, 12), composer);
            HeaderComponents.MessageScreen(null, title, null, body, false, null, null, false, null, FillerLambda.headerImage, buttons, composer,
                    805306368, 501);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            scope.d = new CompletionLambda(changed, 2, onDone);
        }
    }

    /**
     * Lays out a full-size row with two columns. The left column repeats the enablement title,
     * body and secondary button, and the right column depends on the state: NotInstalledState gets
     * a box holding sn6.a, InstallStepsState gets InstallStepsContent, and any other state leaves
     * the right column empty.
     */
    public static final void WearSetupContent(WearSetupState wearState, hf3 onInstall, hf3 onSetPin, hf3 onEnableNotifications,
            hf3 onEnableMobileDuoWear, lh1 composer, int changed) {
        composer.X(1496359132);
        int dirty = changed | (composer.f(wearState) ? 4 : 2) | (composer.h(onInstall) ? 32 : 16) | (composer.h(onSetPin) ? 256 : 128)
                | (composer.h(onEnableNotifications) ? 2048 : 1024) | (composer.h(onEnableMobileDuoWear) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
            // The background uses field n of the rc1 value read through sc1.a, together with
            // mda.a; WearSetupScreen builds its container from the same pair.
            wh5 rootModifier = androidx.compose.foundation.a.a(fillMaxSize, ((rc1) composer.j(sc1.a)).n, mda.a);
            float rowSpacing = e9a.a(R.dimen.spacing_4, composer);
            cd7 rowPolicy = bd7.a(new ow(rowSpacing, true, new ScreenContentLambda2(4)), cn2.k, composer, 0);
            int rowKey = Long.hashCode(composer.T);
            lc6 rowLocalMap = composer.l();
            wh5 rowMaterialized = hnb.f(composer, rootModifier);
            ai1 nodeFactory = bh1.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            to setMeasurePolicy = bh1.e;
            pfb.e(composer, setMeasurePolicy, rowPolicy);
            to setLocalMap = bh1.d;
            pfb.e(composer, setLocalMap, rowLocalMap);
            to setCompositeKey = bh1.f;
            if (composer.S || !wg4.a(composer.K(), rowKey)) {
                dv0.A(rowKey, composer, rowKey, setCompositeKey);
            }
            to setModifier = bh1.c;
            pfb.e(composer, setModifier, rowMaterialized);
            th5 modifier = th5.a;
            // The left and right columns share identical modifier calls and the same p13.d
            // arrangement with start alignment, so a change to one usually has to be mirrored in
            // the other.
            wh5 leftColumnModifier = androidx.compose.foundation.layout.b.c(dd7.a(modifier, 1.0F), 1.0F);
            wf0 start = cn2.n;
            ya1 columnArrangement = p13.d;
            bd1 leftColumnPolicy = zc1.a(columnArrangement, start, composer, 6);
            int leftColumnKey = Long.hashCode(composer.T);
            lc6 leftColumnLocalMap = composer.l();
            wh5 leftColumnMaterialized = hnb.f(composer, leftColumnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, leftColumnPolicy);
            pfb.e(composer, setLocalMap, leftColumnLocalMap);
            if (composer.S || !wg4.a(composer.K(), leftColumnKey)) {
                dv0.A(leftColumnKey, composer, leftColumnKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, leftColumnMaterialized);
            wh5 textColumnModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 0.0F,
                    e9a.a(R.dimen.spacing_3, composer), 1);
            float textSpacing = e9a.a(R.dimen.spacing_2, composer);
            bd1 textColumnPolicy = zc1.a(new ow(textSpacing, true, new ScreenContentLambda2(4)), start, composer, 0);
            int textColumnKey = Long.hashCode(composer.T);
            lc6 textColumnLocalMap = composer.l();
            wh5 textColumnMaterialized = hnb.f(composer, textColumnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, textColumnPolicy);
            pfb.e(composer, setLocalMap, textColumnLocalMap);
            if (composer.S || !wg4.a(composer.K(), textColumnKey)) {
                dv0.A(textColumnKey, composer, textColumnKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, textColumnMaterialized);
            TextComposables.TitleText(null, y4b.d(R.string.duo_wear_enablement_title, composer), 0L, 0, null, composer, 0, 29);
            TextComposables.BodyText(null, y4b.d(R.string.duo_wear_enablement_body, composer), 0L, 0, null, false, composer, 0, 61);
            composer.p(true);
            wh5 buttonModifier = androidx.compose.foundation.layout.a.m(modifier, 0.0F, e9a.a(R.dimen.spacing_3, composer), 1);
            String buttonText = y4b.d(R.string.cta_duo_restore_negative_button, composer);
            // dirty >> 3 & 0x1c00 moves onEnableMobileDuoWear's slot from bits 13-15 to bits
            // 10-12, Button's fourth argument. In EnablementContent the same callback sits in bits
            // 1-3 and is shifted left by 9 instead.
            AlertButton.Button(buttonModifier, ButtonVariant.SECONDARY, buttonText, onEnableMobileDuoWear, false, false, false, null, composer,
                    dirty >> 3 & 0x1c00 | 0x30, 496);
            composer.p(true);
            wh5 rightColumnModifier = androidx.compose.foundation.layout.b.c(dd7.a(modifier, 1.0F), 1.0F);
            bd1 rightColumnPolicy = zc1.a(columnArrangement, start, composer, 6);
            int rightColumnKey = Long.hashCode(composer.T);
            lc6 rightColumnLocalMap = composer.l();
            wh5 rightColumnMaterialized = hnb.f(composer, rightColumnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, rightColumnPolicy);
            pfb.e(composer, setLocalMap, rightColumnLocalMap);
            if (composer.S || !wg4.a(composer.K(), rightColumnKey)) {
                dv0.A(rightColumnKey, composer, rightColumnKey, setCompositeKey);
            }
            pfb.e(composer, setModifier, rightColumnMaterialized);
            // NotInstalledState is matched by wg4.a against its INSTANCE, while install steps are
            // matched by type, because the cast value's fields are read by InstallStepsContent.
            if (wg4.a(wearState, NotInstalledState.INSTANCE)) {
                composer.V(-1520685730);
                hb5 boxPolicy = ql0.d(cn2.f, false);
                int boxKey = Long.hashCode(composer.T);
                lc6 boxLocalMap = composer.l();
                // The box reuses the FillElement of the root row rather than the column modifiers.
                wh5 boxMaterialized = hnb.f(composer, fillMaxSize);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                pfb.e(composer, setMeasurePolicy, boxPolicy);
                pfb.e(composer, setLocalMap, boxLocalMap);
                if (composer.S || !wg4.a(composer.K(), boxKey)) {
                    dv0.A(boxKey, composer, boxKey, setCompositeKey);
                }
                pfb.e(composer, setModifier, boxMaterialized);
                sn6.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                composer.p(true);
                composer.p(false);
            } else if (wearState instanceof InstallStepsState) {
                composer.V(-1520679607);
                // dirty & 0x1ff0 keeps bits 4-12, the slots of onInstall, onSetPin and
                // onEnableNotifications, which sit in the same positions in InstallStepsContent.
                // wearState's slot is dropped, and the callee recomputes it.
                InstallStepsContent((InstallStepsState) wearState, onInstall, onSetPin, onEnableNotifications, composer, dirty & 0x1ff0);
                composer.p(false);
            } else {
                // ReadyState and any other WearSetupState end here with an empty group.
                composer.V(103709523);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            scope.d = new StateLambda(wearState, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear, changed, 1);
        }
    }

    /**
     * A single-column counterpart of WearSetupContent that wraps the state view in
     * EnablementContent. It passes FillerLambda.loadingContent for NotInstalledState and, for
     * InstallStepsState, an InstallStepsUpdate lambda capturing the state and the three step
     * callbacks; other states emit nothing.
     */
    public static final void StateContent(WearSetupState wearState, hf3 onInstall, hf3 onSetPin, hf3 onEnableNotifications,
            hf3 onEnableMobileDuoWear, lh1 composer, int changed) {
        composer.X(1475909976);
        int dirty = changed | (composer.f(wearState) ? 4 : 2) | (composer.h(onInstall) ? 32 : 16) | (composer.h(onSetPin) ? 256 : 128)
                | (composer.h(onEnableNotifications) ? 2048 : 1024) | (composer.h(onEnableMobileDuoWear) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (wg4.a(wearState, NotInstalledState.INSTANCE)) {
                composer.V(1010288107);
                // dirty >> 12 & 0xe moves onEnableMobileDuoWear from bits 13-15 to bits 1-3,
                // EnablementContent's first slot, and 0x30 fills the second slot for the content
                // lambda.
                EnablementContent(onEnableMobileDuoWear, FillerLambda.loadingContent, composer, dirty >> 12 & 0xe | 0x30);
                composer.p(false);
            } else if (wearState instanceof InstallStepsState) {
                composer.V(1010297190);
                EnablementContent(onEnableMobileDuoWear,
                        qmb.c(-541834521, new InstallStepsUpdate(wearState, onInstall, onSetPin, onEnableNotifications, 5), composer), composer,
                        dirty >> 12 & 0xe | 0x30);
                composer.p(false);
            } else {
                composer.V(1254592232);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            // StateLambda stores the same five arguments as in WearSetupContent but ends with 0
            // instead of 1.
            scope.d = new StateLambda(wearState, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear, changed, 0);
        }
    }

    /**
     * The top-level screen first runs OnResumeEffect with onResume. It then shows CompletionScreen
     * when the status is ReadyState, and otherwise a full-size ScreenSurface container whose
     * content lambda captures done, the status and the four remaining callbacks. The owner is read
     * from m15.a when the caller does not supply it.
     */
    public static final void WearSetupScreen(WearSetupState wearStatus, boolean done, hf3 onInstall, hf3 onSetPin, hf3 onEnableNotifications,
            hf3 onEnableMobileDuoWear, hf3 onResume, lx4 lifecycleOwner, lh1 composer, int changed) {
        composer.X(1601832484);
        // Seven arguments are checked through the composer. The eighth, lifecycleOwner, is not
        // checked; its slot is set to the constant 0x400000 (bit 22).
        int dirty = changed | (composer.f(wearStatus) ? 4 : 2) | (composer.g(done) ? 32 : 16) | (composer.h(onInstall) ? 256 : 128)
                | (composer.h(onSetPin) ? 2048 : 1024) | (composer.h(onEnableNotifications) ? 16384 : 8192)
                | (composer.h(onEnableMobileDuoWear) ? 131072 : 65536) | (composer.h(onResume) ? 1048576 : 524288) | 0x400000;
        lx4 owner;
        rx6 scope;
        ScopeLambda restart;
        // 0x492493 keeps bit 0 and the low bit of all eight slots, and 4793490 is the same value
        // without bit 0.
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.S();
            int resolvedDirty;
            // When bit 0 of changed is set and composer.x() returns false, the passed
            // lifecycleOwner is kept. Otherwise the owner is read through composer.j(m15.a), even
            // if one was passed. WearSetupRoute passes changed 0 and null, so it takes the second
            // branch.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                // 0xfe3fffff clears bits 22-24, the whole lifecycleOwner slot, so the constant
                // written above does not reach the later shifts.
                resolvedDirty = dirty & 0xfe3fffff;
                owner = lifecycleOwner;
            } else {
                owner = (lx4) composer.j(m15.a);
                resolvedDirty = dirty & 0xfe3fffff;
            }
            composer.q();
            // The keys array holds a single element, the value read through
            // AndroidCompositionLocals_androidKt.b.
            StateHostKt.OnResumeEffect(new Object[]{composer.j(AndroidCompositionLocals_androidKt.b)}, onResume, null, owner, composer,
                    resolvedDirty >> 9 & 0x1c00, 118);
            // For ReadyState the method returns early after registering a ScopeLambda tagged 0, so
            // the container and the ScopeLambda tagged 1 are skipped. onEnableMobileDuoWear
            // becomes the completion screen's onDone, and resolvedDirty >> 15 & 0xe moves its slot
            // from bits 16-18 to bits 1-3.
            if (wearStatus.equals(ReadyState.INSTANCE)) {
                composer.V(-1189608372);
                CompletionScreen(onEnableMobileDuoWear, composer, resolvedDirty >> 15 & 0xe);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    restart = new ScopeLambda(wearStatus, done, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear, onResume,
                            owner, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.V(-1193577922);
            composer.p(false);
            long background = ((rc1) composer.j(sc1.a)).n;
            w81 backgroundShape = mda.a;
            ScreenSurface.Container(androidx.compose.foundation.a.a(th5.a, background, backgroundShape).e(androidx.compose.foundation.layout.b.c),
                    qmb.c(707214026, new WearSetupContentLambda(done, wearStatus, onInstall, onSetPin, onEnableNotifications,
                            onEnableMobileDuoWear), composer), composer, 384);
        } else {
            composer.Q();
            // On the skipped path the passed owner is kept; either way the owner ends up in the
            // stored ScopeLambda.
            owner = lifecycleOwner;
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        restart = new ScopeLambda(wearStatus, done, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear, onResume, owner,
                changed, 1);
        scope.d = restart;
    }

    /**
     * Connects WearSetupViewModel and the ro5 controller to WearSetupScreen. Each callback is read
     * with composer.K() and rebuilt and saved with g0 when the view model checks as changed, or
     * the controller too for the two DialogButtonAction objects, or when the stored value equals
     * fh1.a.
     */
    public static final void WearSetupRoute(WearSetupViewModel viewModel, ro5 navController, lh1 composer, int changed) {
        composer.X(2028989747);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(navController) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // The composer.h results are combined with | rather than ||, so both checks run every
            // time.
            boolean backChanged = composer.h(viewModel) | composer.h(navController);
            Object onBack = composer.K();
            zma empty = fh1.a;
            if (backChanged || onBack == empty) {
                onBack = new DialogButtonAction(viewModel, navController, 0);
                composer.g0(onBack);
            }
            // The back action is a DialogButtonAction tagged 0 and is handed to r8b.a with true;
            // the finish action built below uses the same class tagged 1.
            r8b.a(true, (hf3) onBack, composer, 6, 0);
            // Both view-model values are read through pxb.c. The status comes from
            // passcodeStatusState and is cast to WearSetupState, and done is unboxed from Boolean,
            // which throws NullPointerException if the value is null.
            p98 wearStatusState = pxb.c(viewModel.passcodeStatusState, composer);
            p98 doneState = pxb.c(viewModel.doneState, composer);
            WearSetupState wearStatus = (WearSetupState) wearStatusState.getValue();
            boolean done = (Boolean) doneState.getValue();
            boolean installChanged = composer.h(viewModel);
            Object openPlayStore = composer.K();
            if (installChanged || openPlayStore == empty) {
                // Each ViewModelActionReference names a no-argument void WearSetupViewModel method
                // by name and descriptor, such as "openPlayStore" with "openPlayStore()V", and
                // carries its own trailing number from 3 to 6.
                ViewModelActionReference reference = new ViewModelActionReference(0, viewModel, WearSetupViewModel.class, "openPlayStore",
                        "openPlayStore()V", 0, 3);
                composer.g0(reference);
                openPlayStore = reference;
            }
            hf3 onInstall = (hf3) openPlayStore;
            boolean pinChanged = composer.h(viewModel);
            Object openPinSettings = composer.K();
            if (pinChanged || openPinSettings == empty) {
                ViewModelActionReference reference = new ViewModelActionReference(0, viewModel, WearSetupViewModel.class, "openPinSettings",
                        "openPinSettings()V", 0, 4);
                composer.g0(reference);
                openPinSettings = reference;
            }
            hf3 onSetPin = (hf3) openPinSettings;
            boolean notificationsChanged = composer.h(viewModel);
            Object openNotificationSettings = composer.K();
            if (notificationsChanged || openNotificationSettings == empty) {
                ViewModelActionReference reference = new ViewModelActionReference(0, viewModel, WearSetupViewModel.class,
                        "openNotificationSettings", "openNotificationSettings()V", 0, 5);
                composer.g0(reference);
                openNotificationSettings = reference;
            }
            hf3 onEnableNotifications = (hf3) openNotificationSettings;
            boolean finishChanged = composer.h(viewModel) | composer.h(navController);
            Object onFinish = composer.K();
            if (finishChanged || onFinish == empty) {
                onFinish = new DialogButtonAction(viewModel, navController, 1);
                composer.g0(onFinish);
            }
            hf3 onEnableMobileDuoWear = (hf3) onFinish;
            boolean resumeChanged = composer.h(viewModel);
            Object onResume = composer.K();
            if (resumeChanged || onResume == empty) {
                ViewModelActionReference reference = new ViewModelActionReference(0, viewModel, WearSetupViewModel.class, "onResume",
                        "onResume()V", 0, 6);
                composer.g0(reference);
                onResume = reference;
            }
            // lifecycleOwner is null and changed is 0, so WearSetupScreen resolves the owner
            // itself.
            WearSetupScreen(wearStatus, done, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear, (hf3) onResume, null,
                    composer, 0);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            scope.d = new SwitchLambda(viewModel, navController, changed, 28);
        }
    }

    /**
     * Returns an unmodifiable result based on size. An empty list yields cp2.a, and one element
     * yields a singleton list of fc1.H(list). A larger list is copied into a new ArrayList wrapped
     * by Collections.unmodifiableList, so later changes to the input do not show through; for
     * example, a three-item list becomes a separate three-item copy.
     */
    public static final List toImmutableList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            }
            return Collections.singletonList(fc1.H(list));
        }
        return cp2.a;
    }

    /**
     * Map counterpart of toImmutableList. An empty map gives ep2.a, and one entry gives a
     * Collections.singletonMap built from the entry fc1.G returns for the entry set. Larger maps
     * are copied into a LinkedHashMap, which keeps the source map's iteration order, and wrapped
     * by Collections.unmodifiableMap.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry entry = (Map.Entry) fc1.G(map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return ep2.a;
    }
}

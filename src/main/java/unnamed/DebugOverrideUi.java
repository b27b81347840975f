/*
 * Compose UI that shows one FieldSaveTask's flag and lets the user set or clear an override for
 * it. DebugOverrideContent lays out a full-size column of three full-width rows: the flag name as
 * a heading, the evaluated value with OverrideSetRow's checkbox, and the remote value with
 * OverrideToggleRow's switch. Both rows read the same two holders built from state.isOverrideSet
 * and state.overrideValue. Their callbacks are DispatchingLambda and DispatchingContinuation
 * instances built over the task with the names setOverride and clearOverride. Each function builds
 * a dirty bit mask, runs or skips its body, opens layout nodes in a fixed order and registers a
 * recompose lambda last.
 */
package unnamed;

import com.welsarix.duomobile.R;

public abstract class DebugOverrideUi {
    public static final void DebugOverrideContent(FieldSaveTask state, lh1 composer, int changed) {
        // getClass on a null state throws at once, before anything is composed.
        state.getClass();
        composer.X(-20958677);
        // Bits 1 to 3 hold 4 or 2 from the th5.a check and bits 4 to 6 hold 32 or 16 for state,
        // plus the caller's changed flags. With nothing changed and changed 0, dirty is 2 | 16 =
        // 18 and 18 & 19 = 18, so composer.N gets false. A changed state gives 2 | 32 = 34, 34 &
        // 19 = 2, and true, as does bit 0 set in changed.
        int dirty = (composer.f(th5.a) ? 4 : 2) | changed | (composer.h(state) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            wh5 fillMaxSize = androidx.compose.foundation.layout.b.d(th5.a, 1.0f);
            bd1 columnMeasurePolicy = zc1.a(p13.c, cn2.n, composer, 0);
            long key = composer.T;
            int keyHash = Long.hashCode(key);
            lc6 localMap = composer.l();
            wh5 materialized = hnb.f(composer, fillMaxSize);
            ch1.S.getClass();
            ai1 nodeFactory = bh1.b;
            // Every layout node opens the same way: composer.Z, then composer.k with the node
            // factory when composer.S is set or composer.j0 otherwise. The measure policy, local
            // map, key hash and modifier are then written through pfb.e with the bh1 setters.
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            to setMeasurePolicy = bh1.e;
            pfb.e(composer, setMeasurePolicy, columnMeasurePolicy);
            to setLocalMap = bh1.d;
            pfb.e(composer, setLocalMap, localMap);
            to setKeyHash = bh1.f;
            // dv0.A writes the key hash only when composer.S is set or wg4.a returns false for the
            // stored slot value and keyHash.
            if (composer.S || !wg4.a(composer.K(), keyHash)) {
                dv0.A(keyHash, composer, keyHash, setKeyHash);
            }
            to setModifier = bh1.c;
            pfb.e(composer, setModifier, materialized);
            wh5 modifier = androidx.compose.foundation.layout.b.d(th5.a, 1.0f);
            cd7 rowMeasurePolicy = bd7.a(p13.a, cn2.k, composer, 0);
            key = composer.T;
            keyHash = Long.hashCode(key);
            lc6 columnLocalMap = composer.l();
            materialized = hnb.f(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, rowMeasurePolicy);
            pfb.e(composer, setLocalMap, columnLocalMap);
            if (composer.S || !wg4.a(composer.K(), keyHash)) {
                dv0.A(keyHash, composer, keyHash, setKeyHash);
            }
            pfb.e(composer, setModifier, materialized);
            TextComponent.heading(null, state.flag.name, 0L, 0, composer, 0, 13);
            // Each opened node is followed by one composer.p(true) after its content, so the two
            // calls at the end match the last row and then the outer column.
            composer.p(true);
            // Both override values are read through pxb.c once here, and the same holders feed
            // both rows, so the checkbox row and the switch row show the same override.
            p98 overrideSetState = pxb.c(state.isOverrideSet, composer);
            p98 overrideValueState = pxb.c(state.overrideValue, composer);
            wh5 modifier2 = androidx.compose.foundation.layout.b.d(th5.a, 1.0f);
            xf0 verticalAlignment = cn2.l;
            cn2 rowArrangement = p13.e;
            cd7 rowMeasurePolicy2 = bd7.a(rowArrangement, verticalAlignment, composer, 54);
            key = composer.T;
            keyHash = Long.hashCode(key);
            lc6 rowLocalMap = composer.l();
            wh5 modifier3 = hnb.f(composer, modifier2);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, rowMeasurePolicy2);
            pfb.e(composer, setLocalMap, rowLocalMap);
            if (composer.S || !wg4.a(composer.K(), keyHash)) {
                dv0.A(keyHash, composer, keyHash, setKeyHash);
            }
            pfb.e(composer, setModifier, modifier3);
            StringBuilder sb = new StringBuilder("Evaluated: ");
            // The evaluated flag gets its own pxb.c holder and is shown as On or Off; for example,
            // true gives Evaluated: On.
            sb.append(((Boolean) pxb.c(state.evaluated, composer).getValue()).booleanValue() ? "On" : "Off");
            TextComponent.body(null, sb.toString(), 0L, 0, null, false, composer, 0, 61);
            boolean booleanValue = (Boolean) overrideValueState.getValue();
            boolean boolValue = (Boolean) overrideSetState.getValue();
            boolean stateChanged = composer.h(state);
            Object cachedSetter = composer.K();
            zma empty = fh1.a;
            // The setter is cached in a composer slot and rebuilt only when composer.h(state)
            // reports a change or the slot holds fh1.a. Otherwise the stored instance is reused,
            // so onToggle stays the same object across passes.
            if (stateChanged || cachedSetter == empty) {
                DispatchingLambda setOverride = new DispatchingLambda(1, state, FieldSaveTask.class, "setOverride", "setOverride(Z)V", 0, 22);
                composer.g0(setOverride);
                cachedSetter = setOverride;
            }
            jf3 onToggle = (jf3) (ym4) cachedSetter;
            boolean stateChanged2 = composer.h(state);
            Object cachedClear = composer.K();
            if (stateChanged2 || cachedClear == empty) {
                // clearOverride gets its own cached slot with the same rebuild rule.
                DispatchingContinuation clearOverride = new DispatchingContinuation(0, state, FieldSaveTask.class, "clearOverride", "clearOverride()V", 0, 0);
                composer.g0(clearOverride);
                cachedClear = clearOverride;
            }
            // OverrideSetRow gets changed 0, so its skip check rests only on its own comparisons.
            OverrideSetRow(booleanValue, boolValue, onToggle, (hf3) (ym4) cachedClear, composer, 0);
            composer.p(true);
            wh5 fillMaxWidth = androidx.compose.foundation.layout.b.d(th5.a, 1.0f);
            cd7 remoteRowPolicy = bd7.a(rowArrangement, verticalAlignment, composer, 54);
            long remoteKey = composer.T;
            int remoteKeyHash = Long.hashCode(remoteKey);
            lc6 remoteLocalMap = composer.l();
            wh5 remoteModifier = hnb.f(composer, fillMaxWidth);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, setMeasurePolicy, remoteRowPolicy);
            pfb.e(composer, setLocalMap, remoteLocalMap);
            if (composer.S || !wg4.a(composer.K(), remoteKeyHash)) {
                dv0.A(remoteKeyHash, composer, remoteKeyHash, setKeyHash);
            }
            pfb.e(composer, setModifier, remoteModifier);
            StringBuilder remoteText = new StringBuilder("Remote: ");
            remoteText.append(((Boolean) pxb.c(state.remote, composer).getValue()).booleanValue() ? "On" : "Off");
            TextComponent.body(null, remoteText.toString(), 0L, 0, null, false, composer, 0, 61);
            boolean boolValue2 = (Boolean) overrideValueState.getValue();
            boolean boolValue3 = (Boolean) overrideSetState.getValue();
            boolean stateChanged3 = composer.h(state);
            Object cachedSetter2 = composer.K();
            if (stateChanged3 || cachedSetter2 == empty) {
                // A second setter, tagged 23 instead of 22, is cached separately for the switch
                // row.
                DispatchingLambda setOverride2 = new DispatchingLambda(1, state, FieldSaveTask.class, "setOverride", "setOverride(Z)V", 0, 23);
                composer.g0(setOverride2);
                cachedSetter2 = setOverride2;
            }
            // dirty & 14 keeps only bits 1 to 3, the th5.a result, which sits in the same slot of
            // OverrideToggleRow's mask.
            OverrideToggleRow(boolValue2, boolValue3, (jf3) (ym4) cachedSetter2, composer, dirty & 14);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // When a recompose scope exists, its d field gets a ComposeLambdaDispatcher holding
            // the incoming changed flags, the tag 22 and state, not the computed dirty.
            recomposeScope.d = new ComposeLambdaDispatcher(changed, 22, state);
        }
    }

    public static final void OverrideToggleRow(boolean overrideValue, boolean overrideSet, jf3 onToggle, lh1 composer, int changed) {
        composer.X(1370007736);
        // Slots: th5.a gives 4 or 2, overrideValue 32 or 16, overrideSet 256 or 128, onToggle 2048
        // or 1024. 1170 is 2 + 16 + 128 + 1024, every input unchanged; masking with 1171 also
        // catches bit 0, so any change or that bit makes the body run.
        int dirty = changed | (composer.f(th5.a) ? 4 : 2) | (composer.g(overrideValue) ? 32 : 16) | (composer.g(overrideSet) ? 256 : 128) | (composer.h(onToggle) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            wh5 modifier = androidx.compose.foundation.layout.a.o(th5.a, 0.0f, 0.0f, e9a.a(R.dimen.spacing_1, composer), 0.0f, 11);
            ow arrangement = new ow(e9a.a(R.dimen.spacing_1, composer), true, new ScreenContentLambda2(4));
            xf0 alignment = cn2.l;
            cd7 policy = bd7.a(arrangement, alignment, composer, 48);
            long key = composer.T;
            int hashCode = Long.hashCode(key);
            lc6 localMap = composer.l();
            wh5 materialized = hnb.f(composer, modifier);
            ch1.S.getClass();
            ai1 nodeFactory = bh1.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, bh1.e, policy);
            pfb.e(composer, bh1.d, localMap);
            to setKeyHash = bh1.f;
            if (composer.S || !wg4.a(composer.K(), hashCode)) {
                dv0.A(hashCode, composer, hashCode, setKeyHash);
            }
            pfb.e(composer, bh1.c, materialized);
            TextComponent.body(null, "Override:", 0L, 0, null, false, composer, 48, 61);
            // dirty & 0x1ff0 keeps bits 4 to 12, the slots of overrideValue, overrideSet and
            // onToggle, which line up with ToggleSwitch.render's second to fourth arguments after
            // its null first one.
            ToggleSwitch.render(null, overrideValue, overrideSet, onToggle, composer, dirty & 0x1ff0, 1);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new OverrideToggleLambda(overrideValue, overrideSet, onToggle, changed);
        }
    }

    public static final void OverrideSetRow(boolean overrideValue, boolean overrideSet, jf3 onToggle, hf3 onClear, lh1 composer, int changed) {
        composer.X(-1616983754);
        // Here overrideValue takes the lowest slot at 4 or 2, then overrideSet 32 or 16, onToggle
        // 256 or 128 and onClear 2048 or 1024; 1171 and 1170 test them as in OverrideToggleRow.
        int dirty = changed | (composer.g(overrideValue) ? 4 : 2) | (composer.g(overrideSet) ? 32 : 16) | (composer.h(onToggle) ? 256 : 128) | (composer.h(onClear) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            float spacing = e9a.a(R.dimen.spacing_1, composer);
            wh5 modifier = androidx.compose.foundation.layout.a.o(th5.a, 0f, 0f, spacing, 0f, 11);
            xf0 alignment = cn2.l;
            cd7 policy = bd7.a(p13.a, alignment, composer, 48);
            long key = composer.T;
            int hashCode = Long.hashCode(key);
            lc6 localMap = composer.l();
            wh5 materialized = hnb.f(composer, modifier);
            ch1.S.getClass();
            ai1 nodeFactory = bh1.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            pfb.e(composer, bh1.e, policy);
            pfb.e(composer, bh1.d, localMap);
            to setKeyHash = bh1.f;
            if (composer.S || !wg4.a(composer.K(), hashCode)) {
                dv0.A(hashCode, composer, hashCode, setKeyHash);
            }
            pfb.e(composer, bh1.c, materialized);
            // Rebuild the handler when the value or either callback changed.
            int invalidated = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object handler = composer.K();
            if (invalidated != 0 || handler == fh1.a) {
                handler = new InquiryStateHandler(onToggle, overrideValue, onClear, 1);
                composer.g0(handler);
            }
            // dirty & 0x70 forwards only overrideSet's bits 4 to 6, the slot of the checkbox's
            // second argument.
            CheckboxComponent.render(null, overrideSet, (jf3) handler, composer, dirty & 0x70);
            TextComponent.body(null, "Override Set", 0L, 0, null, false, composer, 48, 61);
            composer.p(true);
        } else {
            composer.Q();
        }
        rx6 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // Captures all four inputs and the incoming changed, not the computed dirty.
            recomposeScope.d = new OverrideSetLambda(overrideValue, overrideSet, onToggle, onClear, changed);
        }
    }
}

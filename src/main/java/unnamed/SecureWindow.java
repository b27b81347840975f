/*
 * Composable that hosts content in a SecureWindowLayout, plus a check for the secure flag on a
 * view's window. SecureWindowContent reads the host view, density, a tag string and the layout
 * direction from composition locals. It creates the window once, with a UUID from
 * SaveableHelper.rememberSaveable, and sets the window's content. It then builds update, position,
 * launch and positioned-callback objects from the window and its inputs, passes them to
 * RenderUtils effect helpers, and emits a layout node measured by WindowMeasurePolicy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

public abstract class SecureWindow {

    /**
     * Supplies the tag string read in SecureWindowContent and passed to the window and its update
     * objects; SwitchValueSupplier.DefaultTestTag is the default.
     */
    public static final StaticLocal viewLocal = new StaticLocal(SwitchValueSupplier.DefaultTestTag);

    public static final void SecureWindowContent(
            final WindowPositionProvider state,
            final Action onDismishRequest,
            final WindowProperties properties,
            final ComposableLambda3 content,
            final Composer composer,
            final int changed,
            final int defaults) {
        int dirty;
        composer.X(-1772091631);
        // Each parameter owns a 3-bit slot in changed and dirty: state in bits 1-3, dismiss in
        // 4-6, properties in 7-9, content in 10-12. A slot with no caller info gets its high value
        // (4, 32, 256 or 2048) when composer.f or composer.h returns true, and otherwise its low
        // value (2, 16, 128 or 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dismissDefault = defaults & 2;
        Action windowNotSecure = onDismishRequest;
        // An omitted onDismishRequest fills its slot with 48, which never equals 32, so it never
        // triggers the dismiss-dependent rebuilds below; it is then replaced with null.
        if (dismissDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.h(onDismishRequest) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(properties) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and bits 1, 4, 7 and 10 are all
        // set (2 + 16 + 128 + 1024 = 1170). For example, dirty 1170 gives false, while 2194, where
        // content took 2048, gives true.
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            if (dismissDefault != 0) {
                windowNotSecure = null;
            }
            final View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            final LayoutDensity density = (LayoutDensity) composer.j(UiLocals.LocalDensity);
            final String str = (String) composer.j(viewLocal);
            LayoutDirection layoutDirection = (LayoutDirection) composer.j(UiLocals.LocalLayoutDirection);
            final androidx.compose.runtime.a parentContext = CompositionContextHelper.remember(composer);
            final EventSink currentContent = androidx.compose.runtime.d.k(content, composer);
            Object[] keys = new Object[0];
            Object uuidFactory = composer.K();
            EmptyMarker empty = ComposeHelpers.EMPTY;
            if (uuidFactory == empty) {
                uuidFactory = SwitchValueSupplier.RandomUuidValue;
                composer.g0(uuidFactory);
            }
            final UUID uuid = (UUID) SaveableHelper.rememberSaveable(keys, (Action) uuidFactory, composer, 48);
            Object windowObject = composer.K();
            if (windowObject == empty) {
                // The window is built only when the slot returns ComposeHelpers.EMPTY; otherwise
                // the stored object is reused. uuid, density and view therefore come from the pass
                // that built it, while later dismiss, properties, tag and direction values reach
                // only the update objects built below.
                SecureWindowLayout created = new SecureWindowLayout(windowNotSecure, properties, str, view, density, state, uuid);
                windowObject = created;
                ContentWrapper wrapper = new ContentWrapper(windowObject, 3, currentContent);
                // The wrapper receives currentContent, the holder from
                // androidx.compose.runtime.d.k, rather than the content lambda itself.
                created.setContent(parentContext, new ComposableLambda3(wrapper, true, -297523940));
                composer.g0(windowObject);
            }
            final SecureWindowLayout window = (SecureWindowLayout) windowObject;
            boolean windowChanged = composer.h(window);
            int dismissBits = dirty & 0x70;
            int propertiesBits = dirty & 0x380;
            // The bitwise | evaluates every operand on each pass; dismissBits == 32 and
            // propertiesBits == 256 mean those slots hold their high values.
            boolean updateNeeded = windowChanged | dismissBits == 32 | propertiesBits == 256 | composer.f(str) | composer.d(layoutDirection.ordinal());
            Object updateEffect = composer.K();
            if (updateNeeded || updateEffect == empty) {
                updateEffect = new WindowUpdateEffect(window, windowNotSecure, properties, str, layoutDirection);
                composer.g0(updateEffect);
            }
            RenderUtils.disposableEffect(window, (Function1) updateEffect, composer);
            boolean sideUpdateNeeded = composer.h(window) | dismissBits == 32 | propertiesBits == 256 | composer.f(str) | composer.d(layoutDirection.ordinal());
            Object updateAction = composer.K();
            if (sideUpdateNeeded || updateAction == empty) {
                updateAction = new WindowUpdateAction(window, windowNotSecure, properties, str, layoutDirection, 0);
                composer.g0(updateAction);
            }
            RenderUtils.sideEffect((Action) updateAction, composer);
            // Only composer.h(window) and the state slot's high value 4 decide this rebuild; the
            // other parameters do not feed it.
            boolean positionNeeded = composer.h(window) | (dirty & 0xe) == 4;
            Object positionEffect = composer.K();
            if (positionNeeded || positionEffect == empty) {
                positionEffect = new SwitchEffect(window, 6, state);
                composer.g0(positionEffect);
            }
            RenderUtils.disposableEffect(state, (Function1) positionEffect, composer);
            boolean launchNeeded = composer.h(window);
            Object launchBlock = composer.K();
            if (launchNeeded || launchBlock == empty) {
                launchBlock = new SuspendBlock(window, null, 16);
                composer.g0(launchBlock);
            }
            RenderUtils.launchedEffect(composer, (SuspendFunction2) launchBlock, window);
            boolean positionedNeeded = composer.h(window);
            Object positionedCallback = composer.K();
            if (positionedNeeded || positionedCallback == empty) {
                positionedCallback = new PositionedCallback(window, 0);
                composer.g0(positionedCallback);
            }
            Function1 onPositioned = (Function1) positionedCallback;
            Modifier2 modifier = androidx.compose.ui.layout.a.d(ModifierCompanion.INSTANCE, onPositioned);
            boolean policyNeeded = composer.h(window) | composer.d(layoutDirection.ordinal());
            Object policyObject = composer.K();
            if (policyNeeded || policyObject == empty) {
                policyObject = new WindowMeasurePolicy(window, 0, layoutDirection);
                composer.g0(policyObject);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyObject;
            // Long.hashCode folds the 64-bit composer.T into an int by XOR of its high and low
            // halves.
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            LocalMap localMap = composer.l();
            Modifier2 materializedModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNodeType.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_LOCALS, localMap);
            KeyHashSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
            if (composer.S || !Objects.a(composer.K(), currentCompositeKeyHash)) {
                ExceptionUtilsKt.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, keyHashSetter);
            }
            CtaScreenKt.setComposerValue(composer, NodeSetters.SET_MODIFIER, materializedModifier);
            composer.p(true);
        } else {
            composer.Q();
        }
        DispatchState restartScope = composer.r();
        if (restartScope != null) {
            // The restart callback gets windowNotSecure, which is null when the dismiss default
            // applied, together with the original changed and defaults values.
            restartScope.callback = new RestartLambda(state, windowNotSecure, properties, content, changed, defaults, 2);
        }
    }

    public static final boolean isWindowSecure(View view) {
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        // Root layout params of any other type count as flags 0, so such views report not secure.
        WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        return ((layoutParams2 != null ? layoutParams2.flags : 0) & 0x2000) != 0;
    }
}

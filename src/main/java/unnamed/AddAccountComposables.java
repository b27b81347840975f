/*
 * Compose UI for an add-account flow, plus a helper that builds a text StaticLayout.
 * renderListItem draws one account item, either as an icon image or as a padded text label.
 * renderActivationScreen places that item in a scrollable column with an activation-code field, a
 * description and a continue button. Both composables fold each argument's change state into a
 * dirty bitmask, skip the body when nothing changed, and register a restart lambda so the composer
 * can rerun just that function. buildStaticLayout checks its numeric arguments, then configures
 * StaticLayout.Builder, adding line-break and newer settings only on API levels that have them.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountDefaults;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

public abstract class AddAccountComposables {
    /**
     * Each parameter owns a slot in changedFlags. The modifier uses the 0b110 bits and the item
     * uses the 0b110000 bits; 4 or 32 means changed, 2 or 16 means unchanged, and bit 0 forces the
     * body to run.
     */
    public static final void renderListItem(final Modifier modifier, final AddAccountListItem item, UiComposer composer, final int changedFlags) {
        int dirty;
        Modifier paddedModifier;
        composer.startRestartGroup(1714186510);
        // The composer compares the modifier itself only when the caller left its slot empty;
        // otherwise the caller's answer is kept.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(item) ? 32 : 16;
        }
        // The body is skipped when both slots read unchanged and bit 0 is clear. For example,
        // modifier unchanged (2) plus item unchanged (16) gives dirty 18, so dirty & 19 equals 18
        // and the group is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Integer iconDrawableResource = item.getIconDrawableResource();
            if (iconDrawableResource != null) {
                // The two branches use distinct replace-group keys, so switching between icon and
                // text replaces the content instead of reusing the other branch's slots.
                composer.startReplaceGroup(169353058);
                // dirty & 14 passes on only the modifier's change bits, which sit in the same
                // first slot for the callee.
                ResourceImage.render(modifier, iconDrawableResource, new TextValue(item.getName()), null, composer, dirty & 14, 8);
                composer.end(false);
            } else {
                // Without an icon the item's name is shown as a padded text label.
                composer.startReplaceGroup(169505919);
                paddedModifier = androidx.compose.foundation.layout.b.b(modifier, DimenResource.get(R.dimen.spacing_8, composer), 1);
                TextLabel.render(paddedModifier, new TextValue(item.getName()), null, null, composer, 0, 12);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The restart lambda
        // captures the same arguments and the original flags so it can call this function again.
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ListItemRestart(modifier, item, changedFlags, 1);
        }
    }

    public static StaticLayout buildStaticLayout(CharSequence source, TextPaint paint, int width, int end, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        // Each size argument is checked before the builder is obtained, and a bad value is
        // reported through LayoutChecks.fail with a message naming it.
        if (end < 0) {
            LayoutChecks.fail("invalid start value");
        }
        int length = source.length();
        if (end < 0 || end > length) {
            LayoutChecks.fail("invalid end value");
        }
        if (maxLines < 0) {
            LayoutChecks.fail("invalid maxLines value");
        }
        if (width < 0) {
            LayoutChecks.fail("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            LayoutChecks.fail("invalid ellipsizedWidth value");
        }
        // The layout always covers source from index 0 up to end, so end must lie in
        // 0..source.length(); for "abc", an end of 3 lays out all three characters.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, end, paint, width);
        builder.setTextDirection(textDir);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // An added spacing of 0 and a multiplier of 1 leave line height exactly as the font
        // metrics give it.
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        builder.setUseLineSpacingFromFallbacks(true);
        // Line break style settings exist only from API 33; older devices keep the default
        // breaking and ignore lineBreakStyle and lineBreakWordStyle.
        if (Build.VERSION.SDK_INT >= 33) {
            LineBreakApi.setLineBreakConfig(builder, LineBreakApi.newConfigBuilder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
        }
        // On API 35 or later, StaticLayoutApi35 adds extra builder configuration before the layout
        // is built.
        if (Build.VERSION.SDK_INT >= 35) {
            StaticLayoutApi35.configure(builder);
        }
        return builder.build();
    }

    public static final void renderActivationScreen(final Modifier modifier, final AddAccountListItem item, final int descriptionRes, final Function1 onContinue, final LiveDataHolder visibleState, final LiveDataHolder messages, UiComposer composer, final int changedFlags) {
        Modifier restartModifier;
        // getClass throws NullPointerException on null, so item, onContinue, visibleState and
        // messages must all be non-null.
        item.getClass();
        onContinue.getClass();
        visibleState.getClass();
        messages.getClass();
        composer.startRestartGroup(1313811534);
        // The first slot is forced to 6 rather than compared, while item and descriptionRes are
        // always compared, filling the 32/16 and 256/128 bits.
        int flags = changedFlags | 6 | (composer.changed(item) ? 32 : 16) | (composer.changed(descriptionRes) ? 256 : 128);
        // onContinue is compared only when the caller left its 0xc00 slot empty; visibleState and
        // messages are always compared by instance.
        int dirty = ((changedFlags & 0xc00) == 0 ? flags | (composer.changedInstance(onContinue) ? 2048 : 1024) : flags) | (composer.changedInstance(visibleState) ? 16384 : 8192) | (composer.changedInstance(messages) ? 131072 : 65536);
        // 0x12493 masks bit 0 plus the low bit of every slot. 74898 is the pattern where all six
        // slots read unchanged (2+16+128+1024+8192+65536), and only that pattern, with bit 0
        // clear, skips the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            // dirty >> 12 & 0xe moves visibleState's bits (8192 and 16384) into the collector's
            // first-argument slot. The collected Boolean starts as false.
            androidx.compose.animation.a.d((Boolean) StateCollector.collect(visibleState, Boolean.FALSE, composer, dirty >> 12 & 0xe | 0x30).getValue(), null, null, null, null, AddAccountDefaults.config, composer, 196608, 30);
            // The messages bits sit at 65536 and 131072, so a shift of 15 puts them into the same
            // first slot.
            final ObservedState message = StateCollector.collect(messages, null, composer, dirty >> 15 & 0xe | 0x30);
            // The boolean passed is whether a message is present. The content lambda is remembered
            // under a fixed key, so it is not rebuilt on each recomposition.
            androidx.compose.animation.a.d(message.getValue() != null, null, null, null, null, ComposableLambdas.remember(768878237, new ComposeContentLambda(message, 2), composer), composer, 196608, 30);
            // The decoration and the vertical-scroll modifier receive the same scroll state, so
            // both read one position.
            ScrollState rememberScrollState = ViewModelScopes.rememberScrollState(composer);
            float topPadding = DimenResource.get(R.dimen.spacing_2, composer);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Modifier columnModifier = ViewModelScopes.verticalScrollModifier(ScrollDecorations.decorate(androidx.compose.foundation.layout.a.m(companion, 0.0f, topPadding, 1).then(androidx.compose.foundation.layout.b.c), rememberScrollState, composer, 0), rememberScrollState);
            float columnSpacing = DimenResource.get(R.dimen.spacing_2, composer);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(columnSpacing, true, new ArrangementAlignment(4)), CipherProvider.alignStart, composer, 0);
            // The compound key hash and composition locals are captured before the node opens, so
            // they can be written to it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            ContentComposables2.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeNodeOps.constructor;
            // Two nodes are opened by hand: this outer column and an inner one below. Each must be
            // closed by one of the two composer.end(true) calls near the end.
            composer.startReusableNode();
            // While inserting, a fresh node is built from the factory; on recomposition the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            CtaScreenKt.setComposerValue(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeNodeOps.setKeyHash;
            // The key hash is written only for a new node or when the remembered hash differs.
            if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ExceptionUtilsKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            CtaScreenKt.setComposerValue(composer, setModifier, materializedColumn);
            // dirty & 0x70 passes the item's bits through as they are, because item sits in the
            // second slot in both functions. The modifier slot is left at 0, so the list item
            // compares its own background modifier.
            renderListItem(androidx.compose.foundation.a.a(companion, ResourceUtils.colorResource(R.color.foreground, composer), BasicShapes.rectangle), item, composer, dirty & 0x70);
            Object[] inputs = new Object[0];
            Object stateFactory = composer.rememberedValue();
            EmptySentinel empty = ComposerConstants.EMPTY;
            // The EMPTY sentinel marks a slot never written, so the factory is created once and
            // reused on later recompositions.
            if (stateFactory == empty) {
                stateFactory = new CodeStateFactory(1);
                composer.updateRememberedValue(stateFactory);
            }
            // The returned state holds the entered activation code. Below, its value is read as a
            // String for the field and as a CharSequence for the button.
            final EventSink eventSink = (EventSink) SaveableState.remember(inputs, (Action) stateFactory, composer, 48);
            Modifier innerModifier = ResourceUtils.contentPadding(companion, 0.0f, composer, 5);
            HorizontalAlignment center = CipherProvider.alignCenter;
            float innerSpacing = DimenResource.get(R.dimen.spacing_2, composer);
            ColumnPolicy innerPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(innerSpacing, true, new ArrangementAlignment(4)), center, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues innerLocals = composer.currentCompositionLocalMap();
            Modifier materializedInner = ModifierMaterializer.materialize(composer, innerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CtaScreenKt.setComposerValue(composer, setMeasurePolicy, innerPolicy);
            CtaScreenKt.setComposerValue(composer, setLocals, innerLocals);
            if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), innerKeyHash)) {
                ExceptionUtilsKt.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            CtaScreenKt.setComposerValue(composer, setModifier, materializedInner);
            String label = StringResources.get(R.string.activation_code, composer);
            String str = (String) eventSink.getValue();
            boolean codeStateChanged = composer.changed(eventSink);
            Object onCodeChange = composer.rememberedValue();
            // The change handler is rebuilt only when the code state object changes or nothing is
            // remembered yet, so the field otherwise keeps the same callback.
            if (codeStateChanged || onCodeChange == empty) {
                onCodeChange = new CodeChangeHandler(eventSink, 0);
                composer.updateRememberedValue(onCodeChange);
            }
            CodeTextField.render(null, label, str, (Function1) onCodeChange, new KeyboardConfig(7, 113), composer, 24576);
            Modifier descriptionModifier = androidx.compose.foundation.layout.a.o(companion, DimenResource.get(R.dimen.spacing_2, composer), 0.0f, DimenResource.get(R.dimen.spacing_2, composer), DimenResource.get(R.dimen.spacing_2, composer), 2);
            restartModifier = companion;
            BodyText.render(descriptionModifier, StringResources.get(descriptionRes, composer), 0L, 0, composer, 0);
            Modifier buttonModifier = androidx.compose.foundation.layout.b.n(restartModifier, DimenResource.get(R.dimen.button_maximum_width, composer));
            String buttonText = StringResources.get(R.string.restore_button_next, composer);
            // An empty code gives false here, and this flag is handed to the button.
            boolean hasCode = ((CharSequence) eventSink.getValue()).length() > 0;
            // (dirty & 0x1c00) == 2048 holds only when onContinue was reported as changed; 1024,
            // meaning unchanged, gives false.
            boolean onContinueChanged = (dirty & 0x1c00) == 2048;
            boolean nextChanged = composer.changed(eventSink) | onContinueChanged;
            Object onNext = composer.rememberedValue();
            // The next-click handler captures both onContinue and the code state, so it is rebuilt
            // when either one changes.
            if (nextChanged || onNext == empty) {
                onNext = new NextClickHandler(onContinue, eventSink, 0);
                composer.updateRememberedValue(onNext);
            }
            AlertButton.render(buttonModifier, null, buttonText, (Action) onNext, hasCode, false, false, null, composer, 0, 482);
            // The first end closes the inner column node and the second closes the outer one,
            // matching the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            // On skip, the earlier output stays in place and restartModifier takes the caller's
            // modifier for the restart lambda.
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ActivationScreenRestart(restartModifier, item, descriptionRes, onContinue, visibleState, messages, changedFlags);
        }
    }
}

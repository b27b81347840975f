/*
 * Renders the searchable list of account types, its "add other account" and no-results rows, and a
 * proximity status row whose text, icon and background color follow a LoadState held in remembered
 * state. Every function has the same restartable shape. It opens a restart group and folds each
 * parameter's changed or unchanged flag into a dirty bitmask. It then lets shouldExecute decide
 * between running the body and skipToGroupEnd, and finally installs a restart block that
 * re-invokes it with the same arguments. ProximityStatus fills defaults and collects a flow, then
 * hands off to ProximityStatusContent, which launches effects and uses animatedVisibility and
 * checkmarkAnimation for the icon. Lambdas and state objects are cached through rememberedValue
 * and updateRememberedValue, and are rebuilt only when the dirty bits of their inputs say so.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Composables for the add account screen and the proximity status indicator.
 */
public abstract class AddAccountComposables2 {
    /**
     * Composable displaying search results in the add account screen.
     */
    public static final void searchResults(Modifier2 modifier, List results, Function0 addOtherAccount,
            Function1 selectAccountType, Function2 onSearchResultSelected, String searchText, Composer $composer,
            int $changed) {
        // Throws NullPointerException when results is null, before any composer group is opened,
        // so a null list never leaves a group unbalanced.
        results.getClass();
        $composer.startRestartGroup(-361656299);
        // Each parameter owns a 3-bit slot, and the "changed" and "unchanged" flags double from
        // slot to slot. For example, results sets 32 or 16, addOtherAccount 256 or 128, and
        // selectAccountType 2048 or 1024. The modifier slot and the searchText slot are fixed by
        // the constants 6 and 0x30000 instead of being compared.
        int $dirty = $changed | 6 | ($composer.changedInstance(results) ? 32 : 16)
                | ($composer.changedInstance(addOtherAccount) ? 256 : 128)
                | ($composer.changedInstance(selectAccountType) ? 2048 : 1024)
                | ($composer.changedInstance(onSearchResultSelected) ? 16384 : 8192) | 0x30000;
        String str;
        Modifier2 modifier2;
        // The first argument is the force bit. The second is true unless every slot carries its
        // "unchanged" flag, so a call whose callbacks and list all read unchanged skips the body.
        if ($composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            Object[] inputs = new Object[0];
            Object rememberedValue = $composer.rememberedValue();
            DefaultConfig empty = ImageConstants.DEFAULT_CONFIG;
            // DEFAULT_CONFIG is what rememberedValue returns for a slot never written. Each
            // remember block here therefore builds its value once and stores it with
            // updateRememberedValue.
            if (rememberedValue == empty) {
                rememberedValue = new StateInitializerLambda(2);
                $composer.updateRememberedValue(rememberedValue);
            }
            // The text used for filtering comes from this remembered state, first created by
            // StateInitializerLambda. The searchText parameter is not read in this branch.
            EventSink searchText$delegate = (EventSink) StateHelper.rememberState(inputs, (Function0) rememberedValue, $composer, 0);
            Iterable iterable = (Iterable) results;
            // Rebuilt on every run of the body. It keeps, in order, the items whose name matches
            // the state's current text per StringsUtil.containsIgnoreCase with its flag set to
            // true. An empty result list is still handed to SearchResultsContent.
            ArrayList filteredResults = new ArrayList<>();
            for (Object element : iterable) {
                if (StringsUtil.containsIgnoreCase(((AddAccountListItem) element).getName(), (String) searchText$delegate.getValue(), true)) {
                    filteredResults.add(element);
                }
            }
            // The same scaffold state is checked for its loading flag below, captured by the
            // content lambda and passed to ScaffoldHost.
            ScaffoldState addOtherAccountScaffoldState = ScreenDefaults.render($composer);
            Object rememberedValue1 = $composer.rememberedValue();
            if (rememberedValue1 == empty) {
                // Created once through RenderUtils.createScope and reused on later passes. It is
                // captured by SearchResultsContent.
                rememberedValue1 = RenderUtils.createScope($composer);
                $composer.updateRememberedValue(rememberedValue1);
            }
            CoroutineScope2 scope = (CoroutineScope2) rememberedValue1;
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // Starts as false and is handed to SearchResultsContent. The hide branch below
                // runs only while its value is still false.
                rememberedValue2 = androidx.compose.runtime.d.i(Boolean.FALSE);
                $composer.updateRememberedValue(rememberedValue2);
            }
            EventSink keyboardHiddenState = (EventSink) rememberedValue2;
            KeyboardController keyboardController = (KeyboardController) $composer.consume(LocalProviders.keyboardController);
            // While the list is scrolling, hide the keyboard and release the action host
            if (addOtherAccountScaffoldState.loading.isActive() && !(Boolean) keyboardHiddenState.getValue()) {
                // Each branch opens a replace group under its own key, and the shared end(false)
                // closes whichever was opened. This keeps the group structure balanced whether or
                // not the hide calls run.
                $composer.startReplaceGroup(1970921435);
                // The keyboard controller local can be null. In that case only the action host
                // call runs.
                if (keyboardController != null) {
                    ((KeyboardControllerImpl) keyboardController).hide();
                }
                ((ActionHost) (ActionHostBase) $composer.consume(LocalProviders.actionHost)).show(8, false, true);
            } else {
                $composer.startReplaceGroup(1967462765);
            }
            $composer.end(false);
            long surfaceColor = ((ColorPalette) $composer.consume(ColorTokens.lightPalette)).surfaceColor;
            ShapeDefinition shape = RectangleShape.INSTANCE;
            ModifierCompanion companion = ModifierCompanion.Default;
            // The surface color from the light palette is drawn on a rectangle, followed by a
            // layout modifier shared from the layout package.
            Modifier2 modifier4 = androidx.compose.foundation.a.a(companion, surfaceColor, shape).then(androidx.compose.foundation.layout.b.c);
            // Flags a rebuild of the content lambda when onSearchResultSelected, addOtherAccount
            // or selectAccountType reads changed in $dirty, or when the composer reports a
            // different search state, scope, scaffold state or filtered list. For example, a
            // changed selectAccountType sets 2048 under mask 0x1c00, which makes the last test
            // true.
            boolean invalid = (0xe000 & $dirty) == 16384 | (($dirty & 0x380) == 256 | $composer.changed(searchText$delegate)
                    | $composer.changedInstance(scope) | $composer.changed(addOtherAccountScaffoldState)
                    | $composer.changedInstance(filteredResults)) | ($dirty & 0x1c00) == 2048;
            Object rememberedValue3 = $composer.rememberedValue();
            if (invalid || rememberedValue3 == empty) {
                rememberedValue3 = new SearchResultsContent(filteredResults, addOtherAccount, searchText$delegate, scope,
                        addOtherAccountScaffoldState, keyboardHiddenState, onSearchResultSelected, selectAccountType);
                $composer.updateRememberedValue(rememberedValue3);
            }
            // Passes the remembered content lambda, the scaffold state and the surface modifier to
            // the scaffold. The remaining arguments are constants.
            ScaffoldHost.show(0, 508, null, null, null, $composer, null, (Function1) rememberedValue3, addOtherAccountScaffoldState, modifier4, null, false);
            // After a full run, the restart block gets an empty search text and the default
            // modifier. After a skip, it keeps the values the caller passed.
            str = "";
            modifier2 = companion;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            str = searchText;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        // When a scope is returned, its block re-invokes this function with the same list,
        // callbacks and $changed, so only this group is recomposed.
        if (endRestartGroup != null) {
            endRestartGroup.block = new SearchResultsRestart(modifier2, results, addOtherAccount, selectAccountType, onSearchResultSelected, str, $changed);
        }
    }

    /**
     * "Add Other Account" button Composable.
     */
    public static final void addOtherAccountButton(Function1 addOtherAccount, String searchText, Composer $composer, int $changed) {
        $composer.startRestartGroup(117278518);
        ModifierCompanion box$default = ModifierCompanion.Default;
        // Unlike searchResults, the modifier slot here is compared against the default companion,
        // giving 4 or 2. The callback uses 32 or 16 and searchText uses 256 or 128.
        int actualChanged = ($composer.changed(box$default) ? 4 : 2) | $changed | ($composer.changedInstance(addOtherAccount) ? 32 : 16) | ($composer.changed(searchText) ? 256 : 128);
        // Mask 0x93 covers the force bit and the "unchanged" bits of the three slots. A value of
        // 146 means all three are unchanged, so the body is skipped.
        if ($composer.shouldExecute(actualChanged & 1, (actualChanged & 0x93) != 146)) {
            // One divider strip is drawn before the button and another after it.
            ComposeUtilsKt.colorBox(null, 0.0F, ResourceUtils.resolveColor(R.color.divider, $composer), $composer, 0, 3);
            // Puts a foreground-colored rectangular background over a layout modifier derived from
            // spacing_9, then applies padding through ResourceUtils.
            Modifier2 button = ResourceUtils.applyPaddingModifier(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.b(box$default,
                    DimensionResolver.resolveDimen(R.dimen.spacing_9, $composer), 1), ResourceUtils.resolveColor(R.color.foreground, $composer), RectangleShape.INSTANCE), 0.0F, $composer, 5);
            StringRes stringRes = new StringRes(R.string.add_other_account);
            // True when searchText reads changed (256 under mask 896) or addOtherAccount reads
            // changed (32 under mask 112). A fresh AddOtherAccountLambda capturing both then
            // replaces the cached one, so the click never holds a stale text.
            boolean it2 = (actualChanged & 896) == 256 | (actualChanged & 112) == 32;
            Object it3 = $composer.rememberedValue();
            if (it2 || it3 == ImageConstants.DEFAULT_CONFIG) {
                AddOtherAccountLambda addOtherAccountLambda = new AddOtherAccountLambda(addOtherAccount, 1, searchText);
                $composer.updateRememberedValue(addOtherAccountLambda);
                it3 = addOtherAccountLambda;
            }
            ButtonComposables.button(button, stringRes, (Function0) it3, null, $composer, 0, 8);
            ComposeUtilsKt.colorBox(null, 0.0F, ResourceUtils.resolveColor(R.color.divider, $composer), $composer, 0, 3);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AddOtherAccountRestart(addOtherAccount, searchText, $changed, 2);
        }
    }

    /**
     * A single list item entry for a full account.
     */
    public static final void accountListItem(AddAccountListItem item, Function0 onAddAccountCellSelected, boolean isLastElement, Composer $composer, int $changed) {
        $composer.startRestartGroup(-399643008);
        ModifierCompanion linearGradient = ModifierCompanion.Default;
        // Slots hold the modifier (4/2), item (32/16), the callback (256/128) and isLastElement
        // (2048/1024). The callback is compared with changedInstance and the others with changed.
        int actualChanged = ($composer.changed(linearGradient) ? 4 : 2) | $changed | ($composer.changed(item) ? 32 : 16)
                | ($composer.changedInstance(onAddAccountCellSelected) ? 256 : 128) | ($composer.changed(isLastElement) ? 2048 : 1024);
        // Mask 0x493 covers the force bit and the four "unchanged" bits. A value of 1170 means
        // nothing changed, so the body is skipped.
        if ($composer.shouldExecute(actualChanged & 1, (actualChanged & 0x493) != 1170)) {
            // Emits a box layout node directly. A top-start box policy, the current locals, the
            // key hash and the materialized modifier are written to the node before its children
            // are composed.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(EdgeTreatment.TopStart, false);
            int changed = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = $composer.currentCompositionLocalMap();
            Modifier2 modifier = ModifierMaterializer.materialize($composer, linearGradient);
            ComposeNode.Companion.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            // startReusableNode must come first. createNode is called only while inserting;
            // otherwise useNode picks up the existing node, and the setters below refresh it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNodeFactory.setMeasurePolicy, measurePolicy);
            Updater.set($composer, ComposeNodeFactory.setLocalMap, compositionLocalMap);
            NodeSetter function2 = ComposeNodeFactory.setBlock;
            // The composite key hash is written to a new node, or to a reused node only when the
            // remembered hash differs, which avoids redundant updates.
            if ($composer.inserting || !Objects2.equal($composer.rememberedValue(), changed)) {
                NodeUpdates.updateCompositeKeyHash(changed, $composer, changed, function2);
            }
            Updater.set($composer, ComposeNodeFactory.setModifier, modifier);
            long foregroundColor = ResourceUtils.resolveColor(R.color.foreground, $composer);
            ShapeDefinition shape = RectangleShape.INSTANCE;
            Modifier2 logoModifier = androidx.compose.foundation.a.a(linearGradient, foregroundColor, shape);
            AccountNameLabel accountNameLabel = new AccountNameLabel(item.getName());
            Integer iconDrawableResource = item.getIconDrawableResource();
            // Throws NullPointerException for an item without an icon resource, before the logo is
            // composed.
            iconDrawableResource.getClass();
            // Shifting by 3 moves the callback's slot (0x380) into AccountLogo's fourth-parameter
            // slot (0x1c00), so a changed callback's 256 becomes 2048. The mask drops every other
            // slot, so AccountLogo compares those parameters itself.
            AccountIcon.AccountLogo(logoModifier, iconDrawableResource, accountNameLabel, onAddAccountCellSelected, $composer, actualChanged << 3 & 0x1c00, 0);
            // The divider is drawn only in night mode and never under the last item. Light mode
            // and the final row draw no divider.
            if (ComposeUiUtils.isNightMode($composer) && !isLastElement) {
                $composer.startReplaceGroup(-1462793366);
                Modifier2 modifier2 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.a(linearGradient,
                        ResourceUtils.resolveColor(R.color.foreground, $composer), shape), "account_type_cell_bottom_divider");
                float logoDimen = DimensionResolver.resolveDimen(R.dimen.add_account_logo_dimen, $composer);
                // The left inset is the logo size plus spacing_2 plus spacing_3, so the divider
                // starts past the logo. For example, a 40 logo with spacings of 8 and 12 gives an
                // inset of 60.
                float leftPadding = DimensionResolver.resolveDimen(R.dimen.spacing_2, $composer) + logoDimen;
                ComposeUtilsKt.colorBox(androidx.compose.foundation.layout.a.o(modifier2, DimensionResolver.resolveDimen(R.dimen.spacing_3, $composer) + leftPadding, 0.0F, 0.0F, 0.0F,
                        14), 0.0F, ResourceUtils.resolveColor(R.color.account_type_list_divider_color, $composer), $composer, 0, 2);
            } else {
                $composer.startReplaceGroup(-1469450244);
            }
            // Closes whichever replace group was opened. The following end(true) closes the box
            // node.
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AccountListItemRestart(item, onAddAccountCellSelected, isLastElement, $changed);
        }
    }

    /**
     * Composable to display "no results" message.
     */
    public static final void noResultsMessage(String searchText, Function0 onAddOtherAccountSelected, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1348071177);
        // searchText uses slot 0 (4/2) and the callback slot 1 (32/16). Mask 0x13 and value 18
        // test the force bit and both "unchanged" flags.
        int i = ($composer.changed(searchText) ? 4 : 2) | $changed | ($composer.changedInstance(onAddOtherAccountSelected) ? 32 : 16);
        if ($composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            ModifierCompanion companion = ModifierCompanion.Default;
            Modifier2 it = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    DimensionResolver.resolveDimen(R.dimen.spacing_2, $composer));
            Alignment contentAlignment = EdgeTreatment.CenterStart;
            float paddingValue = DimensionResolver.resolveDimen(R.dimen.spacing_2, $composer);
            // The node's measure policy is built from an arrangement config spaced by spacing_2
            // and CenterStart alignment. The node holds the message and the link below it.
            ColumnMeasurePolicy measurePolicy = BoxLayouts.box(new ColumnConfig(paddingValue, true, new ScreenContentLambda2(4)), contentAlignment, $composer, 48);
            int changed = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = $composer.currentCompositionLocalMap();
            Modifier2 modifier = ModifierMaterializer.materialize($composer, it);
            ComposeNode.Companion.getClass();
            NodeConstructor factory = ComposeNodeFactory.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNodeFactory.setMeasurePolicy, measurePolicy);
            Updater.set($composer, ComposeNodeFactory.setLocalMap, compositionLocalMap);
            NodeSetter function2 = ComposeNodeFactory.setBlock;
            if ($composer.inserting || !Objects2.equal($composer.rememberedValue(), changed)) {
                NodeUpdates.updateCompositeKeyHash(changed, $composer, changed, function2);
            }
            Updater.set($composer, ComposeNodeFactory.setModifier, modifier);
            // The no-results template is filled with the searchText argument as its only format
            // argument.
            TextFields.textLabel(null, StringResources.getString(R.string.template_add_account_no_results, new Object[]{searchText}, $composer), 0L, 0, $composer, 0, 13);
            // The click lambda is rebuilt only when the callback slot reads changed (32 under mask
            // 0x70). An unchanged callback keeps the same lambda instance.
            boolean it4 = (i & 0x70) == 32;
            Object it5 = $composer.rememberedValue();
            if (it4 || it5 == ImageConstants.DEFAULT_CONFIG) {
                it5 = new NoResultsClickLambda(onAddOtherAccountSelected, 0);
                $composer.updateRememberedValue(it5);
            }
            // The clickable modifier runs the cached NoResultsClickLambda, which was built with
            // onAddOtherAccountSelected.
            TextFields.textButton(androidx.compose.foundation.a.c(companion, null, (Function0) it5, 15), StringResources.stringResource(R.string.add_account_not_listed, $composer),
                    0L, 0, $composer, 0);
            // Closes the node opened by startReusableNode.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NoResultsRestart(searchText, onAddOtherAccountSelected, $changed, 0);
        }
    }

    /**
     * Animated visibility wrapper that shows the given drawable while visible.
     */
    public static final void animatedVisibility(Modifier2 modifier, boolean visible, AsyncDrawable drawable, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1129057352);
        // The modifier slot is fixed by 6. visible uses 32 or 16 and the drawable uses 256 or 128.
        int i = $changed | 6 | ($composer.changed(visible) ? 32 : 16) | ($composer.changedInstance(drawable) ? 256 : 128);
        Modifier2 modifier2;
        if ($composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            // The tween spec built from 300, 0 and the standard easing drives the enter and exit
            // transition passed below.
            DurationSpec spec = TweenFactory.tween(300, 0, Easings.standardEasing, 2);
            PotentialAnimation potentialAnimation = AnimationSpecs.converter;
            long origin = MathUtils.color;
            // Shifting i right by 3 and masking with 0xe moves visible's slot into slot 0, the
            // visibility call's first parameter, so a changed 32 becomes 4. The drawable is drawn
            // by ComposeContentLambda inside the visible content.
            androidx.compose.animation.a.d(visible, null, null,
                    new EnterExitWrapper(new TransitionData(null, null, null, new FloatKeyframe(0.0F, origin, spec), null, 55)), null,
                    ComposableLambda2.composableLambda(1015271392, new ComposeContentLambda(drawable), $composer), $composer, i >> 3 & 0xe | 0x30000, 22);
            modifier2 = ModifierCompanion.Default;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AnimatedRestart(modifier2, visible, drawable, $changed, 1);
        }
    }

    public static final void ProximityStatus(Modifier2 modifier, long delayToSpinnerTimeoutMillis, String proximityDetectingStatus,
            String proximityConnectingStatus, String proximityUpdatedStatus, String proximityConnectedStatus, StatusFlow statusFlow,
            boolean statusContentLoaded, Function1 onStatusChanged, Composer $composer, int $changed, int $default) {
        // Both calls throw NullPointerException on null, before any group is opened.
        statusFlow.getClass();
        onStatusChanged.getClass();
        $composer.startRestartGroup(-1548690230);
        // 0x124b6 sets fixed flags for slots 0 to 5 without asking the composer. statusFlow
        // occupies slot 6 (1048576 or 524288), statusContentLoaded slot 7 and onStatusChanged slot
        // 8.
        int $dirty = $changed | 0x124b6 | ($composer.changedInstance(statusFlow) ? 1048576 : 524288);
        // Bit 0x80 of $default marks statusContentLoaded as omitted. In that case its slot gets
        // both flags (0xc00000) instead of a comparison.
        int contentLoadedDefault = $default & 0x80;
        int $dirty1;
        if (contentLoadedDefault != 0) {
            $dirty1 = $dirty | 0xc00000;
        } else {
            $dirty1 = $dirty | ($composer.changed(statusContentLoaded) ? 8388608 : 4194304);
        }
        int $dirty2 = $dirty1 | ($composer.changedInstance(onStatusChanged) ? 67108864 : 33554432);
        boolean fallbackValue = false;
        Modifier2 modifier3;
        String str;
        String str2;
        String str3;
        String str4;
        if ($composer.shouldExecute($dirty2 & 1, (0x2492493 & $dirty2) != 38347922)) {
            $composer.startDefaults();
            int $dirty3;
            // When bit 0 of $changed is set and the defaults are still valid, an earlier pass
            // already resolved the defaults, so the caller's values are kept.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // Clearing 0x7ff80 drops the flags for slots 2 to 5, the four status strings, so
                // ProximityStatusContent compares those strings itself.
                $dirty3 = $dirty2 & ~0x7ff80;
                modifier3 = modifier;
                str = proximityDetectingStatus;
                str2 = proximityConnectingStatus;
                str3 = proximityUpdatedStatus;
                str4 = proximityConnectedStatus;
            } else {
                // On first composition or with invalidated defaults, the texts come from string
                // resources, the modifier becomes the default and the delay is set to 6000 ms. An
                // omitted statusContentLoaded becomes false.
                str = StringResources.stringResource(R.string.proximity_starting_message, $composer);
                str2 = StringResources.stringResource(R.string.proximity_updated_message, $composer);
                str3 = StringResources.stringResource(R.string.proximity_success_message, $composer);
                str4 = StringResources.stringResource(R.string.proximity_success_message, $composer);
                $dirty3 = $dirty2 & ~0x7ff80;
                ModifierCompanion companion = ModifierCompanion.Default;
                if (contentLoadedDefault != 0) {
                    statusContentLoaded = false;
                }
                delayToSpinnerTimeoutMillis = 6000L;
                modifier3 = companion;
            }
            $composer.endDefaults();
            // Collects the flow into state seeded with its initial value. Shifting $dirty3 right
            // by 18 and masking with 0xe moves statusFlow's slot into slot 0, so 1048576 becomes
            // 4.
            Boolean value = (Boolean) FlowStates.collectAsState(statusFlow, statusFlow.getInitialValue(), $composer, $dirty3 >> 18 & 0xe).getValue();
            // A null collected value falls back to false.
            ProximityStatusContent(modifier3, delayToSpinnerTimeoutMillis, str, str2, str3, str4, value != null ? value.booleanValue() : fallbackValue,
                    statusContentLoaded, onStatusChanged, $composer, $dirty3 & 0xfc7fffe);
        } else {
            $composer.skipToGroupEnd();
            modifier3 = modifier;
            str2 = proximityConnectingStatus;
            str3 = proximityUpdatedStatus;
            str4 = proximityConnectedStatus;
            str = proximityDetectingStatus;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block passes back the resolved texts and the modifier, together with the
            // original $changed and $default.
            endRestartGroup.block = new ProximityStatusRestart(modifier3, delayToSpinnerTimeoutMillis, str, str2, str3, str4, statusFlow,
                    statusContentLoaded, onStatusChanged, $changed, $default);
        }
    }

    public static final void ProximityStatusContent(Modifier2 modifier, long delayToSpinnerTimeoutMillis, String proximityDetectingStatus,
            String proximityConnectingStatus, String proximityUpdatedStatus, String proximityConnectedStatus, boolean statusReceived,
            boolean statusContentLoaded, Function1 onStatusChanged, Composer $composer, int $changed) {
        $composer.startRestartGroup(-563353176);
        int $dirty;
        // For each slot, the composer is asked only when the caller's $changed leaves that slot at
        // zero. Otherwise the caller's verdict is kept, as it is for the non-string slots
        // forwarded by ProximityStatus.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(delayToSpinnerTimeoutMillis) ? 32 : 16;
        }
        String statusText = proximityDetectingStatus;
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(proximityDetectingStatus) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(proximityConnectingStatus) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(proximityUpdatedStatus) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer.changed(proximityConnectedStatus) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changed(statusReceived) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.changed(statusContentLoaded) ? 8388608 : 4194304;
        }
        int $dirty2 = ($changed & 0x6000000) == 0 ? $dirty | ($composer.changedInstance(onStatusChanged) ? 67108864 : 33554432) : $dirty;
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x2492493) != 38347922)) {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            Object[] inputs = new Object[0];
            // The LoadState holder is recreated only when statusContentLoaded's slot reads changed
            // (8388608 under mask 0x1c00000). Its first value comes from ProximityFlagLambda.
            boolean stateInvalid = ($dirty2 & 0x1c00000) == 8388608;
            Object rememberedValue = $composer.rememberedValue();
            DefaultConfig empty = ImageConstants.DEFAULT_CONFIG;
            if (stateInvalid || rememberedValue == empty) {
                rememberedValue = new ProximityFlagLambda(statusContentLoaded);
                $composer.updateRememberedValue(rememberedValue);
            }
            // Holds the current LoadState, which selects the text, the icon and the start color,
            // and is given to both effects below.
            EventSink statusFlow2 = (EventSink) StateHelper.rememberState(inputs, (Function0) rememberedValue, $composer, 0);
            boolean isDarkMode = ComposeUiUtils.isNightMode($composer);
            Object it2 = $composer.rememberedValue();
            LoadState success = LoadState.SUCCESS;
            // The color animatable is built only when the slot is empty, so later passes reuse it
            // even if the state or night mode changes. ProximityEffect receives it together with
            // the state and isDarkMode.
            if (it2 == empty) {
                long colorBlueWithDarkModeRespected;
                // Sets the start color. While not SUCCESS and content is not loaded, it is the
                // theme's accentColor (both switch branches read it). Otherwise it is the theme's
                // resolveValue.
                if (statusFlow2.getValue() != success && !statusContentLoaded) {
                    ColorScheme colorScheme = ColorSchemes.DEFAULT;
                    ThemeColorSet themeColors = ThemeColors.forDarkMode(isDarkMode);
                    switch (themeColors.variant) {
                        case 0:
                            colorBlueWithDarkModeRespected = themeColors.accentColor;
                            break;
                        default:
                            colorBlueWithDarkModeRespected = themeColors.accentColor;
                            break;
                    }
                } else {
                    ColorScheme colorScheme = ColorSchemes.DEFAULT;
                    colorBlueWithDarkModeRespected = ThemeColors.forDarkMode(isDarkMode).resolveValue();
                }
                int converterIndex = ColorConverters.index;
                ColorUtils initialColor = new ColorUtils(colorBlueWithDarkModeRespected);
                ColorSpaceRef colorSpace = ColorUtils.colorSpace(colorBlueWithDarkModeRespected);
                ColorVectorConverter toVector = ColorVectorConverter.INSTANCE;
                ColorSpaceLambda fromVector = new ColorSpaceLambda(colorSpace, 13);
                // The animatable converts colors to vectors with ColorVectorConverter and back
                // with a lambda bound to the initial color's color space.
                PotentialAnimation converter = new PotentialAnimation(toVector, fromVector);
                AnimatableState animationRippleColorAnimatable = new AnimatableState(initialColor, converter, null, 12);
                $composer.updateRememberedValue(animationRippleColorAnimatable);
                it2 = animationRippleColorAnimatable;
            }
            AnimatableState animatableState = (AnimatableState) it2;
            ReadableState statusFlow;
            // Effects are launched only while content is not loaded. In the loaded case, an empty
            // replace group with another key keeps the group structure aligned.
            if (!statusContentLoaded) {
                $composer.startReplaceGroup(1878801789);
                Boolean effectKey = statusReceived;
                // Flags a rebuild when statusReceived or onStatusChanged reads changed, or when
                // the state, animatable or night mode differs. It also does so when
                // proximityConnectedStatus reads changed, either from its slot value 131072 or
                // from a composer check when the slot is uncertain.
                boolean effectInvalid = ($dirty2 & 0x380000) == 1048576 | $composer.changed(statusFlow2) | $composer.changedInstance(animatableState)
                        | $composer.changed(isDarkMode) | ($dirty2 & 0xe000000) == 67108864
                        | (($dirty2 & 0x70000 ^ 0x30000) > 131072 && $composer.changed(proximityConnectedStatus) || ($dirty2 & 0x30000) == 131072);
                Object proximityEffect = $composer.rememberedValue();
                if (effectInvalid || proximityEffect == empty) {
                    proximityEffect = new ProximityEffect(statusReceived, statusFlow2, animatableState, isDarkMode, onStatusChanged, proximityConnectedStatus, null);
                    $composer.updateRememberedValue(proximityEffect);
                }
                // Launches the proximity effect with statusReceived as its key argument.
                RenderUtils.launchEffect($composer, (Function2) proximityEffect, effectKey);
                boolean delayChanged = ($dirty2 & 0x70) == 32;
                // The delay lambda is rebuilt when the state holder differs or the delay slot
                // reads changed (32 under mask 0x70). It is launched with the constant Unit key.
                boolean delayInvalid = $composer.changed(statusFlow2) | delayChanged;
                Object animatableState2 = $composer.rememberedValue();
                if (!delayInvalid && animatableState2 != empty) {
                    statusFlow = statusFlow2;
                } else {
                    statusFlow = statusFlow2;
                    DelayedResumeLambda delayedResumeLambda = new DelayedResumeLambda(delayToSpinnerTimeoutMillis, statusFlow, null, 3);
                    $composer.updateRememberedValue(delayedResumeLambda);
                    animatableState2 = delayedResumeLambda;
                }
                RenderUtils.launchEffect($composer, (Function2) animatableState2, Unit.INSTANCE);
            } else {
                statusFlow = statusFlow2;
                $composer.startReplaceGroup(1874252570);
            }
            $composer.end(false);
            // SUCCESS shows the connected text; otherwise ordinal 0 keeps the detecting text, 1
            // shows connecting, 2 shows updated, and any other ordinal ends in noWhenBranchMatched.
            int ordinal = ((LoadState) statusFlow.getValue()).ordinal();
            if (statusFlow.getValue() == success) {
                statusText = proximityConnectedStatus;
            } else if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    statusText = proximityUpdatedStatus;
                } else {
                    statusText = proximityConnectingStatus;
                }
            }
            // Constrains the width with min_element_width and max_element_width, clips the shape,
            // fills it with the animatable's current color, then adds padding of spacing_1 and
            // spacing_1_5. Because the color is read on each pass, the background follows the
            // animation.
            Modifier2 modifier5 = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.a(ClipModifiers.clip(androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.o(modifier,
                    DimensionResolver.resolveDimen(R.dimen.min_element_width, $composer), DimensionResolver.resolveDimen(R.dimen.max_element_width, $composer)), 1.0F), ShapeConstants.DEFAULT),
                    ((ColorUtils) animatableState.getValue2()).value, RectangleShape.INSTANCE), DimensionResolver.resolveDimen(R.dimen.spacing_1, $composer), DimensionResolver.resolveDimen(R.dimen.spacing_1_5, $composer),
                    DimensionResolver.resolveDimen(R.dimen.spacing_1_5, $composer), DimensionResolver.resolveDimen(R.dimen.spacing_1_5, $composer));
            float spacing1 = DimensionResolver.resolveDimen(R.dimen.spacing_1, $composer);
            ScreenContentLambda2 arrangementLambda = new ScreenContentLambda2(4);
            // Emits a row node spaced by spacing_1 and centered vertically. It uses the same
            // create-or-reuse and key-hash steps as the other nodes.
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.row(new ColumnConfig(spacing1, true, arrangementLambda), EdgeTreatment.CenterVertically, $composer, 48);
            int changed2 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = $composer.currentCompositionLocalMap();
            Modifier2 modifier6 = ModifierMaterializer.materialize($composer, modifier5);
            ComposeNode.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set($composer, setMeasurePolicy, rowMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
            Updater.set($composer, setLocalMap, compositionLocalMap);
            NodeSetter block = ComposeNodeFactory.setBlock;
            if ($composer.inserting || !Objects2.equal($composer.rememberedValue(), changed2)) {
                NodeUpdates.updateCompositeKeyHash(changed2, $composer, changed2, block);
            }
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set($composer, setModifier, modifier6);
            // The icon box is derived from the caller's modifier and spacing_3, and centers its
            // children, so the two icons overlap in one place.
            Modifier2 iconBoxModifier = androidx.compose.foundation.layout.b.j(modifier, DimensionResolver.resolveDimen(R.dimen.spacing_3, $composer));
            MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(EdgeTreatment.Center, false);
            int changed3 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap2 = $composer.currentCompositionLocalMap();
            Modifier2 modifier7 = ModifierMaterializer.materialize($composer, iconBoxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, boxMeasurePolicy);
            Updater.set($composer, setLocalMap, compositionLocalMap2);
            if ($composer.inserting || !Objects2.equal($composer.rememberedValue(), changed3)) {
                NodeUpdates.updateCompositeKeyHash(changed3, $composer, changed3, block);
            }
            Updater.set($composer, setModifier, modifier7);
            // Exactly one icon is visible: the bluetooth icon until the state is SUCCESS, and the
            // checkmark once it is.
            animatedVisibility(null, statusFlow.getValue() != success, PainterResolver.painterResource(R.drawable.ic_bluetooth_24, $composer, 0), $composer, 0);
            checkmarkAnimation(null, statusFlow.getValue() == success, null, $composer, 0);
            // Closes the icon box, so the text lands in the row. The final end(true) closes the
            // row.
            $composer.end(true);
            TextStyle textStyle = ((TypographyProvider) $composer.consume(LocalTypography.local)).textStyle;
            // Shifting left by 3 and masking with 0x70 moves the modifier's slot into the text
            // call's second slot, so a changed 4 becomes 32.
            TextComposables.text(statusText, modifier, ((ColorPalette) $composer.consume(ColorTokens.lightPalette)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                    $composer, $dirty2 << 3 & 0x70, 0, 65528);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProximityStatusContentRestart(modifier, delayToSpinnerTimeoutMillis, proximityDetectingStatus, proximityConnectingStatus,
                    proximityUpdatedStatus, proximityConnectedStatus, statusReceived, statusContentLoaded, onStatusChanged, $changed);
        }
    }

    public static final void checkmarkAnimation(Modifier2 modifier, boolean visible, AsyncDrawable drawable, Composer $composer, int $changed) {
        $composer.startRestartGroup(1119265925);
        // The drawable's slot is fixed to 0x80 instead of being compared, and modifier is fixed by
        // 6.
        int i = $changed | 6 | ($composer.changed(visible) ? 32 : 16) | 0x80;
        Modifier2 modifier2;
        AsyncDrawable drawable2;
        if ($composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            $composer.startDefaults();
            int i2;
            // As in ProximityStatus, a restart with valid defaults keeps the caller's modifier and
            // drawable. Otherwise the circled check resource and the default modifier are used.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // Clearing 0x380 drops the drawable slot's flags before they are forwarded.
                i2 = i & ~0x380;
                modifier2 = modifier;
                drawable2 = drawable;
            } else {
                drawable2 = PainterResolver.painterResource(R.drawable.circled_transparent_check, $composer, 0);
                i2 = i & ~0x380;
                modifier2 = ModifierCompanion.Default;
            }
            $composer.endDefaults();
            EasingCurve easing = Easings.fadeEasing;
            // Fades in using a DurationSpec of 300 and 300 with the fade easing. visible is moved
            // to slot 0 in the same way as in animatedVisibility.
            androidx.compose.animation.a.d(visible, null, AnimationSpecs.fadeIn(new DurationSpec(300, 300, easing), 6), null, null,
                    ComposableLambda2.composableLambda(229101405, new CheckmarkContentLambda(modifier2, 6, drawable2), $composer), $composer, i2 >> 3 & 0xe | 0x30000, 26);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            drawable2 = drawable;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AnimatedRestart(modifier2, visible, drawable2, $changed, 0);
        }
    }
}

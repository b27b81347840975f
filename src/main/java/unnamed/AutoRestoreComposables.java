/*
 * Builds the auto-restore settings screen on a slot-based composer. AutoRestoreScreen reads the
 * view model and its pending status, derives the backup date, switch value, integration flags and
 * pending-account counts, remembers two function references bound to the view model and passes
 * everything to AutoRestoreContent. AutoRestoreContent lays out a scrolling column holding an
 * icon, text and link row, then adds a divider and AutoRestoreSwitch when third-party integrations
 * are on. AutoRestoreSwitch forwards to ThirdPartySwitch, which draws the toggle row. Each
 * composable packs per-parameter change bits into an int and registers a restart block holding its
 * arguments, while computeOffset separately maps a text position to a narrow cursor rectangle.
 */
package unnamed;

import androidx.compose.material3.MinimumInteractiveModifier;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class AutoRestoreComposables {
    /**
     * Gathers screen state from the view model and feeds AutoRestoreContent. From changed, only
     * bit 0 and the viewModel slot (bits 4 and 5) are read, because the modifier slot is forced to
     * 6.
     */
    public static final void AutoRestoreScreen(UiModifier modifier, AutoRestoreViewModel viewModel, UiComposer composer, int changed) {
        // pendingStatus is read before the restart group starts, and it supplies the pending
        // account sets used below.
        AutoRestoreStatus status = viewModel.pendingStatus;
        composer.startRestartGroup(-1763408147);
        // Each parameter owns a bit slot. The modifier slot is always 6, and the viewModel slot
        // gets 32 when the composer reports a different instance or 16 otherwise. Example: changed
        // 0 with the same view model gives 0 | 6 | 16 = 22.
        int dirty = changed | 6 | (composer.changedInstance(viewModel) ? 32 : 16);
        boolean thirdPartyEnabled = false;
        UiModifier contentModifier;
        // The second argument is false only when masking with 0x13 leaves 18, meaning bits 1 and 4
        // are set and bit 0 is clear. The example 22 masks to 18 and gives false, while a new view
        // model gives 38, which masks to 2 and gives true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The enabled flag is collected as state from viewModel.enabledFlow and unboxed from
            // Boolean, so the flow must hold a non-null Boolean.
            ObservedState enabledState = FlowStates.collectAsState(viewModel.enabledFlow, composer);
            String lastBackupDate = viewModel.lastBackupDate;
            boolean enabled = (Boolean) enabledState.getValue();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerCompanion.empty;
            // The bound setAutoRestoreSavesSecrets reference is rebuilt only when the view model
            // instance changed or nothing is stored yet, so later runs hand AutoRestoreContent the
            // same callback object.
            if (viewModelChanged || remembered == empty) {
                UnaryFunctionReference reference = new UnaryFunctionReference(1, viewModel, AutoRestoreViewModel.class,
                        "setAutoRestoreSavesSecrets", "setAutoRestoreSavesSecrets(Z)V", 0, 8);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            UnaryFunction onEnabledChanged = (UnaryFunction) remembered;
            // This flag decides whether AutoRestoreContent shows the drive backup reminder line.
            boolean hasDriveIntegration = viewModel.driveBackup.isConfigured();
            // The switch section appears only when this repository reports auto-restore enabled
            // and a passcode is set. Otherwise thirdPartyEnabled keeps its initial false.
            if (((AccountRepository) viewModel.accountRepository).isAutoRestoreEnabled()
                    && viewModel.passcodeSettings.isPasscodeEnabled()) {
                thirdPartyEnabled = true;
            }
            Set pendingDuo = status.pendingDuoAccounts();
            Integer noCount = null;
            // A null set from pendingDuoAccounts becomes a null count, which hides that report
            // line. An empty set gives 0, and that line is still shown.
            Integer pendingDuoCount = pendingDuo != null ? Integer.valueOf(pendingDuo.size()) : null;
            AccountRepository repository = (AccountRepository) status.repository;
            // Every stored account is loaded, and only ThirdPartyAccount instances are kept, in
            // load order.
            Iterable accounts = (Iterable) repository.accountStore.load();
            ArrayList thirdPartyAccounts = new ArrayList<>();
            List pendingSecrets = thirdPartyAccounts;
            for (Object account : accounts) {
                if (account instanceof ThirdPartyAccount) {
                    thirdPartyAccounts.add(account);
                }
            }
            // The filtered list is dropped when any one of three checks fails: auto-restore is
            // off, no passcode is set, or the backup status is unavailable.
            if (!repository.isAutoRestoreEnabled() || !status.passcodeSettings.isPasscodeEnabled()
                    || !status.backupStatus.isAvailable()) {
                pendingSecrets = null;
            }
            Set pendingThirdParty = status.pendingThirdPartyAccounts(
                    pendingSecrets == null ? EmptyItems.INSTANCE : pendingSecrets, status.knownSecrets);
            // As with the other count, a null set yields a null count and an empty set yields 0.
            Integer pendingThirdPartyCount = pendingThirdParty != null ? Integer.valueOf(pendingThirdParty.size()) : noCount;
            boolean viewModelChangedAgain = composer.changedInstance(viewModel);
            Object rememberedClick = composer.rememberedValue();
            // This second remembered slot is read after the first one. The
            // openClassicRestoreSettings reference follows the same rebuild rule, keyed on the
            // view model instance.
            if (viewModelChangedAgain || rememberedClick == empty) {
                NullaryFunctionReference openSettings = new NullaryFunctionReference(0, viewModel,
                        AutoRestoreViewModel.class, "openClassicRestoreSettings", "openClassicRestoreSettings()V", 0, 10);
                composer.updateRememberedValue(openSettings);
                rememberedClick = openSettings;
            }
            // Although it is passed as onLinkToDriveClick, this callback invokes
            // openClassicRestoreSettings.
            NullaryFunction onLinkToDriveClick = (NullaryFunction) rememberedClick;
            // After a full run, the restart block below stores the companion modifier rather than
            // the incoming one.
            contentModifier = ModifierCompanion.INSTANCE;
            // changed 6 marks the modifier slot as already settled, so AutoRestoreContent never
            // asks the composer about the modifier and fills only the other eight slots.
            AutoRestoreContent(contentModifier, lastBackupDate, enabled, onEnabledChanged, hasDriveIntegration,
                    thirdPartyEnabled, pendingDuoCount, pendingThirdPartyCount, onLinkToDriveClick, composer, 6);
        } else {
            // A skipped run keeps the caller's modifier for the restart block.
            composer.skipToGroupEnd();
            contentModifier = modifier;
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        // A non-null scope means the composer can rerun this group. The RestartBlock keeps the
        // modifier, the view model and the original changed bits for that rerun.
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartBlock(contentModifier, viewModel, changed, 3);
        }
    }

    /**
     * Renders the screen from its parameters alone and wires the two callbacks to the switch and
     * the link. Each of the nine parameters owns a three-bit slot in changed, starting at bit 1
     * for modifier and ending at bits 25 to 27 for onLinkToDriveClick.
     */
    public static final void AutoRestoreContent(UiModifier modifier, String lastBackupDate, boolean enabledState,
            UnaryFunction onEnabledChanged, boolean hasDriveIntegration, boolean hasThirdPartyIntegrations,
            Integer pendingDuoCount, Integer pendingThirdPartyCount, NullaryFunction onLinkToDriveClick,
            UiComposer composer, int changed) {
        composer.startRestartGroup(414908655);
        int dirty;
        // When the caller left a slot at 0, the composer is asked, and the higher of two values
        // means changed while the lower means unchanged. The modifier uses 4 or 2 and
        // lastBackupDate uses 32 or 16, and each later slot uses the same pair shifted left by
        // three bits.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(lastBackupDate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Booleans are checked with changedFlag, plain objects with changed, and callbacks
            // with changedInstance.
            dirty |= composer.changedFlag(enabledState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onEnabledChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedFlag(hasDriveIntegration) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedFlag(hasThirdPartyIntegrations) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(pendingDuoCount) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(pendingThirdPartyCount) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0
                ? dirty | (composer.changedInstance(onLinkToDriveClick) ? 67108864 : 33554432)
                : dirty;
        // 0x2492493 keeps bit 0 plus the low bit of all nine slots (bits 1, 4, 7 and so on up to
        // 25). 38347922 is the same pattern without bit 0, so the flag is false only when every
        // slot reads unchanged and bit 0 is clear. A single changed argument, such as enabledState
        // giving 256 instead of 128, clears bit 7 and makes the flag true.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            // The scroll state created here drives both ScrollEffects.apply and the scrollable
            // modifier below.
            ScrollPosition scrollState = ScrollStates.rememberScroll(composer);
            UiModifier filled = modifier.then(androidx.compose.foundation.layout.b.c);
            CompositionKey colors = ColorTokens.LightPalette;
            // Despite its name, padding holds the filled modifier painted with the palette
            // background in a rectangle shape, with scroll effects and scrolling added on top. The
            // palette is read from the LightPalette composition key.
            UiModifier padding = ScrollStates.scrollable(ScrollEffects.apply(androidx.compose.foundation.a.a(filled,
                    ((ColorPalette) composer.consume(colors)).background, RectShapes.RECTANGLE), scrollState, composer, 0),
                    scrollState);
            HorizontalAlign start = CipherProvider.startAlignment;
            VerticalArrangement top = Arrangements.top;
            // The outer column stacks its children from the top and aligns them to the start edge.
            ColumnPolicy columnPolicy = ColumnMeasures.columnMeasurePolicy(top, start, composer, 0);
            // The compound key hash and the current local map are captured before the node starts.
            // They are then written into it together with the measure policy and the materialized
            // modifier.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padding);
            NodeConstructor constructor = UiNodeOps.constructor;
            // A new node is created only while the composer is inserting. On later runs the
            // existing node is used instead.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, locals);
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            // The key hash is rewritten on insertion, or when the remembered hash no longer
            // matches.
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), keyHash)) {
                CompositeKeys.updateHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            // The row modifier starts from the companion modifier rather than the incoming one and
            // takes the spacing_2 and spacing_3 dimensions.
            UiModifier padding2 = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F),
                    Dimensions.resolve(R.dimen.spacing_2, composer), Dimensions.resolve(R.dimen.spacing_3, composer));
            VerticalAlign centerVertically = CipherProvider.centerAlignment;
            float spacing = Dimensions.resolve(R.dimen.spacing_2, composer);
            // Row children are spaced by spacing_2 and centred vertically, and the same node setup
            // as the outer column follows.
            RowPolicy rowPolicy = RowMeasures.rowMeasurePolicy(
                    new SpacedArrangement(spacing, true, new ScreenContentLambda2(4)), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, padding2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), rowKeyHash)) {
                CompositeKeys.updateHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // The icon, the text column and the trailing spacer take weights 1, 4 and 1, each
            // chained onto the incoming modifier.
            UiModifier padding3 = LayoutWeights.weight(modifier, 1.0F);
            IconsKt.PainterIcon(Painters.fromResource(R.drawable.ic_outline_cloud_upload_24, composer, 0), null,
                    padding3, ((ColorPalette) composer.consume(colors)).iconTint, composer, 48, 0);
            UiModifier textColumnModifier = LayoutWeights.weight(modifier, 4.0F);
            ColumnPolicy textColumnPolicy = ColumnMeasures.columnMeasurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap textLocals = composer.currentLocalMap();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, textColumnPolicy);
            NodeUpdater.set(composer, setLocalMap, textLocals);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), textKeyHash)) {
                CompositeKeys.updateHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, textMaterialized);
            SettingsText.title(null, StringResources.get(R.string.auto_restore_settings_title, composer), 0L, 0,
                    composer, 0, 13);
            UiModifier modifier2 = androidx.compose.foundation.layout.a.o(modifier, 0.0F,
                    Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 0.0F, 13);
            String text;
            // A non-null date is formatted into last_backup_template, and a null date leaves text
            // null. Each branch opens its own replace group key.
            if (lastBackupDate == null) {
                composer.startReplaceGroup(-1483608299);
                composer.endGroup(false);
                text = null;
            } else {
                composer.startReplaceGroup(-1483608298);
                text = StringResources.format(R.string.last_backup_template, new Object[]{lastBackupDate}, composer);
                composer.endGroup(false);
            }
            // A null text falls back to auto_restore_no_backup_yet, so the body line below always
            // has text.
            if (text == null) {
                composer.startReplaceGroup(229239285);
                text = StringResources.get(R.string.auto_restore_no_backup_yet, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(229235348);
                composer.endGroup(false);
            }
            SettingsText.body(modifier2, text, 0L, 0, composer, 0);
            // The drive reminder line appears only when hasDriveIntegration is true. The else
            // branch still opens a group, so the endGroup below balances either way.
            if (hasDriveIntegration) {
                composer.startReplaceGroup(-1483414703);
                SettingsText.body(androidx.compose.foundation.layout.a.o(modifier, 0.0F,
                        Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 0.0F, 13),
                        StringResources.get(R.string.auto_restore_drive_backup_reminder, composer), 0L, 0, composer, 0);
            } else {
                composer.startReplaceGroup(-1488169917);
            }
            composer.endGroup(false);
            // Each count line appears only for a non-null count, and 0 still renders. The plural
            // resource is picked by the count and its placeholder is filled with the same number,
            // so 3 selects the form for 3 and shows 3.
            if (pendingDuoCount == null) {
                composer.startReplaceGroup(-1483174082);
            } else {
                composer.startReplaceGroup(-1483174081);
                Object[] objArr = new Object[1];
                int duoCount = pendingDuoCount.intValue();
                UiModifier duoModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0F,
                        Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 0.0F, 13);
                objArr[0] = duoCount;
                SettingsText.body(duoModifier, StringResources.plural(R.plurals.auto_restore_pending_duo_accounts_report,
                        duoCount, objArr, composer), 0L, 0, composer, 0);
            }
            composer.endGroup(false);
            // The third-party count follows the same rule as the count above.
            if (pendingThirdPartyCount == null) {
                composer.startReplaceGroup(-1482847466);
            } else {
                composer.startReplaceGroup(-1482847465);
                Object[] objArr2 = new Object[1];
                int thirdPartyCount = pendingThirdPartyCount.intValue();
                UiModifier thirdPartyModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0F,
                        Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 0.0F, 13);
                objArr2[0] = thirdPartyCount;
                SettingsText.body(thirdPartyModifier, StringResources.plural(
                        R.plurals.auto_restore_pending_third_party_accounts_report, thirdPartyCount, objArr2, composer),
                        0L, 0, composer, 0);
            }
            composer.endGroup(false);
            // The drive link text gets a modifier carrying onLinkToDriveClick, which in
            // AutoRestoreScreen opens the classic restore settings.
            SettingsText.link(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.a.o(modifier, 0.0F,
                    Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 0.0F, 13), null, onLinkToDriveClick, 15),
                    StringResources.get(R.string.auto_restore_drive_link_text, composer), 0L, 0, composer, 0);
            // This closes the text column node.
            composer.endGroup(true);
            Spacers.spacer(LayoutWeights.weight(modifier, 1.0F), composer, 0);
            // This closes the row node, so the spacer above sits in the row after the text column.
            composer.endGroup(true);
            // The divider and the switch are added only when third-party integrations are on, and
            // the divider colour comes from the divider colour resource.
            if (hasThirdPartyIntegrations) {
                composer.startReplaceGroup(-580424973);
                ComposeUtilsKt.colorBox(null, 0.0F, ResourceUtils.resolveColor(R.color.divider, composer), composer, 0, 3);
                AutoRestoreSwitch(androidx.compose.foundation.layout.a.m(modifier,
                        Dimensions.resolve(R.dimen.spacing_2, composer), 0.0F, 2), enabledState, onEnabledChanged,
                        composer, dirtyAll >> 3 & 0x3f0);
            } else {
                composer.startReplaceGroup(-586407043);
            }
            composer.endGroup(false);
            // This closes the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        // The ScreenComponent4 block keeps all nine arguments and the original changed bits for a
        // rerun.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenComponent4(modifier, lastBackupDate, enabledState, onEnabledChanged,
                    hasDriveIntegration, hasThirdPartyIntegrations, pendingDuoCount, pendingThirdPartyCount,
                    onLinkToDriveClick, changed);
        }
    }

    /**
     * Draws one toggleable row holding a refresh icon, a setting title and a switch, and binds
     * both the whole row and the switch to onCheckedChange. Its slots are modifier at bits 1 to 3,
     * enabled at 4 to 6 and onCheckedChange at 7 to 9.
     */
    public static final void ThirdPartySwitch(UiModifier modifier, boolean enabled, UnaryFunction onCheckedChange,
            UiComposer composer, int changed) {
        composer.startRestartGroup(404547994);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFlag(enabled) ? 32 : 16;
        }
        // When the caller left the callback slot at 0, it is filled here: 256 means a different
        // instance and 128 means the same one.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onCheckedChange) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 and the low bits 1, 4 and 7, and 146 is 2 + 16 + 128. The flag is
        // therefore false only when all three slots read unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            SemanticRole role = new SemanticRole(2);
            int enabledBits = dirtyAll & 0x70;
            // The row's change handler is rebuilt when the callback slot equals 256, when the
            // enabled slot equals 32, or when nothing is remembered. Example: when enabled flips,
            // its slot becomes 32, and a new CheckedChangeLambda captures the new value.
            int invalid = ((dirtyAll & 0x380) == 256 ? 1 : 0) | (enabledBits == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerCompanion.empty;
            if (invalid != 0 || remembered == empty) {
                remembered = new CheckedChangeLambda(onCheckedChange, enabled);
                composer.updateRememberedValue(remembered);
            }
            // The whole row is made toggleable, with enabled as its current value, a SemanticRole
            // and the remembered handler.
            UiModifier toggleable = androidx.compose.foundation.layout.b.d(
                    androidx.compose.foundation.selection.b.c(enabled, role, (UnaryFunction) remembered), 1.0F);
            CompositionKey localShapes = ShapeTokens.localShapes;
            // The toggleable modifier gains the minimum interactive modifier, the spacing_2 and
            // spacing_3 dimensions and the string autorestore-switch-tag.
            UiModifier padding = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.a.l(
                    toggleable.then(MinimumInteractiveModifier.a), Dimensions.resolve(R.dimen.spacing_2, composer),
                    Dimensions.resolve(R.dimen.spacing_3, composer)), "autorestore-switch-tag");
            float spacing = Dimensions.resolve(R.dimen.spacing_2, composer);
            RowPolicy rowPolicy = RowMeasures.rowMeasurePolicy(
                    new SpacedArrangement(spacing, true, new ScreenContentLambda2(4)), CipherProvider.centerAlignment,
                    composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padding);
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, locals);
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), keyHash)) {
                CompositeKeys.updateHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            ImagePainter refreshIcon = Painters.fromResource(R.drawable.ic_refresh_black_24dp, composer, 0);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            IconsKt.PainterIcon(refreshIcon, null, LayoutWeights.weight(companion, 1.0F),
                    ((ColorPalette) composer.consume(ColorTokens.LightPalette)).iconTint, composer, 48, 0);
            // The title column takes weight 4 against the icon's 1. Both chain from the companion
            // modifier, while the switch chains from the incoming modifier.
            UiModifier textModifier = androidx.compose.foundation.layout.b.d(LayoutWeights.weight(companion, 4.0F), 1.0F);
            ColumnPolicy columnPolicy = ColumnMeasures.columnMeasurePolicy(Arrangements.top,
                    CipherProvider.startAlignment, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap textLocals = composer.currentLocalMap();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, textLocals);
            if (composer.inserting || !EntryMatcher.matches(composer.rememberedValue(), textKeyHash)) {
                CompositeKeys.updateHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, textMaterialized);
            SettingsText.title(null, StringResources.get(R.string.auto_restore_3p_setting, composer), 0L, 0, composer,
                    0, 13);
            // This closes the title column before the switch is added to the row.
            composer.endGroup(true);
            UiModifier modifier2 = LayoutWeights.weight(modifier, 1.0F);
            // This semantics block has no key check, so it is created on the first run only and
            // reused afterwards.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new Message2(23);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The toggle's flags keep enabledBits at bits 4 to 6. Shifting left by 3 and masking
            // with 0x1c00 moves the callback slot from bits 7-9 to bits 10-12, which matches
            // toggle's second and fourth arguments, while the literal false in third position gets
            // no bits.
            Switches.toggle(androidx.compose.foundation.layout.b.e(
                    Semantics.apply(modifier2, (UnaryFunction) semanticsBlock), 16.0F), enabled, false,
                    onCheckedChange, composer, enabledBits | dirtyAll << 3 & 0x1c00, 4);
            // This closes the row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the original arguments and changed bits.
            endRestartGroup.block = new SwitchRestartBlock(modifier, enabled, onCheckedChange, changed, 1);
        }
    }

    /**
     * A thin wrapper with its own restart group: it fills its three slots, then either calls
     * ThirdPartySwitch or skips.
     */
    public static final void AutoRestoreSwitch(UiModifier modifier, boolean enabled, UnaryFunction onCheckedChange,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1569436265);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFlag(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // 0x3fe drops bit 0 and passes bits 1 to 9, which hold the three filled slots, so
            // ThirdPartySwitch does not query the composer for them again.
            ThirdPartySwitch(modifier, enabled, onCheckedChange, composer, dirty & 0x3fe);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchRestartBlock(modifier, enabled, onCheckedChange, changed, 0);
        }
    }

    // Cursor bounds widened by two pixels; mirrored against the total width for right-to-left text.
    public static final Bounds computeOffset(DensityScope density, int position, TransformedTextHolder offsetTarget,
            TextLayoutResultHolder viewLayout, boolean isRightToLeft, int totalWidth) {
        Bounds cursor;
        // Without a text layout the rectangle starts from Bounds.ZERO, so on left-to-right text
        // the result spans from 0 to the padding width.
        if (viewLayout != null) {
            // position is mapped through the offset mapping before the cursor rectangle is
            // requested, so it must index the untransformed text.
            cursor = viewLayout.cursorRect(offsetTarget.offsetMapping.toTransformed(position));
        } else {
            cursor = Bounds.ZERO;
        }
        float startOffset = cursor.left;
        // The extra width is 2, converted by the density scope and rounded to whole pixels.
        int extraPadding = density.roundToPx(2.0F);
        // Example with cursor left 40, padding 2 and total width 300: left-to-right text gives 40
        // to 42, and right-to-left text gives 258 to 260.
        return Bounds.copy(cursor, isRightToLeft ? totalWidth - startOffset - extraPadding : startOffset,
                isRightToLeft ? totalWidth - startOffset : extraPadding + startOffset, 0.0F, 10);
    }
}

/*
 * Compose screens for receiving accounts. ReceivingAccountsScreen reads the receiver's stage flow
 * and shows a StepScreen whose text, transition spec and action block depend on the current stage.
 * CancelButton, DoneButton and LoadingScreen are smaller pieces built the same way. Each function
 * opens a restart group and computes a dirty mask from which parameters changed. It skips its body
 * when nothing changed and skipping is allowed, then stores an updateBlock so it can be recomposed
 * with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

public abstract class TransferScreensKt {
    public static final void ReceivingAccountsScreen(AccountTransferReceiver receiver, NavigationAction2 navController, Action2 onBack, RuntimeComposer composer, int changed) {
        // receiver and onBack must not be null; navController is not checked.
        receiver.getClass();
        onBack.getClass();
        composer.startRestartGroup(1891771020);
        // Each parameter gets three bits: a changed value sets 4, 32 or 256, an unchanged one sets
        // 2, 16 or 128, and the result is OR-ed with the caller's bits.
        int dirty = changed | (composer.changed(receiver) ? 4 : 2) | (composer.changed(navController) ? 32 : 16) | (composer.changed(onBack) ? 256 : 128);
        // With changed = 0 and all three parameters unchanged, dirty is 2|16|128 = 146 and the
        // body may be skipped; if receiver changed, dirty is 4|16|128 = 148, masked to 144, so the
        // body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The current stage picks which of the five branches renders.
            TransferStage stage = (TransferStage) androidx.compose.runtime.d.a(receiver.stageFlow, composer).getValue();
            if (stage instanceof PreparingStage) {
                // Each branch has its own replace group with a distinct key, so a stage change
                // replaces the content instead of updating the previous branch's.
                composer.startReplaceGroup(-810108867);
                ComposableBlock actions = ComposableBlocks.create(1586887474, new NavigationContent(navController, 0), composer);
                HeaderComponents.StepScreen(null, "Receiving accounts", null, "Preparing transfer...", false, null, null, false, null, ComposeMenuBadges.fastFadeSpec, actions, composer, 805309488, 501);
                composer.end(false);
            } else if (stage instanceof QrCodeStage) {
                composer.startReplaceGroup(-809855938);
                // The QR stage also passes a content block built from the stage itself.
                HeaderComponents.StepScreen(null, "Receiving accounts", null, "Scan this QR code on the sending device", false, null, null, false, null, ComposableBlocks.create(-1031661157, new QrCodeContent((QrCodeStage) stage, 2), composer), ComposableBlocks.create(-1634548503, new NavigationContent(navController, 1), composer), composer, 805309488, 501);
                composer.end(false);
            } else if (stage instanceof CollectingStage) {
                composer.startReplaceGroup(-809390070);
                ComposableBlock actions = ComposableBlocks.create(1391748714, new NavigationContent(navController, 2), composer);
                HeaderComponents.StepScreen(null, "Receiving accounts", null, "Collecting accounts from your old phone over Bluetooth. Keep both phones on and nearby. Transfer can take up to a minute.", false, null, null, false, null, ComposeMenuBadges.slowFadeSpec, actions, composer, 805306416, 501);
                composer.end(false);
            } else if (stage instanceof ReceivedStage) {
                composer.startReplaceGroup(-809030067);
                // The text is built from the received count with the strings "Received " and "
                // accounts".
                String text = TextJoin.surround(((ReceivedStage) stage).count, "Received ", " accounts");
                ComposableBlock actions = ComposableBlocks.create(123078635, new ActionContent(onBack, 0), composer);
                HeaderComponents.StepScreen(null, "Receiving accounts", null, text, false, null, null, false, null, ComposeMenuBadges.fastSlideSpec, actions, composer, 805306416, 501);
                composer.end(false);
            } else {
                // A stage outside the five known types opens and closes an empty group, calls
                // noWhenBranchMatched and returns before endRestartGroup, so no restart block is
                // stored.
                if (!(stage instanceof FailedStage)) {
                    composer.startReplaceGroup(1220792150);
                    composer.end(false);
                    NestedMenuEntry.noWhenBranchMatched();
                    return;
                }
                composer.startReplaceGroup(-808647093);
                String message = ((FailedStage) stage).message;
                // The failure message from the stage is shown as the screen text.
                ComposableBlock actions = ComposableBlocks.create(-1145591444, new ActionContent(onBack, 1), composer);
                HeaderComponents.StepScreen(null, "Receiving accounts", null, message, false, null, null, false, null, ComposeMenuBadges.slowSlideSpec, actions, composer, 805306416, 501);
                composer.end(false);
            }
        } else {
            // When skipped, the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original arguments, including the caller's changed
            // bits.
            scope.updateBlock = new ClassValue2(receiver, navController, onBack, changed, 1);
        }
    }

    public static final void CancelButton(Action2 onCancel, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(830418824);
        // With one parameter, only the low bits mark onCancel as changed (4) or unchanged (2).
        int dirty = (composer.changed(onCancel) ? 4 : 2) | changed;
        // The body may be skipped only when onCancel is unchanged and bit 0 is clear, for example
        // dirty = 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // dirty << 9 & 0x1c00 moves onCancel's change bits from bits 1 to 3 into bits 10 to
            // 12, the slot of Button's fourth parameter, which receives onCancel.
            AlertButton.Button(androidx.compose.foundation.layout.b.d(ModifierRoot.INSTANCE, 1.0F), ButtonStyle.SECONDARY, "Cancel", onCancel, false, false, false, null, composer, dirty << 9 & 0x1c00 | 0x1b6, 496);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionContent(changed, 2, onCancel);
        }
    }

    public static final void DoneButton(Action2 onDone, RuntimeComposer composer, int changed) {
        composer.startRestartGroup(1987440144);
        int dirty = (composer.changed(onDone) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Same as CancelButton, but with no explicit style; onDone's change bits move into
            // Button's fourth-parameter slot the same way.
            AlertButton.Button(androidx.compose.foundation.layout.b.d(ModifierRoot.INSTANCE, 1.0F), null, "Done", onDone, false, false, false, null, composer, dirty << 9 & 0x1c00 | 0x186, 498);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionContent(changed, 3, onDone);
        }
    }

    public static final void LoadingScreen(int changed, RuntimeComposer composer) {
        composer.startRestartGroup(1065646885);
        // With no parameters, the body may be skipped only when the caller passes changed = 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            FillElement modifier = androidx.compose.foundation.layout.b.c;
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
            // The key hash of the current composition position, stored on the node below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, modifier);
            UiNode.Companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            // Emits the box node that hosts the progress indicator
            composer.startReusableNode();
            // The first composition creates the node; later ones reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, policy);
            NodeUpdater.set(composer, UiNodeSetters.setLocalMap, locals);
            KeyHashSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered value differs from it.
            if (composer.inserting || !ValueChecks.same(composer.rememberedValue(), hashCode)) {
                ExceptionUtilsKt.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized);
            // The indicator is composed as the box's child before end(true) closes the node.
            ProgressIndicators.Circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarting reruns LoadingScreen with the same changed value.
            scope.updateBlock = new LoadingScreenRestarter(changed, 0);
        }
    }

    public static final void unsupported() {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}

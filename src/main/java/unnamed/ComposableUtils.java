/*
 * A composable text field entry point. It tracks which inputs changed and skips its body when
 * nothing relevant changed; otherwise it renders the field content around a remembered action. It
 * registers a restart callback so recomposition can call it again with the same arguments.
 */
package unnamed;

public abstract class ComposableUtils {
    public static final void ComposeTextField(int changed, int defaults, Composer composer, Modifier2 modifier, String text) {
        int dirty;
        int modifierDirty;
        composer.startRestartGroup(461892707);
        if ((defaults & 1) != 0) {
            dirty = 6 | changed;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                if (composer.changed(modifier)) {
                    modifierDirty = 4;
                } else {
                    modifierDirty = 2;
                }
                dirty |= modifierDirty;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        // The modifier contributes 2 when unchanged and 4 when changed; the text contributes 16 or
        // 32. With both unchanged and bit 1 of changed clear, dirty & 19 equals 18 and the body
        // may be skipped.
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                modifier = ModifierCompanion.EMPTY;
            }
            if ((defaults & 2) != 0) {
                text = null;
            }
            // The action is created only when the slot still holds the empty sentinel, and it is
            // reused afterwards.
            Object remembered = composer.rememberedValue();
            if (remembered == ImageConstants.DEFAULT_CONFIG) {
                remembered = new WearableExtenderFactory(19);
                composer.updateRememberedValue(remembered);
            }
            StringResources.render((Action) remembered, null, ComposableLambda2.create(-588151444, new TextFieldContent(modifier, text), composer), composer, 390, 2);
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            dispatchState.callback = new TextFieldRestart(modifier, text, changed, defaults);
        }
    }
}

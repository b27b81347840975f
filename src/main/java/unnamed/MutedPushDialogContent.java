/*
 * Supplies the composable bodies of a dialog tied to one fragment, with arity choosing which body
 * runs. Arity 0 draws the titled surface and creates two more instances of this class, with
 * arities 1 and 2, as its content and button lambdas. Arity 1 draws an info box, and any other
 * value draws the OK button. Each body first asks the composer whether to run and otherwise skips
 * its group. The period text is read from the fragment's navigation arguments each time a body
 * runs.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.MutedPushDenialConfirmationFragment;

public final class MutedPushDialogContent implements SuspendFunction2 {
    /**
     * Branch selector for invoke: 0 and 1 have their own cases, and every other value, including
     * the 2 used below, takes the default branch.
     */
    public final int arity;
    public final MutedPushDenialConfirmationFragment fragment;

    public MutedPushDialogContent(MutedPushDenialConfirmationFragment fragment, int arity){
        this.arity = arity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutedPushDenialConfirmationFragment fragment = this.fragment;

        int arity = this.arity;

        ComposerHandle composer1 = (ComposerHandle) composer;

        int interleavedBits = ((Integer) changed).intValue();
        UnitResult unit = UnitResult.INSTANCE;

        switch (arity){
            case 0:
                // Bit 0 and the low two bits of changed decide whether to skip. For example,
                // changed 2 gives flag 0 and missingLevel false, while changed 3 gives flag 1 and
                // missingLevel true.
                int flag = interleavedBits & 1;
                int extra = interleavedBits & 3;
                boolean missingLevel = extra != 2;

                if (composer1.shouldRun(flag, missingLevel)) {

                    String title = StringResources.getString(R.string.suspicious_push_reported_title, composer1);

                    // mutePeriod is read through navArgs each time this body runs and turned into
                    // text with String.valueOf, so a null period is shown as "null".
                    Object args = ((MutedPushDenialArgs) fragment.navArgs.getValue()).mutePeriod;

                    String muteDuration = StringResources.getFormattedString(R.string.suspicious_muted_push_reported_body, new Object[]{String.valueOf(args)}, composer1);

                    String linkText = StringResources.getString(R.string.auth_factor_change_reported_link_text, composer1);

                    // The nested lambdas reuse this class with arities 1 and 2, so the dialog's
                    // content and button bodies route back through the other branches of invoke.
                    ComposableLambda3 contentSection = ComposableLambda2.create(-1076707305, new MutedPushDialogContent(fragment, 1), composer1);

                    ComposableLambda3 buttonSection = ComposableLambda2.create(-33570136, new MutedPushDialogContent(fragment, 2), composer1);

                    HeaderComponents.SurfaceWithTitlesAndIcon(null, title, null, muteDuration, false, linkText, null, false, contentSection, DialogHeaderStyle.DEFAULT, buttonSection, composer1, 905969664, 213);

                } else {
                    composer1.skipGroup();
                }
                break;
            case 1:
                int flag1 = interleavedBits & 1;
                int extra1 = interleavedBits & 3;
                boolean missingLevel1 = extra1 != 2;

                if (composer1.shouldRun(flag1, missingLevel1)) {
                    Object time = ((MutedPushDenialArgs) fragment.navArgs.getValue()).mutePeriod;

                    String muteDuration2 = StringResources.getFormattedString(R.string.suspicious_muted_push_reported_info_box_content, new Object[]{String.valueOf(time)}, composer1);

                    InfoBoxKt.InfoBox(null, muteDuration2, R.drawable.ic_info, composer1, 6);

                } else {
                    composer1.skipGroup();
                }
                break;
            default:
                int flag2 = interleavedBits & 1;
                int extra2 = interleavedBits & 3;
                boolean missingLevel2 = extra2 != 2;

                if (composer1.shouldRun(flag2, missingLevel2)) {

                    Modifier2 shapeModifier = androidx.compose.foundation.layout.b.d(BaseModifier.INSTANCE, 1.0F);

                    String surfaceColor = StringResources.getString(R.string.dialog_OK, composer1);

                    boolean surface = composer1.hasChanged(fragment);

                    // The composer slot caches the click handler. A new DispatchingSupplier is
                    // built and stored only when the fragment has changed or the slot is still
                    // empty; otherwise the handler from the slot is reused.
                    Object captureBitmapCallback = composer1.getCachedValue();

                    if (surface || captureBitmapCallback == ComposerSentinel.EMPTY) {

                        DispatchingSupplier missingLevel5 = new DispatchingSupplier(fragment, 20);

                        composer1.setCachedValue(missingLevel5);

                        captureBitmapCallback = missingLevel5;

                    }

                    Action properties = (Action) captureBitmapCallback;

                    boolean enabled = false;
                    boolean adaptiveEnabled = false;
                    boolean busy = false;
                    String expanded = "dialog_ok_button";

                    AlertButton.Render(shapeModifier, null, surfaceColor, properties, enabled, adaptiveEnabled, busy, expanded, composer1, 100663302, 242);

                } else {
                    composer1.skipGroup();
                }
                break;
        }

        return unit;
    }


}

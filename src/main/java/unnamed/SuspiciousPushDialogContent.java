/*
 * Composable bodies for the suspicious-push-reported dialog, selected by kind. Kind 0 builds the
 * message dialog: it reads the fragment's navigation args to choose offline or standard
 * description and body text, and passes a remembered kind 1 instance as the buttons slot. Every
 * other kind draws a full-width OK button whose click action is remembered per fragment instance.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push.SuspiciousPushReportedFragment;

public final class SuspiciousPushDialogContent implements SuspendFunction2 {
    public final int kind;
    public final SuspiciousPushReportedFragment fragment;

    public SuspiciousPushDialogContent(SuspiciousPushReportedFragment suspiciousPushReportedFragment, int i) {
        this.kind = i;
        this.fragment = suspiciousPushReportedFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitValue unit = UnitValue.INSTANCE;
        SuspiciousPushReportedFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                LazyValue args = fragment.parentViewModel;
                ComposeContext composer = (ComposeContext) first;
                int changed = (Integer) second;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false and 3 gives true; when shouldExecute is false,
                // the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ResourceStrings.getString(R.string.suspicious_push_reported_title, composer);
                    String contentDescription;
                    // Both the description and the body test isPwlOfflineTransaction, so they
                    // always come from the same offline or standard variant.
                    if (((SuspiciousPushReportedFragmentArgs) args.getValue()).isPwlOfflineTransaction) {
                        contentDescription = fragment.getString(R.string.suspicious_push_reported_content_description_for_offline);
                        // getClass() makes a null string fail before it reaches the dialog.
                        contentDescription.getClass();
                    } else {
                        contentDescription = fragment.getString(R.string.suspicious_push_reported_content_description);
                        contentDescription.getClass();
                    }
                    String body;
                    if (((SuspiciousPushReportedFragmentArgs) args.getValue()).isPwlOfflineTransaction) {
                        body = fragment.getString(R.string.suspicious_push_reported_body_for_offline);
                        body.getClass();
                    } else {
                        body = fragment.getString(R.string.suspicious_push_reported_body);
                        body.getClass();
                    }
                    // The remembered lambda holds a kind 1 instance bound to the same fragment,
                    // and it becomes the dialog's buttons slot.
                    ComposableBlock buttons = ComposableLambdas.remember(172893246, new SuspiciousPushDialogContent(fragment, 1), composer);
                    DialogLayouts.messageDialog(null, title, contentDescription, body, true, null, null, false, null, SharedComposables.dialogIcon, buttons, composer, 805330944, 481);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeContext composer = (ComposeContext) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    UiModifier modifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f);
                    String label = ResourceStrings.getString(R.string.dialog_OK, composer);
                    // A new FragmentAction is created and stored when the fragment instance
                    // changed or nothing is remembered yet; otherwise the stored action is reused.
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object onClick = composer.rememberedValue();
                    if (fragmentChanged || onClick == ComposerSentinels.EMPTY) {
                        onClick = new FragmentAction(fragment, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Buttons.primaryButton(modifier, null, label, (NoArgFunction) onClick, false, false, false, "dialog_ok_button", composer, 100663302, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

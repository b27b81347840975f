/*
 * Compose UI for a push status bar. pushBarContent collects the status flow from a PushBarState
 * and hands its value to pushBarMessage, which turns it into a localized message and passes
 * message != null as the flag of an animated block. Both functions build a dirty mask from caller
 * flags and per-argument composer checks. composer.N then decides whether to run the body or skip
 * it with composer.Q, and afterwards a lambda holding the same arguments is stored in the callback
 * of the DispatchState that composer.r returns.
 */
package unnamed;

import com.welsarix.duomobile.R;

public abstract class PushBarKt {
	public static final DpSpec defaultSpec = new DpSpec(25);

	public static final void pushBarContent(
			Modifier2 modifier, final PushBarState state, final Function0 action, Composer composer, final int i) {
		state.getClass();
		action.getClass();
		composer.X(-1448401877);
		int dirty0 = i
				| 6
				| (composer.h(state) ? 32 : 16)
				| (composer.h(action) ? 256 : 128);
		if (composer.N(dirty0 & 1, (dirty0 & 0x93) != 146)) {
			// Only the state and action bits of the mask are forwarded. The modifier is then reset
			// to ModifierCompanion.instance, and that value is what the stored callback captures.
			pushBarMessage((PushBarStatus) StateCollector.collect(state.statusFlow, composer).getValue(), action, composer, dirty0 & 0x38e);
			modifier = ModifierCompanion.instance;
		} else {
			composer.Q();
		}
		final DispatchState end = composer.r();
		if (end != null) {

			end.callback = new SwitchLambda2
					(modifier, state, action,
					i, 11);
		}
	}

	public static final void pushBarMessage(
			final PushBarStatus status, final Function0 action, Composer composer, final int k) {
		status.getClass();
		action.getClass();
		composer.X(-89424322);
		int dirty0 = k;
		// The bits for each argument are computed only when the caller left that argument's bits
		// at zero.
		if ((k & 6) == 0) {
			dirty0 |= composer.f(ModifierCompanion.instance) ? 4 : 2;
		}
		if ((k & 0x30) == 0) {
			dirty0 |= composer.f(status) ? 32 : 16;
		}
		if ((k & 0x180) == 0) {
			dirty0 |= composer.h(action) ? 256 : 128;
		}
		if (composer.N(dirty0 & 1, (dirty0 & 0x93) != 146)) {
			String message = null;
			if (status instanceof PushCounts) {
				composer.V(-37421690);
				final PushCounts entry = (PushCounts) status;
				composer.V(115291209);
				// Number of alert kinds that have pending items
				int count = 0;
				if (entry.loginRequests != 0) {
					count = 0 + 1;
				}
				if (entry.deviceChangeAlerts != 0) {
					count++;
				}
				if (entry.bypassCodeAlerts != 0) {
					count++;
				}
				if (entry.passwordResetAlerts != 0) {
					count++;
				}
				if (entry.identityVerificationAlerts != 0) {
					count++;
				}
				// count picks the wording. None gives no message, and more than one gives the
				// notifications_waiting plural of the summed total: 2 login requests and 1 device
				// change give count 2 and total 3.
				if (count == 0) {
					composer.p(false);

				} else if (count > 1) {
					composer.V(-1333076544);
					Object[] object = new Object[1];
					int total = entry.loginRequests + entry.deviceChangeAlerts + entry.bypassCodeAlerts
							+ entry.passwordResetAlerts + entry.identityVerificationAlerts;
					object[0] = total;
					message = StringResources.pluralStringResource(
							R.plurals.notifications_waiting, total, object, composer);
					composer.p(false);
					composer.p(false);
				} else {
					// Exactly one kind is nonzero here, so the order of the checks below cannot
					// change which plural is picked.
					composer.V(-1338225799);
					composer.p(false);
					if (entry.loginRequests != 0) {
						composer.V(-874277258);
						message = StringResources.pluralStringResource(
								R.plurals.login_requests_waiting, entry.loginRequests, new Object[]{entry.loginRequests}, composer);
						composer.p(false);

					} else if (entry.deviceChangeAlerts != 0) {
						composer.V(-874272868);
						message = StringResources.pluralStringResource(
								R.plurals.device_change_alerts_waiting, entry.deviceChangeAlerts, new Object[]{entry.deviceChangeAlerts}, composer);
						composer.p(false);

					} else if (entry.passwordResetAlerts != 0) {
						composer.V(-874268257);
						message = StringResources.pluralStringResource(
								R.plurals.password_reset_alerts_waiting, entry.passwordResetAlerts, new Object[]{entry.passwordResetAlerts}, composer);
						composer.p(false);

					} else if (entry.bypassCodeAlerts != 0) {
						composer.V(-874263658);
						message = StringResources.pluralStringResource(
								R.plurals.bypass_code_alerts_waiting, entry.bypassCodeAlerts, new Object[]{entry.bypassCodeAlerts}, composer);
						composer.p(false);

					} else {
						composer.V(-874259692);
						message = StringResources.pluralStringResource(
								R.plurals.identity_verification_alerts_waiting, entry.identityVerificationAlerts, new Object[]{entry.identityVerificationAlerts}, composer);
						composer.p(false);
					}
					// Every composer.V is matched by a composer.p(false) on each path. The calls
					// after the inner branches close the outer V calls opened on entering the
					// PushCounts branch, so the counts must stay balanced when branches are
					// edited.
					composer.p(false);
				}
				composer.p(false);

			} else if (status.equals(FetchingStatus.INSTANCE)) {
				composer.V(-37420440);
				message = StringResources.stringResource(
						R.string.push_bar_fetching, composer);
				composer.p(false);

			} else if (status.equals(NoPushesStatus.INSTANCE)) {
				composer.V(-37418095);
				message = StringResources.stringResource(
						R.string.push_bar_fetched_no_pushes, composer);
				composer.p(false);

			} else {
				// Any other status leaves message null, so the animated block's flag is false.
				composer.V(-1159898913);
				composer.p(false);
			}
			androidx.compose.animation.a.d(message != null, null,
					AnimationSpecs.defaultSpec(), AnimationSpecs.defaultVectorSpec(), null,
					ComposableLambda2.composable(
							1412492390, new MessageLambda(status, action, message), composer), composer, 200064, 18);
		} else {
			composer.Q();
		}
		final DispatchState end = composer.r();
		if (end != null) {

			end.callback = new PushBarLambda
					(status, action, k);
		}
	}
}

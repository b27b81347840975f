/*
 * Turns one incoming intent into a view-model action and returns a Boolean saying whether it was
 * handled. taskType picks the check: 0 looks for an inline auth URI extra and navigates to trusted
 * endpoints with it. 1 handles add-account intents: it tags the URL, tracks an analytics event and
 * posts an event carrying the URL. Any other value posts an event when the wearable-setup flag is
 * set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class AuthIntentTask implements Action
{
	/**
	 * Selects the switch branch in invoke; values above 1 all take the wearable-setup branch.
	 */
	public final int taskType;
	
	public final TrustedEndpointsViewModel viewModel;
	
	public final Intent intent;
	
	public AuthIntentTask(final TrustedEndpointsViewModel viewModel, final Intent intent, final int taskType)
	{
		this.taskType = taskType;
		this.viewModel = viewModel;
		this.intent = intent;
	}
	
	@Override
	public final Object invoke()
	{
		final int taskType = this.taskType;
		// Stays false whenever a branch finds nothing to act on, so the caller can fall through to
		// other handling.
		boolean handled = false;
		final Intent intent = this.intent;
		final TrustedEndpointsViewModel viewModel = this.viewModel;
		switch (taskType)
		{
			case 0:
			{
				// With no URI extra the intent is left unhandled and false is returned.
				final Uri uri = (Uri) IntentExtras.getParcelable(intent, "inline_auth_url_via_chrome", Uri.class);
				if (uri != null)
				{
					viewModel.navigateToTrustedEndpoints(false, uri);
					handled = true;
				}
				return handled;
			}
			case 1:
			{
				// Ignore intents relaunched from the recent apps list.
				if ((intent.getFlags() & 0x100000) != 1048576 && intent.getBooleanExtra("is_add_account", false))
				{
					final String stringExtra = intent.getStringExtra("add_account_url");
					// A missing URL is reported through the helper with the message below; if the
					// helper returns, invoke yields null rather than a Boolean.
					if (stringExtra == null)
					{
						ExceptionThrowers2.throwIllegalArgumentMessage("Cannot add account without a URL");
						return null;
					}
					final ValueTriple triple;
					// OTP URIs are tracked as "third_party" with no key fields.
					if (ActivationUrl.isOtpUri(stringExtra))
					{
						triple = new ValueTriple("third_party", null, null);
					}
					else
					{
						Object parsed;
						try
						{
							// Any Throwable from parsing becomes a Failure2, which maps to a null
							// ActivationUrl below.
							parsed = ActivationUrl.parseWithFallback(Boolean.TRUE, stringExtra);
						}
						catch (Throwable exception)
						{
							parsed = new Failure2(exception);
						}
						final ActivationUrl activationUrl = (ActivationUrl) (parsed instanceof Failure2 ? null : parsed);
						// An unparseable URL is still tracked as "duo", but with both keys null.
						triple = new ValueTriple("duo", activationUrl != null ? activationUrl.publicKey : null, activationUrl != null ? activationUrl.activationKey : null);
					}
					final String s = (String) triple.first;
					final String s2 = (String) triple.second;
					final String s3 = (String) triple.third;
					// The event is built from the triple in order: source, then public key, then
					// activation key.
					viewModel.analytics.track(new AnalyticsEvent(s, 1, s2, s3));
					viewModel.mutableEvents.post(new ActionFunction2(stringExtra, 21));
					handled = true;
				}
				return handled;
			}
			default:
				if (intent.getBooleanExtra("is_wearable_setup", false))
				{
					viewModel.mutableEvents.post(new EventAction(29));
					handled = true;
				}
				return handled;
		}
	}
}

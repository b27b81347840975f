/*
 * Callback that advances a permission request according to kind: kind 0 takes a PermissionEvent,
 * kind 1 a Boolean, and any other kind a PermissionOutcome. Each handled input either emits the
 * next PermissionRequestState through state.g.q or finishes with state.b and a PermissionState for
 * props.a, then returns Unit.INSTANCE. Unrecognised inputs call ErrorCheckers.fail() and return
 * null.
 */
package unnamed;

import android.content.Intent;

import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow$Props;
import com.jalrador.sdk2.inquiry.permissions.PermissionState;
import com.jalrador.sdk2.inquiry.permissions.state.PermissionRequestStateManager$PermissionRequestState;

public final class PermissionRequestHandler implements Invoker {
	public final int kind;
	public final com.jalrador.sdk2.inquiry.permissions.state.n state;
	public final PermissionRequestWorkflow$Props props;

	public PermissionRequestHandler(com.jalrador.sdk2.inquiry.permissions.state.n state, PermissionRequestWorkflow$Props props, int kind) {
		this.kind = kind;
		this.state = state;
		this.props = props;
	}

	@Override
	public final Object invoke(final Object o) {
		Unit noResult = null;
		final Unit instance = Unit.INSTANCE;
		final PermissionResult2 permissionRejected = PermissionResult2.PermissionRejected;
		final int kind = this.kind;
		final PermissionRequestWorkflow$Props props = this.props;
		final com.jalrador.sdk2.inquiry.permissions.state.n state = this.state;
		switch (kind) {
			case 0:
				final EventSink2 sink = state.g;
				final PermissionEvent event = (PermissionEvent)o;
				event.getClass();
				if (event.equals(DeviceFeatureRequest.INSTANCE)) {
					sink.q(PermissionRequestStateManager$PermissionRequestState.RequestDeviceFeature.a);
					return instance;
				}
				if (!event.equals(PermissionCheck.INSTANCE)) {
					ErrorCheckers.fail();
					return noResult;
				}
				// PermissionCheck finishes as rejected at once when props.b is true, and otherwise
				// moves on to the permanently-denied check.
				if (props.b) {
					state.b(
							new PermissionState(
									props.a, permissionRejected));
					return instance;
				}
				sink.q(PermissionRequestStateManager$PermissionRequestState.CheckPermissionPermanentlyDenied.a);
				return instance;
			case 1:
				// True finishes as rejected, and false moves on to showing the permanently-denied
				// message.
				if (((Boolean)o).booleanValue()) {
					state.b(
							new PermissionState(
									props.a, permissionRejected));
					return instance;
				}
				state.g.q(PermissionRequestStateManager$PermissionRequestState.ShowPermissionPermanentlyDeniedMessage.a);
				return instance;
			default:
				// Granted, denied and settings outcomes map to PermissionGranted,
				// PermissionRejected and SettingsLaunched.
				final PermissionOutcome outcome = (PermissionOutcome)o;
				outcome.getClass();
				if (outcome instanceof PermissionGrantedOutcome) {
					state.b(
							new PermissionState(
									props.a, PermissionResult2.PermissionGranted));
					return instance;
				}
				if (outcome instanceof PermissionDeniedOutcome) {
					state.b(
							new PermissionState(
									props.a, permissionRejected));
					return instance;
				}
				if (outcome instanceof SettingsOutcome) {
					final Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
					settingsIntent.setFlags(268435456);
					// The settings screen is launched through state.b before the SettingsLaunched
					// result is reported.
					state.b.startActivity(settingsIntent);
					state.b(
							new PermissionState(
									props.a, PermissionResult2.SettingsLaunched));
					return instance;
				}
				ErrorCheckers.fail();
				return noResult;
		}
	}
}

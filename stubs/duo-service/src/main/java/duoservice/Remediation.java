// Part of the Duo service stand-in (see DuoService): the organisation's device policy for approvals. The
// service checks the phone's state that the app sends with every request (app/push2/DuoRequestInterceptor:
// the device telemetry of duokit/model/DeviceInfo) and answers an approval from a phone that fails the
// policy with a remediation message (remediation_title, remediation_msg) that the push screen shows,
// instead of approving the login. Set with `org --customer NAME --set remediation_require_screen_lock=true`.
package duoservice;

import com.google.gson.JsonObject;

import java.util.Map;

final class Remediation {
    /** The organisation's setting: "true" refuses approvals from a phone with no screen lock. */
    static final String REQUIRE_SCREEN_LOCK = "remediation_require_screen_lock";

    private Remediation() {
    }

    /** The reply to an approval sent from a phone that fails its organisation's policy; null where it passes. */
    static JsonObject required(Store.State state, Store.Device device, Map<String, String> sent) {
        if (!"true".equals(DuoService.setting(state, device.customer, REQUIRE_SCREEN_LOCK)) || "true".equals(sent.get("passcode_status"))) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("remediation_title", "Screen lock required");
        reply.addProperty("remediation_msg", "Your organization requires a screen lock on this phone. Set a PIN, pattern or password in the phone's settings, then try again.");
        return reply;
    }
}

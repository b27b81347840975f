// Part of the Duo service stand-in (see DuoService): what the organisation's settings (Store.Customer, set by
// the `org` command) decide in two of its replies: whether an inline auth's trusted_endpoint call hands the
// device its login request (trusted_endpoint_policy, trusted_endpoint_configuration_key), and the help page
// that an error reply links to (help_url_CODE, help_text_CODE).
package duoservice;

import com.google.gson.JsonObject;

import java.util.Map;

final class OrganisationPolicy {
    private OrganisationPolicy() {
    }

    /**
     * Whether the device is a trusted endpoint of its organisation: the managed app configuration that the
     * app reports (mkey) holds the configuration key the organisation set.
     */
    static boolean trusted(Store.State state, Store.Device device, Map<String, String> params) {
        String key = DuoService.setting(state, device.customer, "trusted_endpoint_configuration_key");
        return key != null && key.equals(params.get("mkey"));
    }

    /**
     * Whether the inline auth's login request goes to the device, by trusted_endpoint_policy: unset or
     * "allow", it does; "bypass_trusted", a trusted device passes without it (the login is let through:
     * bypassed) and another gets it; "require_trusted", a trusted device gets it and another is refused;
     * "block", every device is refused (blocked).
     */
    static boolean handsOverLoginRequest(Store.State state, Store.Device device, Store.Transaction login, boolean trusted) {
        String policy = DuoService.setting(state, device.customer, "trusted_endpoint_policy");
        if (trusted && "bypass_trusted".equals(policy)) {
            login.status = "bypassed";
        } else if ("block".equals(policy) || (!trusted && "require_trusted".equals(policy))) {
            login.status = "blocked";
        }
        return login.status.equals("pending");
    }

    /**
     * The help page the organisation of the request's device (or of the activation code it names) has for
     * the error code, as the reply's help_link {url, text}; null where it has none.
     */
    static JsonObject helpLink(Store.State state, String pkey, String path, int code) {
        Store.Device device = pkey == null ? null : state.devices.get(pkey);
        String activation = "/push/v2/activation/";
        Store.Code issued = path != null && path.startsWith(activation) ? state.codes.get(path.substring(activation.length())) : null;
        String customer = device != null ? device.customer : issued != null ? issued.customer : null;
        String url = DuoService.setting(state, customer, "help_url_" + code);
        if (url == null) {
            return null;
        }
        JsonObject help = new JsonObject();
        help.addProperty("url", url);
        help.addProperty("text", DuoService.setting(state, customer, "help_text_" + code));
        return help;
    }
}

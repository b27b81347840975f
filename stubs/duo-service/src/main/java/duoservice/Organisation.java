// Part of the Duo service stand-in (see DuoService): the fields of the activation and device/info replies
// (and use_totp of a restore) that the device's organisation decides, each computed from the
// organisation's settings (Store.Customer, set by the `org` command) and from what the device sent.
// The settings it reads (key=value):
//   security_checkup=true            the app offers Security checkup (security_checkup_enabled)
//   min_os_version=V, min_app_version=V
//                                    the versions the organisation asks for: the OS and app the device
//                                    reports (version, app_version) pass (4) or fail (5) against them, and
//                                    they are the recommended versions (current_os_version, current_app_version)
//   logo=FILE                        the organisation's logo (customer_logo, Base64, and its customer_logo_md5;
//                                    an info request whose customer_logo_md5 is the logo's gets the md5 alone)
//   card_accent_color=#RRGGBB        the colour of the organisation's cards
//   admins=U1 U2 ...                 users whose devices are Duo Admin accounts (admin)
//   use_totp=true                    time-based codes (RFC 6238) from the device's OTP secret
//   force_disable_analytics=true     the app's analytics are off and locked
//   instant_restore=disabled|enabled|autorestore
//                                    instant restore for the organisation (instant_restore_status); without
//                                    the setting, the device has it when its activation code had it
package duoservice;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

final class Organisation {
    private Organisation() {
    }

    /** Adds the organisation's fields for the device to an activation or info reply; sent is what the device sent. */
    static void addTo(JsonObject response, Store.State state, Store.Device d, Map<String, String> sent) {
        String admins = DuoService.setting(state, d.customer, "admins");
        response.addProperty("admin", admins != null && Arrays.asList(admins.trim().split("\\s+")).contains(d.user) ? 1 : 0);
        response.addProperty("use_totp", useTotp(state, d));
        response.addProperty("security_checkup_enabled", on(state, d, "security_checkup"));
        response.addProperty("force_disable_analytics", on(state, d, "force_disable_analytics"));
        version(response, "os", sent.get("version"), DuoService.setting(state, d.customer, "min_os_version"));
        version(response, "app", sent.get("app_version"), DuoService.setting(state, d.customer, "min_app_version"));
        response.addProperty("card_accent_color", DuoService.setting(state, d.customer, "card_accent_color"));
        String logo = DuoService.setting(state, d.customer, "logo");
        if (logo != null) {
            byte[] image;
            try {
                image = Files.readAllBytes(Paths.get(logo));
            } catch (IOException e) {
                throw new IllegalStateException("the organisation's logo " + logo, e);
            }
            String md5 = md5(image);
            response.addProperty("customer_logo_md5", md5);
            if (!md5.equals(sent.get("customer_logo_md5"))) {
                response.addProperty("customer_logo", Base64.getEncoder().encodeToString(image));
            }
        }
        String instantRestore = DuoService.setting(state, d.customer, "instant_restore");
        if ("disabled".equals(instantRestore)) {
            response.addProperty("instant_restore_status", "disabled");
        } else if ("autorestore".equals(instantRestore) && d.instantRestoreNonce != null) {
            response.addProperty("instant_restore_status", "enabled_with_key_and_autorestore");
        } else if (d.instantRestore || instantRestore != null) {
            response.addProperty("instant_restore_status", d.instantRestoreNonce == null ? "enabled_without_key" : "enabled_with_key");
        }
    }

    /** Whether the device's codes are time-based (kept with the device as the organisation last said). */
    static boolean useTotp(Store.State state, Store.Device d) {
        d.useTotp = on(state, d, "use_totp");
        return d.useTotp;
    }

    private static boolean on(Store.State state, Store.Device d, String key) {
        return "true".equals(DuoService.setting(state, d.customer, key));
    }

    /** The status (4 up to date, 5 out of date) of the reported version against the minimum, and the minimum. */
    private static void version(JsonObject response, String name, String reported, String minimum) {
        if (minimum == null) {
            return;
        }
        response.addProperty("current_" + name + "_version", minimum);
        int[] have = numbers(reported);
        // A version the device doesn't know ("unknown") gets no status.
        if (have != null) {
            response.addProperty(name + "_status", Arrays.compare(have, numbers(minimum)) >= 0 ? 4 : 5);
        }
    }

    /** The numbers of a dotted version (trailing zeros dropped, so 15 and 15.0 are the same), or null. */
    private static int[] numbers(String version) {
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        int[] numbers = Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
        int length = numbers.length;
        while (length > 1 && numbers[length - 1] == 0) {
            length--;
        }
        return Arrays.copyOf(numbers, length);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

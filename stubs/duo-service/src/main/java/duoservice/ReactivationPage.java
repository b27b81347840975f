// Part of the Duo service stand-in (see DuoService): the reactivation page. The service answers a
// device's reactivation request with the address of a web page on this server, which the app opens in a
// web view; the page leads to the duo: link of the new activation issued for the device's user. The
// page is found by that activation's code and is served while the code is unused and not expired.
package duoservice;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ReactivationPage {
    static final String PATH = "/reactivation/";

    private ReactivationPage() {
    }

    /** The page's address (https://host:port/reactivation/CODE) for the activation link "duo:CODE-...". */
    static String url(String address, String link) {
        return "https://" + address + PATH + link.substring("duo:".length(), link.indexOf('-'));
    }

    /** Answers GET /reactivation/CODE with the page linking to the device's activation link. */
    static void serve(Store store, HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring(PATH.length());
        String link = store.update(state -> {
            Store.Code entry = state.codes.get(code);
            if (entry == null || entry.activatedPkey != null || entry.expires < System.currentTimeMillis()) {
                return null;
            }
            for (Store.Device device : state.devices.values()) {
                if (device.reactivationCode != null && device.reactivationCode.startsWith("duo:" + code + "-")) {
                    return device.reactivationCode;
                }
            }
            return null;
        });
        int status = link == null ? 404 : 200;
        String page = link == null
                ? "<html><body><h1>This reactivation link has expired</h1></body></html>"
                : "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1>Reactivate Duo Mobile</h1><p>Tap the link to reconnect your account on this phone.</p>"
                + "<a id=\"reactivate\" href=\"" + link + "\">Reactivate Duo Mobile</a></body></html>";
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("time", System.currentTimeMillis());
        entry.put("method", exchange.getRequestMethod());
        entry.put("path", exchange.getRequestURI().getPath());
        entry.put("status", status);
        store.record(entry);
        byte[] out = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}

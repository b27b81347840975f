/*
 * Checks the Origin and Referer headers of cookie against a list of allowed patterns. It returns
 * both header values with one match flag each, plus the two long values passed through unchanged.
 */
package unnamed;

import app.keyrotation.push.LocalhostCallValidationResults;

import com.google.gson.Gson;

import io.ktor.server.request.ApplicationRequest;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class OriginPolicyChecker {
    public final Gson settings;

    public OriginPolicyChecker(Gson settings) {
        this.settings = settings;
    }

    public final LocalhostCallValidationResults check(ApplicationRequest cookie, String name, long firstValue, long secondValue) {
        // Kotlin's Regex.matches needs the whole string to match. An https URL on a subdomain of
        // the listed domain passes. A plain http scheme, a port after the host, or the bare domain
        // with no leading dot fails.
        ArrayList patterns = CollectionsKt.arrayListOf(new Regex("^https://[^/?#]*[.]authvendor[.]example([/?#].*)?$"));
        // A missing header becomes the string "null" through String.valueOf, which no pattern
        // matches, so its flag stays false.
        String origin = String.valueOf(cookie.getHeaders().get("Origin"));
        String referer = String.valueOf(cookie.getHeaders().get("Referer"));
        // True when any allowed pattern matches the origin
        boolean originAllowed = false;
        if (!patterns.isEmpty()) {
            Iterator it = patterns.iterator();
            while (it.hasNext()) {
                if (((Regex) it.next()).matches(origin)) {
                    originAllowed = true;
                    break;
                }
            }
        }
        // True when any allowed pattern matches the referer
        boolean refererAllowed = false;
        if (!patterns.isEmpty()) {
            Iterator it = patterns.iterator();
            while (it.hasNext()) {
                if (((Regex) it.next()).matches(referer)) {
                    refererAllowed = true;
                    break;
                }
            }
        }
        return new LocalhostCallValidationResults(origin, referer, originAllowed, refererAllowed, firstValue, secondValue);
    }
}

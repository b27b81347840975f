package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class OriginPolicyChecker {
    public final cp3 settings;

    public OriginPolicyChecker(cp3 settings) {
        this.settings = settings;
    }

    public final OriginCheckResult check(dw cookie, String name, long firstValue, long secondValue) {
        ArrayList patterns = gc1.l(new n17[]{new n17("^https://.*[.]authvendor[.]example$", 0)});
        String[] defaults = gv3.a;
        // String.valueOf turns a missing header into the text "null", which is then matched like
        // any other value
        String origin = String.valueOf(cookie.b().get("Origin"));
        String referer = String.valueOf(cookie.b().get("Referer"));
        // True when any allowed pattern matches the origin
        boolean originAllowed = false;
        // With an empty pattern list the flag stays false
        if (!patterns.isEmpty()) {
            Iterator it = patterns.iterator();
            while (it.hasNext()) {
                if (((n17) it.next()).a(origin)) {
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
                if (((n17) it.next()).a(referer)) {
                    refererAllowed = true;
                    break;
                }
            }
        }
        // Both flags are only reported; nothing here combines them or rejects the request
        return new OriginCheckResult(origin, referer, originAllowed, refererAllowed, firstValue, secondValue, name);
    }
}

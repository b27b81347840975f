package com.welsarix.duokit;

import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PackedActivationUrl {
    public String customerDNS, code;

    public PackedActivationUrl(String urlString) {
        parse(urlString);
    }

    private void parse(String urlString) {
        // Both fields are reset first so isValid is false whenever a later step returns early.
        this.customerDNS = null;
        this.code = null;

        // one or more alphanumeric or underscore chars, followed by a dash, followed by
        // ten or more alphanumeric or underscore chars; each part may be wrapped in <>
        Pattern p = Pattern.compile("<{0,1}[\\w]+>{0,1}-<{0,1}[\\w]{10,}>{0,1}");
        Matcher m = p.matcher(urlString);
        int start;
        if (m.find()) {
            start = m.start();
        } else {
            return;
        }

        // Only text before the match is dropped; any further dash after it makes parts.length
        // other than 2, and parsing gives up.
        if (start != 0) {
            urlString = urlString.substring(start);
        }

        String[] parts = urlString.split("-");
        if (parts.length != 2) {
            return;
        }

        for (int i = 0; i < 2; i++) {
            if (parts[i].startsWith("<")) {
                parts[i] = parts[i].substring(1);
            }
            if (parts[i].endsWith(">")) {
                parts[i] = parts[i].substring(0, parts[i].length()-1);
            }
        }

        // The second part is base64 with its padding stripped. For example, 10 characters gives
        // mod 2 and padCount 2, so "==" brings it to 12.
        String customerDNSB64 = paddedBase64(parts[1]);
        this.customerDNS = new String(Base64.decode(customerDNSB64.getBytes(), Base64.NO_WRAP));
        // A decoded host starting with "m-" has that prefix replaced by "api-".
        if (this.customerDNS.startsWith("m-")) {
            this.customerDNS = this.customerDNS.replaceFirst("m-", "api-");
        }
        this.code = parts[0];
    }

    private String paddedBase64(String code) {
        Integer mod = code.length() % 4;
        Integer padCount = (4 - mod) % 4;
        if (padCount > 0) {
            // Left-justifies to the padded width with spaces, then turns the spaces into '='; \w
            // parts contain no spaces of their own. For example, "abcdef" becomes "abcdef==".
            code = String.format("%1$-" + String.valueOf(code.length() + padCount) + "s", code).replace(" ", "=");
        }

        return code;
    }

    // returns true if DNS and code have been parsed
    public boolean isValid() {
        return (this.customerDNS != null && this.code != null);
    }

    // a url made of the DNS and code
    public String getUrl() {
        if (!isValid()) {
            return null;
        }

        return String.format("duo://%s/push/%s", this.customerDNS, this.code);
    }
}

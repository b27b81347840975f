/*
 * Holds one transaction read from backend JSON through Gson field names. The attributes field is
 * split into sections of string rows: index 0 is organization rows, 1 is user rows and an optional
 * 2 is custom push info. Each row is looked up by its first cell.
 */
package com.welsarix.duokit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*
 * This class is used to represent a transaction that is returned from the backend
 */
public class Transaction {
    /**
     * The JSON key "urgid" fills this field.
     */
    @SerializedName("urgid")
    public String id;
    public String summary;
    public String type;
    public long expiration;
    public List<List<List<String>>> attributes;

    @SerializedName("require_touch_id")
    public boolean require_second_auth;

    @SerializedName("step_up_code_info")
    public StepUpCodeInfo stepUpCodeInfo;

    // getters
    public List<List<String>> getCustomPushInfo () {
        List<List<String>> cpi = null;

        // The third section may be absent, so an empty list is returned instead of null. For
        // example, two sections give an empty list.
        if (attributes.size() >= 3) {
            cpi = attributes.get(2);
        } else {
            cpi = new ArrayList<>();
        }

        return cpi;
    }

    public String getUserAttribute(String key) {
        return findAttribute(key, getUserAttributes());
    }

    public List<List<String>> getUserAttributes() {
        // This needs at least two sections; with fewer, get throws IndexOutOfBoundsException.
        return attributes.get(1);
    }

    public String getOrganizationAttribute(String key) {
        return findAttribute(key, getOrganizationAttributes());
    }

    public List<List<String>> getOrganizationAttributes() {
        return attributes.get(0);
    }

    public long getExpiration() {
        return expiration;
    }

    // Returns the value of the first row whose key matches, or null
    private String findAttribute(String key, List<List<String>> list) {
        String value = null;

        for (List<String> row : list) {
            // Cell 0 is the key and cell 1 is the value. The break keeps the first match, so later
            // duplicate keys are ignored.
            if (row.get(0).equals(key)) {
                value = row.get(1);
                break;
            }
        }

        return value;
    }

    public class StepUpCodeInfo {
        @SerializedName("num_digits")
        public Integer numDigits;
    }
}

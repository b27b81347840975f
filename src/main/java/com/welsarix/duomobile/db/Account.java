/*
 * Plain data holder for one row of the Accounts table, which DBHelper fills from legacy shared
 * preferences before inserting it. Its ServiceType enum maps each numeric service code to a
 * display name and an optional logo resource id. A static map keyed by code is filled from every
 * constant when the enum class initializes.
 */
package com.welsarix.duomobile.db;

import android.annotation.SuppressLint;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

// Represents an OTP account or a Duo push account
class Account {

    public String  name;        // Account name (e.g. user@organization)
    public String  label;       // Display name
    public String  otpSecret;   // OTP-specific: HOTP or TOTP seed
    public long    otpCounter;  // OTP-specific: HOTP counter
    public String  pushHost;    // Push-specific: API hostname
    public String  pushToken;
    public String  pushSecret;  // Push-specific: Signing key
    public String  phoneKey;    // Push-specific: Phone identifier
    public byte[]  logoData;
    public int     listOrder;
    public ServiceType serviceType;
    /**
     * Written to account_type; AccountsMigrator reads 1 as HOTP and any other value as TOTP.
     */
    public int     accountType;
    /**
     * Written as an integer; AccountsMigrator reads 1 as an administrator.
     */
    public int     admin;

    public int     id;

    /**
     * DBHelper treats id -1 as "no row yet" and inserts instead of updating; listOrder also
     * defaults to -1, and pushToken starts empty rather than null.
     */
    public Account() {
        serviceType = ServiceType.UNKNOWN;
        id = -1;
        pushToken = "";
        listOrder = -1;
    }

    public enum ServiceType {
        /**
         * Codes must stay unique, because typesByCode is keyed by code and a duplicate would
         * replace the earlier constant in the map; UNKNOWN and DUO carry no logo resource.
         */
        UNKNOWN         (0,  "None",              null),
        DUO             (1,  "Duo Security",      null),
        /**
         * Constants from code 2 onward line up with AccountsMigrator.logoResourceNames at index
         * code - 2, e.g. AMAZON 2 gives "ic_aws" and DIGITAL_OCEAN 19 gives "ic_digital_ocean" at
         * index 17.
         */
        AMAZON          (2,  "Amazon Web Services", 2130837603),
        DROPBOX         (3,  "Dropbox",           2130837608),
        GOOGLE          (4,  "Google",            2130837614),
        STRIPE          (5,  "Stripe",            2130837634),
        DREAMHOST       (6,  "DreamHost",         2130837607),
        LASTPASS        (7,  "LastPass",          2130837617),
        GUILD_WARS_2    (8,  "Guild Wars 2",      2130837615),
        FACEBOOK        (9,  "Facebook",          2130837611),
        APPNET          (10, "App.net",           2130837602),
        JOYENT          (11, "Joyent",            2130837616),
        LINODE          (12, "Linode",            2130837621),
        MICROSOFT       (13, "Microsoft",         2130837622),
        EVERNOTE        (14, "Evernote",          2130837610),
        GITHUB          (15, "GitHub",            2130837613),
        OKTA            (16, "Okta",              2130837623),
        COINBASE        (17, "Coinbase",          2130837604),
        SALESFORCE      (18, "Salesforce",        2130837629),
        DIGITAL_OCEAN   (19, "Digital Ocean",     2130837605);

        /**
         * The annotation silences the lint advice to use a SparseArray for Integer keys.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, ServiceType> typesByCode = new HashMap<>();

        static {
            // Runs once at class initialization, after every constant exists.
            for (ServiceType type : EnumSet.allOf(ServiceType.class)) {
                typesByCode.put(type.code, type);
            }
        }

        int code;
        private String displayName;
        private Integer logoResId;

        private ServiceType(int code, String display, Integer resId) {
            this.code = code;
            displayName = display;
            logoResId = resId;
        }
    }
}

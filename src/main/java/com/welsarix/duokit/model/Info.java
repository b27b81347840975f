/*
 * Holds the parsed info reply: a status plus a body of account, key, version, integrity,
 * attestation and feature fields. decodedNonce turns the body's Base64 nonce into bytes,
 * getCardAccentColor turns the accent color text into a color int, and isOk and isMalformed judge
 * the reply from its status and body.
 */
package com.welsarix.duokit.model;

import android.graphics.Color;
import android.util.Base64;

public class Info implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public String akey;
        public double auth_mute_expiration;
        public int auth_mute_duration;
        public boolean use_totp;
        public boolean force_disable_analytics;
        public String pkey;
        public String customer_name;
        public String customer_logo_md5;
        public String customer_logo;
        public int admin;
        public String urg_token;
        public int app_status;
        public String current_app_version;
        public int os_status;
        public String current_os_version;
        public int integrity_status;
        public int require_mdm;
        public int new_keys_required;
        public int safetynet_status;
        public String safetynet_nonce;
        public boolean has_backup_restore;
        public String reactivation_token;

        public boolean security_checkup_enabled;
        public boolean has_trusted_endpoints;
        public String instant_restore_status;
        public String integrity_nonce;
        public boolean has_device_change_feature;

        public String card_accent_color;

        /**
         * Color.parseColor accepts text such as "#00FF00", giving 0xFF00FF00; any exception it
         * raises yields null.
         */
        public Integer getCardAccentColor() {
            try {
                return Color.parseColor(card_accent_color);
            } catch (Exception e) {
                // Missing or unparseable color
                return null;
            }
        }
    }

    /**
     * The SafetyNet nonce the server asks to attest, Base64-decoded; null when none is asked.
     */
    public byte[] decodedNonce() {
        // Reading through a null response would throw, so a missing body is treated the same as a
        // missing nonce.
        String nonce = response == null ? null : response.safetynet_nonce;
        // An empty string counts as no nonce; other text is decoded with default flags, and text
        // that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return (nonce == null || nonce.isEmpty()) ? null : Base64.decode(nonce, Base64.DEFAULT);
    }

    @Override
    public boolean isOk() {
        return "OK".equals(this.stat) && this.response != null;
    }

    @Override
    public boolean isMalformed() {
        return this.stat == null || ("OK".equals(this.stat) && this.response == null);
    }
}

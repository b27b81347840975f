/*
 * Holds the parsed reply to an activation request. The reply has a status string and a nested body
 * of account, key, version and feature fields, and isOk and isMalformed judge whether it can be
 * used.
 */
package com.welsarix.duokit.model;

import android.graphics.Color;

public class Activation implements PushServiceResponse {

    public String stat;
    public Response response;

    public static class Response {
        public String akey;
        public double auth_mute_expiration;
        public int auth_mute_duration;
        public boolean use_totp;
        public boolean force_disable_analytics;
        public String pkey;
        public String hotp_secret;
        public String customer_name;
        public String customer_logo_md5;
        public String customer_logo;
        public int admin;
        public int app_status;
        public String current_app_version;
        public int os_status;
        public String current_os_version;

        public boolean security_checkup_enabled;
        public boolean has_trusted_endpoints;
        public String instant_restore_status;
        public String integrity_nonce;
        public boolean has_backup_restore;
        public String reactivation_token;

        private String card_accent_color;

        /**
         * Color.parseColor turns the stored text into a color int, so "#FF0000" gives -65536
         * (0xFFFF0000); any exception, such as one from missing or bad text, yields null instead.
         */
        public Integer getCardAccentColor() {
            try {
                return Color.parseColor(card_accent_color);
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public boolean isOk() {
        return "OK".equals(this.stat) && this.response != null;
    }

    @Override
    public boolean isMalformed() {
        // Malformed means there is no status at all, or "OK" with no body; a status such as "FAIL"
        // with no body is neither OK nor malformed.
        return this.stat == null || ("OK".equals(this.stat) && this.response == null);
    }
}

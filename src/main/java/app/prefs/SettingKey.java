package app.prefs;

/**
 * Constant names and stored strings differ in places; only the string is written to preferences,
 * so changing one orphans the stored value.
 */
public enum SettingKey {
  FEATURE_MENU_VISIBLE("feature_menu_visible_preference"),
  LOCAL_FEATURE_OVERRIDES("local_feature_overrides"),
  ENABLE_SCREENSHOTS("temp_allow_screenshots"),
  INCLUDE_LOGS("include_logs"),
  ENABLE_ANALYTICS_TRACKING("enable_tracking"),
  DO_NOT_PROMPT_FOR_REVIEW_AGAIN("do_not_prompt_for_review_again"),
  LAST_PROMPTED_FOR_REVIEW_TIMESTAMP("last_prompted_for_review_timestamp"),
  APP_INSTALL_ID("app_install_id"),
  /**
   * Mixed hyphen, camelCase and upper-case spellings are the stored names and must stay exactly as
   * written.
   */
  BACKUP_AND_RESTORE("backup-and-restore-enabled-preferences-key"),
  OTP_SECRET_BACKUP("otp-secret-backup-enabled-preferences-key"),
  BACKUP_DISCONNECTED("backup_is_disconnected"),
  BACKUP_ACCOUNT_NAME("restoreAccountName"),
  BACKUP_POSTREST_SIGNIN_USAGE("didUserEverSignInPostRest"),
  SILENCE_DUO_RESTORE("silence_duo_restore_preference"),
  SILENCE_THIRD_PARTY_RESTORE("silence_third_party_restore_preference"),
  BACKUP_AND_RESTORE_RECEIPT("backup-and-restore-receipt-preferences-key"),
  VIEWED_BLE_PERMISSION_PROMPT("viewed_ble_permission_prompt"),
  HAS_ADDED_DUO_ACCOUNT("has-added-duo-account"),
  HAS_ADDED_3P_ACCOUNT("has-added-3p-account"),
  HAS_ADDED_OFFLINE_ACCOUNT("has-added-offline-account"),
  HAS_SUCCESSFULLY_APPROVED_A_PUSH("has_successfully_authenticated_via_push"),
  LAST_BACKUP_ATTEMPT_TIME("last_backup_attempt_time"),
  LAST_SUCCESSFUL_BACKUP_TIME("last-successful-backup-time"),
  ENCRYPTED_BACKUP_AVAILABLE("encrypted_backup_available"),
  HAS_CONNECTED_WEARABLE("has_connected_wearable"),
  HAS_DUO_WEAR("has_duo_wear"),
  HAS_SHOWN_SMART_LOCK_DIALOG("HAS_SHOWN_SMART_LOCK_DIALOG"),
  ANALYTICS_DISCLOSURE_ACKNOWLEDGED("analytics_disclosure_dismissed"),
  RECOVERY_PASSWORD_REMAINING_ATTEMPTS("RECOVERY_PASSWORD_REMAINING_ATTEMPTS_KEY"),
  OTP_BACKUP_CRYPTO_PARAMS("otp-backup-crypto-params-prefs-key"),
  OTP_BACKUP_WRAPPING_KEY("otp-backup-wrapping-key-alias-or-key-preferences-key"),
  OTP_BACKUP_WRAPPED_KEY("otp-backup-wrapped-key-preferences-key"),
  FCM_TOKEN_CREATION_TIME("fcm_token_creation_time"),
  // Stored TRUE once the CA pinning screen turned pinning off (debug builds).
  DISABLE_CA_PINNING("disable_ca_pinning"),
  // Last Bluetooth bond state seen in a proximity check, reported in the device info.
  BLE_BOND_STATE("ble_bond_state"),
  // The paired watch's last device info, serialized (DeviceInfo's wearable summary).
  WEARABLE_DEVICE_INFO("wearable_device_info"),
  // How long the last restore from a system backup took, in ms (device info).
  RESTORE_DURATION("restore_duration"),
  // Whether FIPS mode was available when the last system backup was taken (device info).
  FIPS_AVAILABLE_DURING_BACKUP("fips_available_during_backup");

  /**
   * Maps stored strings back to constants; change listeners use it to drop unknown keys.
   */
  public static final kotlin.Lazy keysByName;

  static {
    keysByName = kotlin.LazyKt.lazy(KeysByNameLambda.instance);
  }

  public final String key;

  private SettingKey(String key) {
    this.key = key;
  }
}

/*
 * Enumerates telemetry events, each with an optional human-readable display name and an optional
 * snake_case event name. Either name may be null, but every entry sets at least one of the two, so
 * code reading these fields must handle null for each.
 */
package unnamed;

/**
 * Centralized list of events we emit telemetry for.
 */
public enum TelemetryEvent {
  /**
   * Entries like this one carry both names, so they appear under either naming scheme.
   */
  ACCOUNT_ADD("Added Account", "account_add"),
  /**
   * A null display name means the entry exists only under its event name.
   */
  ACCOUNT_ADD_FAILURE(null, "account_add_failure"),
  ACCOUNT_REACTIVATE(null, "account_reactivate"),
  ACCOUNT_REORDERED(null, /* eventName= */ "account_reordered"),
  ADD_ACCOUNT_TYPE_CLICK("Clicked Add Account Picker By Type Button", /*eventName= */ "add_account_type_click"),
  QR_CODE_PRESENTED(null, /* eventName= */ "qr_code_presented"),
  PASSCODE_COPIED(null, /*eventName= */ "passcode_copied"),
  PASSCODE_VIEWED(null, /* eventName= */ "passcode_viewed"),
  ACCOUNT_SEARCH_USAGE(null, "account_search_usage"),
  NOTI_PERMISSION_ON_ACCOUNT_LIST(
      "Requested Noti Permission From Account List",
      /* eventName= */ "noti_perm_req_acct_list"),
  ACCOUNT_COUNT(null, "account_count"),
  PUSH_ANSWERED(null, "push_answered"),
  PERMISSION_RESULT(null, /*eventName= */ "permission_result"),
  IR_QR_CODE_TIMEOUT("Timed Out IR QR Code", /* eventName= */ "ir_qrcode_timeout"),
  /**
   * These Drive entries have display names but no event name, so anything keyed on eventName has
   * nothing to match for them.
   */
  DRIVE_SIGN_IN_ATTEMPT("Attempted Sign In to Google Drive", null),
  DRIVE_PERMISSIONS_REQUEST("Requested Google Drive Permissions", null),
  DRIVE_CONNECTION_ATTEMPT("Attempted Connect to Drive", null),
  /**
   * The two names are independent strings; here the event name uses a restore prefix the display
   * name lacks.
   */
  DRIVE_BACKUP_FETCH("Fetched Backup", /* eventName= */ "restore_backup_fetch"),
  CHECKED_FOR_3P_BACKUP("Checked For 3p Backup", /* eventName= */ null),
  FINISHED_SET_PASSWORD_FLOW("Finished Flow Set Password", /* eventName= */ null),
  INSTANT_RESTORE_ATTEMPT(null, /* eventName= */ "instant_restore_attempt"),
  FINISHED_INSTANT_RESTORE_FLOW("Finished Flow Instant Restore", /* eventName= */ null),
  DUO_RESTORE_USAGE(null, /* eventName= */ "duo_restore_usage"),
  THIRD_PARTY_RESTORE_USAGE(null, /* eventName= */ "third_party_restore_usage"),
  THIRD_PARTY_RESTORE_ATTEMPT(null, /* eventName= */ "third_party_restore_attempt"),
  FINISHED_THIRD_PARTY_RESTORE_FLOW("Finished Flow Third Party Restore", /* eventName= */ null),
  SECURITY_CHECKUP_DEVICE_HEALTH_PASS(null, /* eventName= */ "device_health_all_passing"),
  SECURITY_CHECKUP_DEVICE_HEALTH_FAIL(null, /* eventName= */ "device_health_has_failures"),
  CALL_TO_ACTION_INTERACTION(null, "cta_interaction"),
  INLINE_AUTH_CLIPBOARD_TELEMETRY(null, /* eventName= */ "clipboard_read_telemetry"),
  SECURITY_ALERT_NOTIFICATION_OPENED(null, "change_notification_opened"),
  TIMED_OUT_TRANSACTION("Timed Out Transaction", /* eventName= */ null),
  FILTERED_ACCOUNT_TYPE_PICKER_LIST("Filtered Add Account Picker List", /* eventName= */ null),
  REACTIVATED_THIRD_PARTY_ACCOUNT("Reactivated Third Party Account", /* eventName= */ null),
  ENROLLED_AUTO_RESTORE_ACCOUNT("Enrolled Auto Restore Account", /* eventName= */ null),
  /**
   * The constructor arguments may wrap across lines; they are still the display name followed by
   * the event name.
   */
  SYSTEM_BACKUP_OR_PASSCODE_NOT_SET(
      /* displayName= */ null, "system_backup_or_passcode_not_set"),
  SYSTEM_BACKUP_AND_PASSCODE_SET(/* displayName= */ null, "system_backup_and_passcode_set"),
  HANDLED_TRANSACTION("Handled Mobile Transaction", "handled_transaction"),
  AUTORESTORE_NOTIFICATION_POSTED(/* displayName= */ null, "autorestore_notification_posted"),
  WEARABLE_PASSCODE_GENERATED(/* displayName= */ null, "wearable_passcode_generated"),
  BLE_CHARACTERISTIC_READ_START_EVENT( null, "ble_characteristic_read_start_event"),
  /**
   * BleReadSuccessEvent builds its shared instance from this entry.
   */
  BLE_CHARACTERISTIC_READ_SUCCESS_EVENT( null, "ble_characteristic_read_success_event"),
  TRANSACTION_ADDED_EVENT( null, "transaction_added_event"),
  TRANSACTION_ANSWER_RECEIVED_EVENT( null, "transaction_answer_received_event"),
  STARTED_BT_READ_ATTEMPT("Started Bt Read Attempt", "bt_read_attempt_started"),
  ENDED_BT_READ_ATTEMPT("Ended Bt Read Attempt", "bt_read_attempt_ended"),
  STARTED_BT_WRITE_ATTEMPT("Started Bt Write Attempt", "bt_write_attempt_started"),
  ENDED_BT_WRITE_ATTEMPT("Ended Bt Write Attempt", "bt_write_attempt_ended"),
  DRIVE_READ_ATTEMPT( /* displayName= */ null, "drive_read_attempt"),
  DRIVE_READ_SUCCESS( /* displayName= */ null, "drive_read_success"),
  UPDATED_MOBILE_PERMISSION("Updated Mobile Permission", "updated_permission"),
  EDITED_ACCOUNT_NAME("Edited Account Name", "edited_account_name"),
  PULLED_WEARABLE_ENABLEMENT_STATUS("Pulled Wearable Enablement Status", /* eventName= */ null),
  HANDLING_ADD_ACCOUNT_DEEP_LINK("Handling Add Account Deep Link", /* eventName= */ "handling_add_account_deep_link"),
  /**
   * Display and event names need not match in wording, since neither is derived from the other.
   */
  SCANNED_DUO_ACTIVATION_CODE("Scanned Nimbus Activation Code", /* eventName= */ "scanned_duo_activation_code");

  /**
   * Null when the entry has only an event name.
   */
  public final String displayName;
  /**
   * Null for display-only entries such as DRIVE_SIGN_IN_ATTEMPT.
   */
  public final String eventName;

  /**
   * Both arguments are stored as given, with no checks or defaults for null.
   */
  TelemetryEvent(String displayName, String eventName) {
    this.displayName = displayName;
    this.eventName = eventName;
  }
}

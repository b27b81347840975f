/*
 * Holds the static tables that turn the small integer codes used by the event classes into the
 * strings sent with them, plus a few string and arithmetic helpers. Codes start at 1. In most
 * tables, zero or any unlisted value throws NullPointerException. typeKindName, varianceName,
 * constraintTypeName, healthStatusName and spaceReplacementName instead return the four-letter
 * text "null". analyticsEventName and flowEventName both use the event code numbering, and each
 * returns Java null for some codes.
 */
package analytics.events;

import java.util.ArrayList;

public abstract class EventLabels {

  /**
   * Outcome labels for BackupOutcomeEvent and SuccessBackupOutcomeEvent: 1 is success and 2–8 name
   * failure causes.
   */
  public static String restoreErrorName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "success";
      case 2:
        return "error_no_google_account";
      case 3:
        return "error_permissions_failure";
      case 4:
        return "error_requires_permissions";
      case 5:
        return "error_unable_to_comm_needs_reauth";
      case 6:
        return "error_unable_to_comm_other";
      case 7:
        return "error_unable_to_update_backup";
      case 8:
        return "unknown_error";
    }
  }

  /**
   * Used by ThirdPartySecretsFoundEvent: 1 yes, 2 no, and 3 means the backup could not be read.
   */
  public static String backupReadName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "yes";
      case 2:
        return "no";
      case 3:
        return "backup_read_error";
    }
  }

  /**
   * Used by PermissionOutcomeEvent; a denied request and a cancelled one both map to code 2.
   */
  public static String permissionResultName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "granted";
      case 2:
        return "denied_or_canceled";
      case 3:
        return "other_error";
    }
  }

  /**
   * Used by AccountChooserOutcomeEvent; code 3 covers both cancellation and any other error, so
   * the two cannot be told apart in the data.
   */
  public static String accountChooserResultName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "account_chosen";
      case 2:
        return "network_error";
      case 3:
        return "cancellation_or_other_error";
    }
  }

  /**
   * Used by TransactionTimeoutEvent for its transaction_type property; codes outside 1–4 throw.
   */
  public static String transactionTypeName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "regular";
      case 2:
        return "os_pwl";
      case 3:
        return "prox_push";
      case 4:
        return "verified_push";
    }
  }

  /**
   * Codes 2, 4, 5, 7, 8 and 10 return a template with one %s and code 9 one with two. Codes 1, 3
   * and 6 have none, so a caller formatting a template must supply that many arguments.
   */
  public static String scopeMessageTemplate(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "No member resolution should be done on captured type, it used only during constraint system resolution";
      case 2:
        return "Scope for integer literal type (%s)";
      case 3:
        return "Error scope for erased receiver type";
      case 4:
        return "Scope for abbreviation %s";
      case 5:
        return "Scope for stub type %s";
      case 6:
        return "A scope for common supertype which is not a normal classifier";
      case 7:
        return "Scope for error type %s";
      case 8:
        return "Scope for unsupported type %s";
      case 9:
        return "Error scope for class %s with arguments: %s";
      case 10:
        return "Error resolution candidate for call %s";
    }
  }

  /**
   * Code 1 is the NONE anchor, a valid value; only codes outside 1–9 throw.
   */
  public static String constraintAnchorName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "NONE";
      case 2:
        return "LEFT";
      case 3:
        return "TOP";
      case 4:
        return "RIGHT";
      case 5:
        return "BOTTOM";
      case 6:
        return "BASELINE";
      case 7:
        return "CENTER";
      case 8:
        return "CENTER_X";
      case 9:
        return "CENTER_Y";
    }
  }

  /**
   * Scan result labels for codes 1–6; 3 skip and 4 skip_scanning are separate codes.
   */
  public static String scanResultName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "success";
      case 2:
        return "partial_success";
      case 3:
        return "skip";
      case 4:
        return "skip_scanning";
      case 5:
        return "wrong_code";
      case 6:
        return "fail";
    }
  }

  /**
   * Unlisted codes, zero included, return the text "null" instead of throwing.
   */
  public static String typeKindName(int value) {
    switch (value) {
      case 1:
        return "SUPERTYPE";
      case 2:
        return "COMMON";
      default:
        return "null";
    }
  }

  /**
   * Returns Java null, not the text, for codes 2–12, 20, 22–24 and 26–30, so callers must check
   * the result. For example, TransactionTimeoutEvent's 31 is named "Timed Out Transaction" here.
   */
  public static String flowEventName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "Added Account";
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        return null;
      case 13:
        return "Timed Out IR QR Code";
      case 14:
        return "Attempted Sign In to Google Drive";
      case 15:
        return "Requested Google Drive Permissions";
      case 16:
        return "Attempted Connect to Drive";
      case 17:
        return "Fetched Backup";
      case 18:
        return "Checked For 3p Backup";
      case 19:
        return "Finished Flow Set Password";
      case 20:
        return null;
      case 21:
        return "Finished Flow Instant Restore";
      case 22:
      case 23:
      case 24:
        return null;
      case 25:
        return "Finished Flow Third Party Restore";
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
        return null;
      case 31:
        return "Timed Out Transaction";
    }
  }

  /**
   * Two-way confirmation result: 1 success, 2 cancel.
   */
  public static String confirmResultName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "success";
      case 2:
        return "cancel";
    }
  }

  /**
   * Snake-case names for the event codes the classes here pass to their superclass, e.g. 29 gives
   * clipboard_read_telemetry. Codes 14–16, 18, 19, 21, 25 and 31 return Java null, and each of
   * them has a name in flowEventName. Checked code by code, every code from 1 to 31 gets a name
   * from at least one of the two methods, and only 1, 13 and 17 get one from both.
   */
  public static String analyticsEventName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "account_add";
      case 2:
        return "account_add_failure";
      case 3:
        return "account_reactivate";
      case 4:
        return "account_reordered";
      case 5:
        return "add_account_type_click";
      case 6:
        return "qr_code_presented";
      case 7:
        return "passcode_copied";
      case 8:
        return "passcode_viewed";
      case 9:
        return "account_search_usage";
      case 10:
        return "account_count";
      case 11:
        return "push_answered";
      case 12:
        return "permission_result";
      case 13:
        return "ir_qrcode_timeout";
      case 14:
      case 15:
      case 16:
        return null;
      case 17:
        return "restore_backup_fetch";
      case 18:
      case 19:
        return null;
      case 20:
        return "instant_restore_attempt";
      case 21:
        return null;
      case 22:
        return "duo_restore_usage";
      case 23:
        return "third_party_restore_usage";
      case 24:
        return "third_party_restore_attempt";
      case 25:
        return null;
      case 26:
        return "device_health_all_passing";
      case 27:
        return "device_health_has_failures";
      case 28:
        return "cta_interaction";
      case 29:
        return "clipboard_read_telemetry";
      case 30:
        return "change_notification_opened";
      case 31:
        return null;
    }
  }

  /**
   * Password step results for codes 1–6; 4 and 5 separate destruction after wrong passwords from
   * an explicit destruction.
   */
  public static String passwordResultName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "success";
      case 2:
        return "skip";
      case 3:
        return "wrong_password";
      case 4:
        return "wrong_password_destruction";
      case 5:
        return "explicit_destruction";
      case 6:
        return "unexpected_error";
    }
  }

  /**
   * Only 1 and 2 are valid; anything else throws.
   */
  public static String syncModeName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "BASE";
      case 2:
        return "REALTIME";
    }
  }

  public static String varianceName(int value) {
    switch (value) {
      case 1:
        return "INVARIANT";
      case 2:
        return "IN";
      case 3:
        return "OUT";
      default:
        return "null";
    }
  }

  /**
   * Lower-case labels for DeviceHealthEvent's per-checkup attributes; statuses outside 1–3 throw,
   * unlike healthStatusName.
   */
  public static String healthCheckName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "unknown";
      case 2:
        return "fail";
      case 3:
        return "pass";
    }
  }

  public static String constraintTypeName(int value) {
    switch (value) {
      case 1:
        return "UNKNOWN";
      case 2:
        return "HORIZONTAL_DIMENSION";
      case 3:
        return "VERTICAL_DIMENSION";
      case 4:
        return "LEFT";
      case 5:
        return "RIGHT";
      case 6:
        return "TOP";
      case 7:
        return "BOTTOM";
      case 8:
        return "BASELINE";
      default:
        return "null";
    }
  }

  /**
   * Upper-case form of the same 1–3 statuses, used by HealthEntry.toString; unlisted codes give
   * "null", so toString does not throw on them.
   */
  public static String healthStatusName(int value) {
    switch (value) {
      default:
        return "null";
      case 1:
        return "UNKNOWN";
      case 2:
        return "FAIL";
      case 3:
        return "PASS";
    }
  }

  public static String spaceReplacementName(int value) {
    switch (value) {
      default:
        return "null";
      case 1:
        return "USE_PERIOD_FOR_SPACES";
      case 2:
        return "USE_UNDERSCORE_FOR_SPACES";
    }
  }

  /** Account source: 1 is a scanned QR code, 2 is manual entry. */
  public static String accountSourceName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "qr_code";
      case 2:
        return "manual";
    }
  }

  /** Call-to-action button: 1 is the primary button, 2 the dismiss button. */
  public static String ctaButtonName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "Primary Button";
      case 2:
        return "Dismiss Button";
    }
  }

  /** Call-to-action interaction: 1 clicked, 2 dismissed, 3 shown. */
  public static String ctaActionName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "clicked";
      case 2:
        return "dismissed";
      case 3:
        return "shown";
    }
  }

  /** Restore usage state from its two flags: 1 both, 2 only the first, 3 only the second, 4 none. */
  public static int restoreUsageState(boolean first, boolean second) {
    // Example: (true, true) gives 1, (false, true) gives 3 and (false, false) gives 4. The result
    // is always in 1–4, so restoreUsageStateName never reaches its throwing default for it.
    return first ? (second ? 1 : 2) : (second ? 3 : 4);
  }

  /**
   * Names for restoreUsageState's results: "enabled" follows the first flag and "available" the
   * second.
   */
  public static String restoreUsageStateName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "enabled_and_available";
      case 2:
        return "enabled_not_available";
      case 3:
        return "disabled_available";
      case 4:
        return "disabled_not_available";
    }
  }

  /** Reason an account could not be added: 1 invalid code, 2 network error, 3 other error. */
  public static String addFailureReasonName(int value) {
    switch (value) {
      default:
        throw new NullPointerException();
      case 1:
        return "invalid_code";
      case 2:
        return "network_error";
      case 3:
        return "other_error";
    }
  }

  /**
   * Plain int addition; a total beyond the int range wraps around.
   */
  public static int sum(int first, int second, int third, int fourth) {
    return first + second + third + fourth;
  }

  /**
   * Counts offset back from the end, so 1 returns the last element. 0 or an offset larger than the
   * size throws IndexOutOfBoundsException.
   */
  public static Object elementFromEnd(ArrayList list, int offset) {
    return list.get(list.size() - offset);
  }

  public static String concatInt(String prefix, int value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  /**
   * With "key=value", '=' and offset 1 this returns "value". If ch is absent, indexOf gives -1, so
   * offset 1 returns the whole text.
   */
  public static String substringAfterChar(String text, int ch, int offset) {
    return text.substring(text.indexOf(ch) + offset);
  }

  public static String concatIntString(String prefix, int value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String concatObjectChar(String prefix, Object value, char suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  /**
   * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
   * content, not just the two parts.
   */
  public static String appendBoth(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static StringBuilder builderOf(String text) {
    return new StringBuilder().append(text);
  }

  /**
   * Returns the builder itself so the caller can keep appending.
   */
  public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }
}

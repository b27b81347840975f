/*
 * Enumerates the account and device state keys reported to analytics, all sharing one static
 * SecurityHelper as their params provider. describeState and describeStateList format a key with a
 * value as backtick-quoted text like `key` as `value`. The key's name comes from
 * SecurityHelper.getEntityKey, and the value's name comes from the value's own provider.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ParamsHolder;

import analytics.bundle.AnalyticsPropertiesProvider;

import app.helpers.SecurityHelper;


public enum AccountStateKey implements ParamsHolder {
  HAS_DUO_ACCOUNT,
  HAS_THIRD_PARTY_ACCOUNT,
  HAS_OFFLINE_WINDOWS_ACCT,
  HAS_OFFLINE_MAC_ACCOUNT,
  HAS_ADMIN_ACCOUNT,
  ACCOUNT_RESTORATION_STATE,
  HAS_ACCOUNT_CAN_INSTANT_RESTORE,
  BACKUP_ENABLEMENT_STATE,
  AKEYS_ARRAY,
  PKEYS_ARRAY,
  IN_WORK_PROFILE,
  IS_BLUETOOTH_ALLOWED,
  IS_BLUETOOTH_ON,
  AUTO_RESTORE_ENABLED,
  WEARABLE_STATUSES;

  public static final SecurityHelper converter = new SecurityHelper();

  @Override
  public final AnalyticsPropertiesProvider getParams() {
    return converter;
  }

  /**
   * The option supplies its own provider through getParams, so for the StateOption enums the event
   * name comes from StateHolder.registry rather than from converter.
   */
  public final String describeState(StateOption stateOption) {
    String key = SecurityHelper.getEntityKey(this);
    String event = stateOption.getParams().getEventName(stateOption);
    return "`" + key + "` as `" + event + "`";
  }

  /**
   * Joins the values with ", " inside brackets; {"a","b"} yields `key` as `[a, b]`, and an empty
   * array yields `key` as `[]`.
   */
  public final String describeStateList(String[] valueList) {
    Intrinsics.checkNotNullParameter(valueList, "value");
    String key = SecurityHelper.getEntityKey(this);
    String string = String.join(", ", valueList);
    return "`" + key + "` as `[" + string + "]`";
  }
}

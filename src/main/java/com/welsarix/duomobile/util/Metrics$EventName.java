package com.welsarix.duomobile.util;

/**
 * Renaming a constant changes the event name reported to Flurry.
 */
public enum Metrics$EventName {
    // the names are sent to Flurry as the event names.
    ACCOUNTS,
    ACTIVATE,
    ACTIVATE_FAILED,
    THIRD_PARTY_ACTIVATE_FAILED,
    FETCH_ANY,
    FETCH_ONE,
    FETCH_ERROR,
    SHOW_FETCHED_PUSH,
    SHOW_PUSH_FETCH_ONE,
    SHOW_PUSH_FETCH_ANY,
    RESPOND,
    RESPOND_ERROR,
    SET_NAME,
    SET_ICON,
    PUSH_RECEIVED,
    PUSH_CANCELED,
    MULTIPLE_PUSH_RECEIVED,
    NETWORK_TASK_ERROR,
    INFO_ERROR,
    REGISTRATION_ERROR
}

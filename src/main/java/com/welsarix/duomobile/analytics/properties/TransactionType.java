package com.welsarix.duomobile.analytics.properties;

/**
 * Kind of a push transaction as reported to analytics; the proximity, location and OS logon kinds
 * decide which Bluetooth and location permissions the approval needs.
 */
public enum TransactionType {
    PUSH,
    VERIFIED_PUSH,
    PROX_PUSH,
    PROX_PUSH_OR_VERIFIED_PUSH,
    STRICT_PROX_PUSH,
    GPS,
    GPS_WITH_PROXIMITY,
    OS_PWL,
}

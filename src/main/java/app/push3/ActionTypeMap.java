/*
 * Builds, once in a static initializer, a lookup array that maps NotificationAction ordinals to
 * the case numbers 1 through 6, so that a switch can branch on an action by its ordinal; any slot
 * left unassigned keeps the default 0.
 */
package app.push3;

import notification.NotificationAction;

// Switch table from ActionType ordinals to case numbers.
public abstract class ActionTypeMap {
    public static final int[] $SwitchMap$app$actions$ActionType;

    static {
        // The array has one slot per enum constant, so every ordinal is a valid index.
        int[] caseByOrdinal = new int[NotificationAction.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError for one constant leaves
        // that slot at 0 and the later slots are still filled.
        try {
            caseByOrdinal[NotificationAction.VIEW_ACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[NotificationAction.APPROVE_WEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[NotificationAction.DENY_WEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[NotificationAction.ENTER_CODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[NotificationAction.ENTER_CODE_WEAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$actions$ActionType = caseByOrdinal;
    }
}

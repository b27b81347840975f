package app.push3;

import app.actions.ActionType;

// Switch table from ActionType ordinals to case numbers.
public abstract class ActionTypeMap {
    /**
     * Indexed by ActionType ordinal. A slot left unset holds 0, which selects no case.
     */
    public static final int[] $SwitchMap$app$actions$ActionType;

    static {
        int[] iArr = new int[ActionType.values().length];
        // Catching NoSuchFieldError lets class setup continue if a constant is absent at runtime;
        // that slot stays 0.
        try {
            iArr[ActionType.VIEW_ACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActionType.APPROVE_WEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActionType.DENY_WEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActionType.ENTER_CODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActionType.ENTER_CODE_WEAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$actions$ActionType = iArr;
    }
}

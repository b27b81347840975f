/*
 * Builds lookup tables that turn the ordinals of StateKind, StepKind and ModeKind into switch case
 * numbers counted from 1, where a zero entry means no case applies. Each table is sized from its
 * enum's current values() length.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$wp7;

    static {
        int[] stateKindMap = new int[StateKind.values().length];
        try {
            stateKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateKindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$wp7 = stateKindMap;
        int[] stepKindMap = new int[StepKind.values().length];
        try {
            stepKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // StepKind ordinal 4 maps to case 2, so for this enum the case numbers do not follow
            // ordinal order.
            stepKindMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepKindMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepKindMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepKindMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        int[] modeKindMap = new int[ModeKind.values().length];
        try {
            modeKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeKindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

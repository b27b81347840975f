/*
 * Maps each LoopKind constant's ordinal to a fixed case number from 1 to 8, so that a switch can
 * branch on stable numbers instead of raw ordinals. The array is sized by values().length. Each
 * assignment sits in its own try block that swallows NoSuchFieldError, so if a constant is missing
 * at runtime its slot stays 0 and the other entries are still filled.
 */
package unnamed;

public abstract class LoopKindSwitchMap {
    /**
     * Any slot not assigned below keeps the default 0, which matches none of the case numbers 1 to
     * 8.
     */
    public static final int[] $SwitchMap$unnamed$LoopKind = new int[LoopKind.values().length];

    static {
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_IN_CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_IN_LET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_LET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_OF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_OF_CONST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.FOR_OF_LET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopKind[LoopKind.WHILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Builds a lookup table from ElementKind ordinals to dense case numbers 1 to 49 for use by switch
 * statements. Each listed ordinal gets its own case number, and each of ordinals 0 to 48 appears
 * once. Any ordinal beyond 48 keeps the default 0 and so falls to a switch's default branch. The
 * array is sized from ElementKind.values(), so the enum needs at least 49 constants. With fewer,
 * an index write throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not
 * cover.
 */
package unnamed;

public abstract class ElementKindSwitchMap {
    /**
     * Indexed by ordinal; the stored number is the case label, not the ordinal itself.
     */
    public static final int[] $SwitchMap$unnamed$ElementKind;

    static {
        int[] is = new int[ElementKind.values().length];
        try {
            // Example: ordinal 17 stores 1, so a switch on that constant jumps to its first case.
            is[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[18] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[19] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 2 to 5 are swapped in pairs: 3 gets 6 and 2 gets 7, then 5 gets 8 and 4
            // gets 9, so case order differs from declaration order.
            is[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[15] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[16] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[20] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[24] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[25] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 44 and 45 get cases 26 and 27, ahead of ordinal 26, which gets 28.
            is[44] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[45] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[26] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[27] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[28] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[35] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[36] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 38 and 37 are swapped again, getting 33 and 34.
            is[38] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[37] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[39] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[40] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[41] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[42] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[29] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[30] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[31] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[32] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[33] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[34] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[43] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[46] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[47] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[48] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 12 is placed last and gets the highest case, 49.
            is[12] = 49;
        } catch (NoSuchFieldError e) {}
        // The field is published only after every entry is written, as part of class
        // initialization.
        $SwitchMap$unnamed$ElementKind = is;
    }
}

/*
 * Precomputes, for each entry of BarcodeSymbols.SYMBOL_TABLE, the normalized widths of its eight
 * bit runs, read from the lowest bit upward.
 */
package unnamed;

public abstract class WeightTable {

    /**
     * For each symbol, the lengths of its eight runs of equal bits,
     * each divided by 17.
     */
    public static final float weights[][];

    static {
        weights = new float[2787][8];
        for (int i = 0; i < 2787; i++) {
            int symbol = BarcodeSymbols.SYMBOL_TABLE[i];
            int currentBit = symbol & 1;
            for (int j = 0; j < 8; j++) {
                float size = 0.0F;
                int bit;
                while (true) {
                    bit = symbol & 1;
                    if (bit != currentBit) {
                        break;
                    }
                    size += 1.0F;
                    symbol >>= 1;
                }
                // Runs found from the low bit are stored from the end, so the lowest run lands in
                // index 7; for example, a single low 0 gives 1/17 there.
                weights[i][7 - j] = size / 17.0F;
                currentBit = bit;
            }
        }
    }
}

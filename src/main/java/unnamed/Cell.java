/*
 * Holds four integers, a kind and a row, and tests them against comparison masks packed into
 * flags. For kinds other than 1, the constructor moves fourth into rangeStart, second into
 * rangeEnd and third into value, and sets row to second plus third. boundsMatch reads flags as
 * four 3-bit groups, each allowing certain results of one comparison. updateRowFromValue and
 * isValidRow relate row to value and rangeEnd in steps of three.
 */
package unnamed;

/**
 * Kind 1 keeps the constructor values in order with no row yet; the other kinds
 * remap them into ranges compared by {@link #boundsMatch()}.
 */
public final class Cell {
    public final int kind;
    public int flags;
    public int rangeStart;
    public int rangeEnd;
    public int value;
    public int row;

    public Cell() {
        // The no-argument constructor sets kind 2 and leaves every other field at 0.
        kind = 2;
    }

    public Cell(int first, int second, int third, int fourth, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                row = -1;
                this.flags = first;
                this.rangeStart = second;
                this.rangeEnd = third;
                this.value = fourth;
                return;
            default:
                this.flags = first;
                this.rangeStart = fourth;
                this.rangeEnd = second;
                this.value = third;
                // For example, Cell(0, 6, 4, 9, 2) gives rangeStart 9, rangeEnd 6, value 4 and row
                // 10.
                row = second + third;
                return;
        }
    }

    public boolean boundsMatch() {
        int flags = this.flags;
        int order = 2;
        // In each group, 1 allows greater, 2 allows equal and 4 allows less, and a group whose
        // bits are all 0 is skipped. Bits 0-2 compare value with rangeStart, bits 4-6 value with
        // rangeEnd, bits 8-10 row with rangeStart, and bits 12-14 row with rangeEnd.
        if ((flags & 7) != 0) {
            int value = this.value;
            int rangeStart = this.rangeStart;
            // For example, flags 0x6 allows equal or less. With rangeStart 3, value 3 gives 2 and
            // passes, while value 5 gives 1 and the method returns false.
            if (((value > rangeStart ? 1 : value == rangeStart ? 2 : 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0) {
            int value = this.value;
            int rangeEnd = this.rangeEnd;
            if (((value > rangeEnd ? 1 : value == rangeEnd ? 2 : 4) << 4 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0) {
            int row = this.row;
            int rangeStart = this.rangeStart;
            if (((row > rangeStart ? 1 : row == rangeStart ? 2 : 4) << 8 & flags) == 0) {
                return false;
            }
        }
        // order starts at 2 (equal) and is changed to 1 or 4, which is the same coding the inline
        // comparisons above use.
        if ((flags & 0x7000) != 0) {
            int row = this.row;
            int rangeEnd = this.rangeEnd;
            if (row > rangeEnd) {
                order = 1;
            } else if (row != rangeEnd) {
                order = 4;
            }
            if ((order << 12 & flags) == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isValidRow(int rowNumber) {
        // True when the row is not -1 and rangeEnd equals three times the row mod 3. For example,
        // row 7 needs rangeEnd 3.
        return rowNumber != -1 && rangeEnd == rowNumber % 3 * 3;
    }

    public void updateRowFromValue() {
        // This uses integer division. Value 65 gives 65 / 30 * 3 = 6, and rangeEnd 7 adds 7 / 3 =
        // 2, so row becomes 8.
        int rowBase = value / 30 * 3;
        row = rangeEnd / 3 + rowBase;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return row + "|" + value;
            default:
                return super.toString();
        }
    }
}

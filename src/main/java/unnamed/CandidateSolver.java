/*
 * Derives one candidate Cell from the non-null cells of the inherited cells array, then nulls
 * every array entry that disagrees with it. Each cell's kind is endY mod 3 (endY + 2 when isLeft
 * is false). Its value is taken from r = endX mod 30: 3r + 1 for kind 0, the pair r / 3 and r % 3
 * for kind 1, and r + 1 for kind 2. The first value collected in each list builds the candidate.
 */
package unnamed;

public final class CandidateSolver extends SolverBase {

    public final boolean isLeft;

    public CandidateSolver(CellGrid cellGrid, boolean isLeft) {
        super(cellGrid);
        this.isLeft = isLeft;
    }

    public final Cell findCandidate() {
        final Cell[] cells = (Cell[]) this.cells;

        IntList rightCells = new IntList();
        IntList leftCells = new IntList();
        IntList rightFlags = new IntList();
        IntList leftFlags = new IntList();

        for (Cell cell : cells) {
            if (cell != null) {
                cell.computeIndex();

                // Example: endX 65 gives r = 5, so kind 0 adds 16, kind 1 adds 1 and 2 to the flag
                // lists, and kind 2 adds 6.
                int rowFraction = (cell.endX % 30);
                // When isLeft is false, endY 1 becomes kind 0 instead of 1. A negative sum gives a
                // negative remainder that matches no case, so the cell is ignored.
                int colType = (isLeft) ? cell.endY : cell.endY + 2;

                switch (colType % 3) {
                    case 0 -> leftCells.add(rowFraction * 3 + 1);
                    case 1 -> {
                        rightFlags.add(rowFraction / 3);
                        leftFlags.add(rowFraction % 3);
                    }
                    case 2 -> rightCells.add(++rowFraction);
                }
            }
        }

        // Each of the four lists needs at least one entry, or no candidate is produced.
        if (rightCells.toArray().length == 0 || leftCells.toArray().length == 0 ||
                leftFlags.toArray().length == 0 || rightFlags.toArray().length == 0) {
            return null;
        }


        // Rejects a first kind-2 value below 1, which only a negative endX can give. Also rejects
        // a first kind-0 value plus first leftFlags value outside 3 to 90; for example, 16 + 2 =
        // 18 passes.
        if (rightCells.toArray()[0] < 1 ||
            leftCells.toArray()[0] + leftFlags.toArray()[0] < 3 ||
            leftCells.toArray()[0] + leftFlags.toArray()[0] > 90) {

            return null;
        }

       Cell candidate = new Cell(rightCells.toArray()[0], leftCells.toArray()[0],
               leftFlags.toArray()[0], rightFlags.toArray()[0], 0);

        // Pruning changes the shared cells array in place before the candidate is returned.
        pruneCandidates(cells, candidate);

        return candidate;
    }

    public final void pruneCandidates(Cell[] cells, Cell candidate) {
        for (int i = 0; i < cells.length; ++i) {
            final Cell cell = cells[i];

            if (cell != null) {
                int rowFraction = (cell.endX % 30);
                int colType = (isLeft) ? cell.endY : cell.endY + 2;

                // A cell with endY above the candidate's is dropped before its kind is checked.
                if (cell.endY > candidate.endY) {
                    cells[i] = null;
                    continue;
                }

                switch (colType % 3) {
                    case 0 -> {
                        if (rowFraction * 3 + 1 != candidate.startY) {
                            cells[i] = null;
                        }
                    }
                    case 1 -> {
                        if (rowFraction / 3 != candidate.startX ||
                            rowFraction % 3 != candidate.endX) {
                            cells[i] = null;
                        }
                    }
                    case 2 -> {
                        // This is the same +1 as in findCandidate, so the values compare on equal
                        // terms.
                        rowFraction += 1;
                        if (rowFraction != candidate.flags) {
                            cells[i] = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + isLeft + "\n" +
                super.toString();
    }
}

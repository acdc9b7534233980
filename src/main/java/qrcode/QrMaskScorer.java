/*
 * Scores a QR ByteMatrix by the four mask penalty rules, each scaled by its weight constant, and
 * reports whether a mask pattern flips a given cell. Each rule is a separate stateless static
 * method that reads cells as array[y][x] and treats the value 1 as the counted colour. The private
 * constructor keeps the class from being instantiated.
 */
package qrcode;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class QrMaskScorer {
    private static final int PENALTY_RULE1_WEIGHT = 3;
    private static final int PENALTY_RULE2_WEIGHT = 3;
    private static final int PENALTY_RULE3_WEIGHT = 40;
    private static final int PENALTY_RULE4_WEIGHT = 10;

    private QrMaskScorer() {

    }

    /**
     * Long runs are counted along rows and then along columns, and the two totals are added.
     */
    static int rule1Penalty(ByteMatrix matrix) {
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    /**
     * x is the column and y is the row; for example, pattern 2 flips x=3 but not x=4, and pattern
     * 5 at x=2, y=3 gives product 6, so 0+0 is 0 and the cell is flipped. Patterns outside 0 to 7
     * throw.
     */
    static boolean isMaskApplied(int maskPattern, int x, int y) {
        switch (maskPattern) {
            case 0:
                return ((y + x) & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                return ((y / 2 + x / 3) & 1) == 0;
            case 5:
                return ((y * x) & 1) + (y * x) % 3 == 0;
            case 6:
                return ((((y * x) & 1) + (y * x) % 3) & 1) == 0;
            case 7:
                return (((y * x) % 3 + ((y + x) & 1)) & 1) == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
    }

    /**
     * Horizontal mode walks each row across its width; vertical mode walks each column down its
     * height.
     */
    private static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int penalty = 0;
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        for (int i = 0; i < iLimit; i++) {
            int numSameBitCells = 0;
            // Starting at -1, which no cell holds, forces the first cell to open a new run.
            int prevBit = -1;
            for (int j = 0; j < jLimit; j++) {
                int bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    // A run is scored when the colour changes: a run of 5 adds 3 and a run of 7
                    // adds 3+2=5.
                    if (numSameBitCells >= 5) {
                        penalty += PENALTY_RULE1_WEIGHT + numSameBitCells - 5;
                    }
                    numSameBitCells = 1;
                    prevBit = bit;
                }
            }
            // Scores a run that reaches the end of the line, which the in-loop check never closes.
            if (numSameBitCells >= 5) {
                penalty += PENALTY_RULE1_WEIGHT + numSameBitCells - 5;
            }
        }
        return penalty;
    }

    /**
     * Each 2x2 block of equal cells counts once, and blocks may overlap, so a solid 3x3 area holds
     * 4 blocks and scores 12. The loops stop one short of each edge so the neighbour reads stay in
     * bounds.
     */
    static int rule2Penalty(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte value = array[y][x];
                if (value == array[y][x + 1] && value == array[y + 1][x] &&
                        value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return PENALTY_RULE2_WEIGHT * penalty;
    }

    /**
     * Counts each 1,0,1,1,1,0,1 pattern in rows and in columns that has four clear cells on one
     * side, and scores 40 per match.
     */
    static int rule3Penalty(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Near an edge the clear-side range is clamped, so at x=0 the left range is empty
                // and counts as clear.
                byte[] arrayY = array[y];
                // x+6 < width must be tested first so the pattern reads stay inside the row.
                if (x + 6 < width && arrayY[x] == 1 && arrayY[x + 1] == 0 && arrayY[x + 2] == 1 &&
                        arrayY[x + 3] == 1 && arrayY[x + 4] == 1 && arrayY[x + 5] == 0 &&
                        arrayY[x + 6] == 1 &&
                        (isRangeClear(arrayY, x - 4, x) || isRangeClear(arrayY, x + 7, x + 11))) {
                    penalty++;
                }
                // The column check mirrors the row check, and y+6<height keeps its reads inside
                // the matrix.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 &&
                        array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 &&
                        array[y + 5][x] == 0 && array[y + 6][x] == 1 &&
                        (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    penalty++;
                }
            }
        }
        return penalty * PENALTY_RULE3_WEIGHT;
    }

    static int rule4Penalty(ByteMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int brightPixels = 0;
        byte[][] array = matrix.getArray();
        for (int y = 0; y < height; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; x++) {
                if (arrayY[x] == 1) {
                    brightPixels++;
                }
            }
        }
        int totalCells = matrix.getHeight() * matrix.getWidth();
        // Scores how far the share of 1 cells strays from half, in whole 5% steps, with integer
        // division dropping any remainder. For 441 cells with 250 ones: |500-441|=59, 590/441=1,
        // times 10 gives 10.
        return Math.abs((brightPixels << 1) - totalCells) * 10 / totalCells * PENALTY_RULE4_WEIGHT;
    }

    /**
     * Checks the half-open range [start,end) after clamping it to the row, and returns false at
     * the first 1. An empty range returns true.
     */
    private static boolean isRangeClear(byte[] values, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, values.length);
        for (int x = start; x < end; x++) {
            if (values[x] == 1)
                return false;
        }
        return true;
    }

    /**
     * Same check down one column, with start and end indexing rows, clamped to the row count.
     */
    private static boolean isColumnRangeClear(byte[][] matrixValues, int column, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, matrixValues.length);
        for (int x = start; x < end; x++) {
            if (matrixValues[x][column] == 1)
                return false;
        }
        return true;
    }
}

/*
 * Finds regions in a binarized image where one run-length guard pattern is followed to its right
 * by another. detect takes the bitmap's black matrix and hands it to findVertices, which calls
 * findPoints from a moving scan position. findPoints runs findCorners for FIRST_PATTERN, then
 * again for SECOND_PATTERN from the first match's top-right corner, and packs the eight corners
 * into one array. findCorners locates a pattern's top and bottom rows through findGuardPattern,
 * which compares run widths with the pattern via patternScore.
 */
package app.detector;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PatternDetector {

    /**
     * Exclusive upper bound on the average deviation from patternScore for a row to count as a
     * match.
     */
    private static final float MAX_AVG_VARIANCE = 0.42F;

    /**
     * Most black pixels findGuardPattern steps left over, so a start a few pixels inside a bar
     * still takes in its left edge.
     */
    private static final int MAX_SKIP = 3;

    /**
     * Largest deviation allowed for any single run, as a fraction of one module's width.
     */
    private static final float MAX_MODULE_VARIANCE = 0.8F;

    /**
     * Fewest rows a pattern must span from top to bottom; shorter finds are discarded.
     */
    private static final int MIN_SPAN = 10;

    /**
     * Row stride of the initial downward probe, and also the edge tolerance while tracing down:
     * both edges must move by fewer than this many pixels.
     */
    private static final int CORNER_STEP = 5;

    /**
     * Consecutive non-matching rows tolerated while tracing a pattern down; the trace ends at the
     * 27th consecutive miss.
     */
    private static final int MAX_MISS = 25;

    /**
     * Rows skipped below the lowest bottom found so far before the scan restarts at column 0.
     */
    private static final int SCAN_STEP = 5;

    /**
     * Result slots for the first pattern's top-left, top-right, bottom-left and bottom-right
     * corners, putting its left edge in 0/1 and its right edge in 4/5.
     */
    private static final int[] TOP_INDEXES = {0, 4, 1, 5};

    /**
     * Same for the second pattern: its left edge goes to 6/7 and its right edge to 2/3, so slots 0
     * to 3 hold the region's outer corners.
     */
    private static final int[] BOTTOM_INDEXES = {6, 2, 7, 3};

    /**
     * Relative widths of alternating runs starting with black; 17 modules, and the eighth run is
     * white.
     */
    private static final int[] FIRST_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};

    /**
     * Nine runs summing to 18 modules, starting and ending on black.
     */
    private static final int[] SECOND_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    private PatternDetector() {
    }

    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multi) throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> vertices = findVertices(multi, matrix);
        if (vertices.isEmpty()) {
            // Retry once on a transformed copy of the matrix
            matrix = matrix.clone();
            // rotate180 changes the matrix in place, hence the clone, which leaves the bitmap's
            // matrix unrotated.
            matrix.rotate180();
            vertices = findVertices(multi, matrix);
        }

        // The matrix returned is the one the points were measured on, the rotated copy after a
        // retry; the list can still be empty.
        return new DetectorResult(matrix, vertices);
    }

    private static ResultPoint[] findPoints(BitMatrix matrix, int startRow, int startColumn) {

        int height = matrix.getHeight();
        int width = matrix.getWidth();

        // Slots stay null for a pattern that isn't found, since findCorners returns either all
        // four corners or none.
        ResultPoint[] points = new ResultPoint[8];

        ResultPoint[] top = findCorners(matrix, height, width, startRow, startColumn, FIRST_PATTERN);
        placePoints(points, top, TOP_INDEXES);

        // The second search starts where the first one left off
        if (points[4] != null) {
            // points[4] is the first pattern's top-right corner, so the second search begins at
            // its right edge on its top row.
            startColumn = (int) points[4].getX();
            startRow = (int) points[4].getY();
        }

        ResultPoint[] bottom = findCorners(matrix, height, width, startRow, startColumn, SECOND_PATTERN);
        placePoints(points, bottom, BOTTOM_INDEXES);

        return points;
    }

    private static List<ResultPoint[]> findVertices(boolean multi, BitMatrix matrix) {

        int row = 0;
        int column = 0;
        List<ResultPoint[]> result = new ArrayList<>();
        // Marks that a region was found since the last restart; a fruitless pass while it is false
        // ends the scan.
        boolean done = false;

        while (row < matrix.getHeight()) {
            ResultPoint[] points = findPoints(matrix, row, column);

            // Slot 0 is set only with the first pattern and slot 3 only with the second, so either
            // one being present counts as a region.
            if (points[0] != null || points[3] != null) {

                result.add(points);
                done = true;
                if (multi) {
                    // Without a second pattern, points[0] must be set, so points[4] is non-null in
                    // the else branch.
                    if (points[2] != null) {
                        column = (int) points[2].getX();
                        row = (int) points[2].getY();
                    } else {
                        column = (int) points[4].getX();
                        row = (int) points[4].getY();
                    }
                    continue;
                }
                break;
            }

            // Nothing found since the last restart: stop searching
            if (!done) {
                break;
            }

            // Restart below every result found so far, from the left edge
            for (ResultPoint[] found : result) {
                // Slots 1 and 3 hold the bottom rows of the two patterns. Example: bottoms at rows
                // 120 and 118 give a restart at row 125.
                if (found[1] != null) {
                    row = (int) Math.max(row, found[1].getY());
                }

                if (found[3] != null) {
                    row = Math.max(row, (int) found[3].getY());
                }
            }
            row += SCAN_STEP;
            column = 0;
            done = false;
        }
        return result;
    }

    private static void placePoints(ResultPoint[] target, ResultPoint[] from, int[] indices) {

        // from needs at least indices.length entries; findCorners returns four.
        for (int i = 0; i < indices.length; i++)
            target[indices[i]] = from[i];
    }

    private static ResultPoint[] findCorners(BitMatrix matrix,
                                            int height, int width, int startRow, int startColumn, int[] pattern) {

        // Order is top-left, top-right, bottom-left, bottom-right.
        ResultPoint[] corners = new ResultPoint[4];
        // Shared by every findGuardPattern call below, each of which clears it first.
        int[] counters = new int[pattern.length];

        boolean found = false;

        while (startRow < height) {
            // Probes every CORNER_STEP rows, so the first hit can sit below the pattern's real top
            // until the upward walk corrects it.
            int[] range = findGuardPattern(matrix, startColumn, startRow, width, false, pattern, counters);
            if (range != null) {
                // Walk up to the first row that still shows the pattern
                while (startRow > 0) {

                    // The upward walk keeps searching from startColumn, not from the matched
                    // range.
                    int[] previous = findGuardPattern(matrix, startColumn, --startRow, width, false, pattern, counters);

                    if (previous == null) {
                        startRow++;
                        break;
                    }

                    range = previous;
                }

                // Columns are the start of the first run and the end of the last.
                corners[0] = new ResultPoint(range[0], startRow);
                corners[1] = new ResultPoint(range[1], startRow);
                found = true;
                break;
            }
            startRow += CORNER_STEP;
        }

        // Without a match startRow is at or past height; the span of 1 falls under MIN_SPAN, so
        // the corners stay null.
        int endRow = startRow + 1;

        if (found) {

            // Follow the pattern downwards, tolerating a limited run of missed rows
            int misses = 0;
            int[] lastRange = {(int) corners[0].getX(), (int) corners[1].getX()};

            while (endRow < height) {

                // Searching from the last start column keeps the trace on the same pattern; an
                // edge that moves by CORNER_STEP or more counts as a miss.
                int[] range = findGuardPattern(matrix, lastRange[0], endRow, width, false, pattern, counters);

                if (range != null &&
                        Math.abs(lastRange[0] - range[0]) < CORNER_STEP &&
                        Math.abs(lastRange[1] - range[1]) < CORNER_STEP) {
                    lastRange = range;
                    misses = 0;
                } else {
                    // Breaks without advancing endRow.
                    if (misses > MAX_MISS)
                        break;
                    misses++;
                }
                endRow++;
            }

            // Backs up over the trailing misses to the last matching row. Example: last match at
            // 200, misses on 201 to 226, break at 227, so 227 - 27 = 200. Reaching height with m
            // trailing misses gives height - 1 - m the same way.
            endRow -= (misses + 1);

            corners[2] = new ResultPoint(lastRange[0], endRow);
            corners[3] = new ResultPoint(lastRange[1], endRow);
        }

        // Example: top at 40 and bottom at 48 span 8 rows, under MIN_SPAN, so the find is dropped.
        if (endRow - startRow < MIN_SPAN) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    private static int[] findGuardPattern(BitMatrix matrix,
                                                 int column,
                                                 int row,
                                                 int width,
                                                 boolean isWhite,
                                                 int[] pattern,
                                                 int[] counters) {

        // The caller owns counters; it is reset on every call.
        Arrays.fill(counters, 0, counters.length, 0);

        int skipped = 0;

        // column > 0 keeps the step-back inside the image.
        while (matrix.get(column, row) && column > 0 && (skipped++) < MAX_SKIP) {
            column--;
        }

        int patternStart = column;
        int counterPosition = 0;
        int patternLength = pattern.length;

        // isWhite starts false, so counters[0] always takes a black run; each colour change moves
        // to the next counter.
        for (int x = column; x < width; x++) {

            if (matrix.get(x, row) != isWhite) {
                counters[counterPosition]++;
            } else {

                if (counterPosition == patternLength - 1) {

                    // Scoring waits until the run after the last counter begins, so the last run
                    // is complete; the returned end is the first pixel past it.
                    if (patternScore(counters, pattern, MAX_MODULE_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }

                    // Drop the first two runs and keep matching from there
                    patternStart += counters[0] + counters[1];
                    // Shifting by one black and one white run keeps the window starting on black;
                    // the run just begun becomes counter patternLength - 2.
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        // The row can end inside the last run; it is scored as it stands, with width - 1 as the
        // end.
        if (counterPosition == patternLength - 1) {
            if (patternScore(counters, pattern, MAX_MODULE_VARIANCE) < MAX_AVG_VARIANCE) {
                return new int[]{patternStart, width - 1};
            }
        }
        return null;
    }

    private static float patternScore(int[] counters, int[] pattern, float maxIndividualVariance) {

        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;

        for (int x = 0; x < numCounters; x++) {
            total += counters[x];
            patternLength += pattern[x];
        }

        // Fewer pixels than modules would mean less than one pixel per module.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }

        // Example with FIRST_PATTERN: runs 17,2,2,2,2,2,2,5 total 34, so the unit is 2 and the
        // per-run limit 1.6; deviations of 1 and 1 give 2/34, about 0.06, under MAX_AVG_VARIANCE.
        float unitBarWidth = total / (float) patternLength;
        float maxVariance = maxIndividualVariance * unitBarWidth;

        float totalVariance = 0.0F;
        for (int x = 0; x < numCounters; x++) {
            float counter = counters[x];
            float variance = Math.abs(counter - (pattern[x] * unitBarWidth));
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the total width lets wide and narrow patterns score on the same scale.
        return totalVariance / total;
    }
}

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

    private static final float MAX_AVG_VARIANCE = 0.42F;

    private static final int MAX_SKIP = 3;

    private static final float MAX_MODULE_VARIANCE = 0.8F;

    private static final int MIN_SPAN = 10;

    private static final int CORNER_STEP = 5;

    private static final int MAX_MISS = 25;

    private static final int SCAN_STEP = 5;

    private static final int[] TOP_INDEXES = {0, 4, 1, 5};

    private static final int[] BOTTOM_INDEXES = {6, 2, 7, 3};

    private static final int[] FIRST_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};

    private static final int[] SECOND_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    private PatternDetector() {
    }

    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multi) throws NotFoundException {
        BitMatrix pc = image.getBlackMatrix();
        List<ResultPoint[]> vertices = findVertices(multi, pc);
        if (vertices.isEmpty()) {
            // Retry once on a transformed copy of the matrix
            pc = pc.clone();
            pc.rotate180();
            vertices = findVertices(multi, pc);
        }

        return new DetectorResult(pc, vertices);
    }

    private static ResultPoint[] findPoints(BitMatrix pc, int yS, int xS) {

        int H = pc.getHeight();
        int W = pc.getWidth();

        ResultPoint[] points = new ResultPoint[8];

        ResultPoint[] f0 = findCorners(pc, H, W, yS, xS, FIRST_PATTERN);
        placePoints(points, f0, TOP_INDEXES);

        // The second search starts where the first one left off
        if (points[4] != null) {
            xS = (int) points[4].getX();
            yS = (int) points[4].getY();
        }

        ResultPoint[] f1 = findCorners(pc, H, W, yS, xS, SECOND_PATTERN);
        placePoints(points, f1, BOTTOM_INDEXES);

        return points;
    }

    private static List<ResultPoint[]> findVertices(boolean multi, BitMatrix pc) {

        int ySt = 0;
        int xSt = 0;
        List<ResultPoint[]> result = new ArrayList<>();
        boolean done = false;

        while (ySt < pc.getHeight()) {
            ResultPoint[] p = findPoints(pc, ySt, xSt);

            if (p[0] != null || p[3] != null) {

                result.add(p);
                done = true;
                if (multi) {
                    if (p[2] != null) {
                        xSt = (int) p[2].getX();
                        ySt = (int) p[2].getY();
                    } else {
                        xSt = (int) p[4].getX();
                        ySt = (int) p[4].getY();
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
            for (ResultPoint[] ar : result) {
                if (ar[1] != null) {
                    ySt = (int) Math.max(ySt, ar[1].getY());
                }

                if (ar[3] != null) {
                    ySt = Math.max(ySt, (int) ar[3].getY());
                }
            }
            ySt += SCAN_STEP;
            xSt = 0;
            done = false;
        }
        return result;
    }

    private static void placePoints(ResultPoint[] target, ResultPoint[] from, int[] indices) {

        for (int i = 0; i < indices.length; i++)
            target[indices[i]] = from[i];
    }

    private static ResultPoint[] findCorners(BitMatrix pc,
                                            int H, int W, int ySt, int xSt, int[] ptr) {

        ResultPoint[] temp = new ResultPoint[4];
        int[] seq = new int[ptr.length];

        boolean found = false;

        while (ySt < H) {
            int[] res = findGuardPattern(pc, xSt, ySt, W, false, ptr, seq);
            if (res != null) {
                // Walk up to the first row that still shows the pattern
                while (ySt > 0) {

                    int[] prev = findGuardPattern(pc, xSt, --ySt, W, false, ptr, seq);

                    if (prev == null) {
                        ySt++;
                        break;
                    }

                    res = prev;
                }

                temp[0] = new ResultPoint(res[0], ySt);
                temp[1] = new ResultPoint(res[1], ySt);
                found = true;
                break;
            }
            ySt += CORNER_STEP;
        }

        int ix = ySt + 1;

        if (found) {

            // Follow the pattern downwards, tolerating a limited run of missed rows
            int misses = 0;
            int[] oltRt = {(int) temp[0].getX(), (int) temp[1].getX()};

            while (ix < H) {

                int[] res = findGuardPattern(pc, oltRt[0], ix, W, false, ptr, seq);

                if (res != null &&
                        Math.abs(oltRt[0] - res[0]) < CORNER_STEP &&
                        Math.abs(oltRt[1] - res[1]) < CORNER_STEP) {
                    oltRt = res;
                    misses = 0;
                } else {
                    if (misses > MAX_MISS)
                        break;
                    misses++;
                }
                ix++;
            }

            ix -= (misses + 1);

            temp[2] = new ResultPoint(oltRt[0], ix);
            temp[3] = new ResultPoint(oltRt[1], ix);
        }

        if (ix - ySt < MIN_SPAN) {
            Arrays.fill(temp, null);
        }
        return temp;
    }

    private static int[] findGuardPattern(BitMatrix pc,
                                                 int from,
                                                 int y,
                                                 int to,
                                                 boolean xS,
                                                 int[] ptr,
                                                 int[] temp) {

        Arrays.fill(temp, 0, temp.length, 0);

        int skipped = 0;

        while (pc.get(from, y) && from > 0 && (skipped++) < MAX_SKIP) {
            from--;
        }

        int ix = from;
        int count = 0;
        int len = ptr.length;

        for (int x = from; x < to; x++) {

            if (pc.get(x, y) != xS) {
                temp[count]++;
            } else {

                if (count == len - 1) {

                    if (patternScore(temp, ptr, MAX_MODULE_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{ix, x};
                    }

                    // Drop the first two runs and keep matching from there
                    ix += temp[0] + temp[1];
                    System.arraycopy(temp, 2, temp, 0, len - 2);
                    temp[len - 2] = 0;
                    temp[len - 1] = 0;
                    count--;
                } else {
                    count++;
                }
                temp[count] = 1;
                xS = !xS;
            }
        }

        if (count == len - 1) {
            if (patternScore(temp, ptr, MAX_MODULE_VARIANCE) < MAX_AVG_VARIANCE) {
                return new int[]{ix, to - 1};
            }
        }
        return null;
    }

    private static float patternScore(int[] measured, int[] ptr, float var) {

        int len = measured.length;
        int total = 0;
        int pSum = 0;

        for (int x = 0; x < len; x++) {
            total += measured[x];
            pSum += ptr[x];
        }

        if (total < pSum) {
            return Float.POSITIVE_INFINITY;
        }

        float Fp = total / (float) pSum;
        float maxVar = var * Fp;

        float tot = 0.0F;
        for (int x = 0; x < len; x++) {
            float temp = measured[x];
            float variance = Math.abs(temp - (ptr[x] * Fp));
            if (variance > maxVar) {
                return Float.POSITIVE_INFINITY;
            }
            tot += variance;
        }
        return tot / total;
    }
}

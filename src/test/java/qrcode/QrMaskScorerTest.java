package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import org.junit.Test;

public class QrMaskScorerTest {

    private static ByteMatrix row(String cells) {
        ByteMatrix matrix = new ByteMatrix(cells.length(), 1);
        for (int x = 0; x < cells.length(); x++) {
            // The characters '0' and '1' become light and dark cells.
            matrix.set(x, 0, cells.charAt(x) - '0');
        }
        return matrix;
    }

    @Test
    public void penaltyRules() {
        // A run of seven inside the line costs 5, a run of five at its end 3.
        assertEquals(8, QrMaskScorer.rule1Penalty(row("000000011111")));
        // A uniform 3x3 area holds four 2x2 blocks.
        ByteMatrix block = new ByteMatrix(3, 3);
        block.clear((byte) 1);
        // 4 blocks at 3 each make 12.
        assertEquals(12, QrMaskScorer.rule2Penalty(block));
        // 1011101 with four light cells on each side counts once, for 40.
        assertEquals(40, QrMaskScorer.rule3Penalty(row("000010111010000")));
        // 270 dark cells of 441: 11 % off half, so one whole 10 % step past the first.
        ByteMatrix dark = new ByteMatrix(21, 21);
        for (int i = 0; i < 270; i++) {
            dark.set(i % 21, i / 21, 1);
        }
        // |2·270 − 441|·10 / 441 = 990 / 441 = 2 whole 5 % steps, at 10 each.
        assertEquals(20, QrMaskScorer.rule4Penalty(dark));
    }

    @Test
    public void maskPatterns() {
        // x = 3, y = 2: mask 4 gives (2/2 + 3/3) = 2, even; mask 0 gives 1 + 0, odd; mask 2 gives
        // 3 % 3 = 0.
        assertTrue(QrMaskScorer.isMaskApplied(4, 3, 2));
        assertFalse(QrMaskScorer.isMaskApplied(0, 1, 0));
        assertTrue(QrMaskScorer.isMaskApplied(2, 3, 1));
    }
}

/*
 * Carries a detected Aztec symbol's bit matrix and corner points, inherited from DetectorResult,
 * plus its compact flag, layer count and data codeword count, all fixed at construction.
 */
package aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecResult extends DetectorResult {

  private final boolean compact;
  private final int layers;
  private final int codewords;

  public AztecResult(BitMatrix bits, ResultPoint[] points, boolean compact, int layers, int codewords) {
    super(bits, points);
    this.compact = compact;
    this.layers = layers;
    this.codewords = codewords;
  }

  public boolean isCompact() {
    return compact;
  }

  public int getLayers() {
    return layers;
  }

  public int getCodewords() {
    return codewords;
  }
}

/*
 * Round-trips text through zxing's AztecWriter and the app's AztecReader. The encoded matrix is
 * painted black on white into an ARGB pixel array, binarised and decoded, and the result must give
 * back the text and the AZTEC format.
 */
package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class AztecReaderTest {

    @Test
    public void decodesAnAztecSymbol() throws Exception {
        BitMatrix symbol = new AztecWriter().encode("Hello Aztec 123", BarcodeFormat.AZTEC, 120, 120);
        // The pixel buffer is sized from the matrix's own width and height rather than the 120
        // requested.
        int w = symbol.getWidth();
        int h = symbol.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Set bits become opaque black and clear bits opaque white.
                pixels[y * w + x] = symbol.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Result result = new AztecReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        assertEquals("Hello Aztec 123", result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    }
}

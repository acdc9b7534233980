/*
 * Renders a PDF417 symbol made by zxing's writer into an ARGB image, runs the app's
 * PatternDetector on it, and checks that its one set of points matches, point by point, the points
 * zxing's own PDF417 Detector finds in the same image.
 */
package app.detector;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.detector.Detector;

import org.junit.Test;

public class PatternDetectorTest {

    @Test
    public void findsTheCornersOfAPdf417Symbol() throws Exception {
        BitMatrix symbol = new PDF417Writer().encode("PDF417 detector test", BarcodeFormat.PDF_417, 300, 120);
        int w = symbol.getWidth();
        int h = symbol.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Set bits become opaque black and clear bits opaque white, so the luminance
                // source sees a two-tone image with no grey levels.
                pixels[y * w + x] = symbol.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));

        // Takes the same null hints and false flag as the reference call below, so both detectors
        // run with the same settings on the same bitmap.
        DetectorResult result = PatternDetector.detect(image, null, false);

        // The start and stop patterns' corners, as zxing's own PDF417 detector finds them.
        ResultPoint[] expected = Detector.detect(image, null, false).getPoints().get(0);
        // The app's detector must report exactly one point array for the single symbol.
        assertEquals(1, result.getPoints().size());
        ResultPoint[] found = result.getPoints().get(0);
        // Only the first eight entries of each array are compared, one pair at a time.
        for (int i = 0; i < 8; i++) {
            assertEquals(expected[i], found[i]);
        }
    }
}

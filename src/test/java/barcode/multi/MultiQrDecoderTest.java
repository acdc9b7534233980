/*
 * Places two QR codes side by side in one 300 x 150 image and checks that MultiQrDecoder returns
 * both, each as QR_CODE, in whatever order it finds them.
 */
package barcode.multi;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class MultiQrDecoderTest {

    @Test
    public void decodesBothQrCodesOfOneImage() throws Exception {
        BitMatrix left = new QRCodeWriter().encode("first code", BarcodeFormat.QR_CODE, 150, 150);
        BitMatrix right = new QRCodeWriter().encode("second code", BarcodeFormat.QR_CODE, 150, 150);
        int w = 300;
        int h = 150;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Columns 0 to 149 read from the left code and 150 to 299 from the right one
                // shifted by 150, so x = 200 reads right.get(50, y); the writer's quiet zone keeps
                // the two codes apart.
                boolean black = x < 150 ? left.get(x, y) : right.get(x - 150, y);
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Result[] results = new MultiQrDecoder().decodeMultiple(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        // Exactly two results are required, so a code reported twice also fails here.
        assertEquals(2, results.length);
        // A sorted set makes the comparison independent of the order the decoder returns its
        // results in.
        Set<String> texts = new TreeSet<>();
        for (Result result : results) {
            texts.add(result.getText());
            assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
        }
        assertEquals(new TreeSet<>(java.util.Arrays.asList("first code", "second code")), texts);
    }
}

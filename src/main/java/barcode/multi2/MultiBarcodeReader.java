/*
 * Locates every QR symbol in a binary image. FinderPatternDetector supplies all plausible
 * finder-pattern triples, and each one is run through the inherited processFinderPatternInfo,
 * which yields a DetectorResult with sampled bits and corner points. Triples that fail processing
 * are dropped, so the result can be shorter than the number of triples found.
 */
package barcode.multi2;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiBarcodeReader extends Detector {

    private static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

    public MultiBarcodeReader(BitMatrix image) {
        super(image);
    }

    public DetectorResult[] detectMultiple(Map<DecodeHintType, ?> hints) throws NotFoundException {
        BitMatrix image = getImage();
        // Passes the optional result-point callback hint on to the finder; a null hint map means
        // no callback.
        ResultPointCallback resultPointCallback =
                hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        FinderPatternDetector finderDetector = new FinderPatternDetector(image, resultPointCallback);
        FinderPatternInfo[] barcodesToDetect = finderDetector.detectMultiple(hints);
        // Guards against an empty array from the finder; the finder itself throws
        // NotFoundException when no triple passes, and that exception also reaches the caller.
        if (barcodesToDetect.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        List<DetectorResult> results = new ArrayList<DetectorResult>();
        for (FinderPatternInfo barcode : barcodesToDetect) {
            try {
                results.add(processFinderPatternInfo(barcode));
            } catch (ReaderException ignored) {
                // patterns that cannot be processed are skipped
            }
        }
        // If every triple fails processing, the shared empty array is returned instead of an
        // exception, so callers must check its length.
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            DetectorResult[] resultsArray = new DetectorResult[results.size()];
            resultsArray = results.toArray(resultsArray);
            return resultsArray;
        }
    }
}

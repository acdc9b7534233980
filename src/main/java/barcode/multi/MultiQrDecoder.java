/*
 * Finds every QR code in a bitmap, decodes each one, and combines codes split by structured append
 * into one extra result. decodeMultiple runs MultiBarcodeReader on the black matrix and feeds each
 * detection to the inherited QR decoder. It builds a Result carrying byte segments, error
 * correction level and sequence and parity metadata, then hands the list to mergeStructuredAppend.
 * That method relies on the sequence metadata set there and sorts by it with SequenceComparator.
 * Detections that fail to decode are dropped without error.
 */
package barcode.multi;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.multi.MultipleBarcodeReader;

import barcode.multi2.MultiBarcodeReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.qrcode.QRCodeReader;

public final class MultiQrDecoder extends QRCodeReader implements MultipleBarcodeReader {

    /**
     * Shared empty array returned when nothing decodes.
     */
    private static final Result[] EMPTY_RESULT_ARRAY = new Result[0];
    /**
     * The merged result has no single location in the image, so it carries no points.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * If the results contain {@link ResultMetadataType#STRUCTURED_APPEND_SEQUENCE} metadata, the
     * structured append results are combined, in sequence order, into one additional
     * {@link Result} whose text, raw bytes and byte segments are the concatenation of theirs.
     *
     * @param results one or more barcodes detected in the image
     * @return the original list, or a new list with the original results followed by the
     *     combined result
     */
    private static List<Result> mergeStructuredAppend(List<Result> results) {

        // First check to see if there are any structured append results. If not, we're done
        boolean foundStructuredAppend = false;
        for (Result result : results) {
            if (result.getResultMetadata().containsKey(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                foundStructuredAppend = true;
                break;
            }
        }
        if (!foundStructuredAppend) {
            return results;
        }

        List<Result> newResults = new ArrayList<Result>();
        List<Result> saResults = new ArrayList<Result>();
        // newResults keeps every original result in input order, and saResults collects only the
        // structured append parts.
        for (Result result : results) {
            newResults.add(result);
            if (result.getResultMetadata().containsKey(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                saResults.add(result);
            }
        }
        // Sort the structured-append to the sequence order
        Collections.sort(saResults, new SequenceComparator());
        // The first pass only sizes the output arrays; for example, parts with 10 and 6 raw bytes
        // give rawBytesLen 16.
        StringBuilder concatedText = new StringBuilder();
        int rawBytesLen = 0;
        int byteSegmentLength = 0;
        for (Result saResult : saResults) {
            concatedText.append(saResult.getText());
            rawBytesLen += saResult.getRawBytes().length;
            // Byte segments are optional for each part, and a part without them adds nothing to
            // the segment array.
            if (saResult.getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS)) {
                @SuppressWarnings("unchecked")
                Iterable<byte[]> byteSegments = (Iterable<byte[]>) saResult.
                        getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
                for (byte[] segment : byteSegments) {
                    byteSegmentLength += segment.length;
                }
            }
        }
        // The second pass copies in the same sorted order, moving each pointer on by the copied
        // length so the parts sit back to back: 10 then 6 bytes land at offsets 0 and 10.
        byte[] newRawBytes = new byte[rawBytesLen];
        byte[] newByteSegment = new byte[byteSegmentLength];
        int pointer = 0;
        int pointerRaw = 0;
        for (Result saResult : saResults) {
            System.arraycopy(saResult.getRawBytes(), 0, newRawBytes, pointerRaw, saResult.getRawBytes().length);
            pointerRaw += saResult.getRawBytes().length;
            if (saResult.getResultMetadata().containsKey(ResultMetadataType.BYTE_SEGMENTS)) {
                @SuppressWarnings("unchecked")
                Iterable<byte[]> byteSegments = (Iterable<byte[]>) saResult.
                        getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
                for (byte[] segment : byteSegments) {
                    System.arraycopy(segment, 0, newByteSegment, pointer, segment.length);
                    pointer += segment.length;
                }
            }
        }
        Result newResult = new Result(concatedText.toString(), newRawBytes, NO_POINTS,
                                        BarcodeFormat.QR_CODE);
        // Segment metadata is set only when some part had segments, and it is stored as one
        // combined segment.
        if (byteSegmentLength > 0) {
            List<byte[]> byteSegmentList = new ArrayList<byte[]>();
            byteSegmentList.add(newByteSegment);
            newResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegmentList);
        }
        // The merged result comes after all originals, so callers get both the parts and the
        // whole.
        newResults.add(newResult);
        return newResults;
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap barcodeImage) throws NotFoundException {
        return decodeMultiple(barcodeImage, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap barcodeImage,
                                      Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<Result>();
        // getBlackMatrix can throw NotFoundException, which passes straight out of this method.
        MultiBarcodeReader detector = new MultiBarcodeReader(barcodeImage.getBlackMatrix());
        DetectorResult[] detectorResults = detector.detectMultiple(hints);
        for (DetectorResult detectorResult : detectorResults) {
            // A ReaderException skips only this detection, so one bad code does not lose the
            // others.
            try {
                DecoderResult decoderResult = getDecoder().decode(detectorResult.getBits(), hints);
                ResultPoint[] points = detectorResult.getPoints();
                // For a mirrored code, the decoder's metadata adjusts the points in place before
                // they go into the Result.
                if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
                    ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
                }
                Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                                               points, BarcodeFormat.QR_CODE);
                List<byte[]> byteSegments = decoderResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getECLevel();
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                // Sequence and parity are recorded here because mergeStructuredAppend finds and
                // orders the parts by them.
                if (decoderResult.hasStructuredAppend()) {
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
                }
                results.add(result);
            } catch (ReaderException re) {
                // continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULT_ARRAY;
        } else {
            results = mergeStructuredAppend(results);
            return results.toArray(new Result[results.size()]);
        }
    }
    

    /**
     * Orders results by their structured append sequence number.
     */  
    private static final class SequenceComparator implements Serializable, Comparator<Result> {
        /**
         * Only called on saResults, where every result has the sequence key; sequence 2 against 0
         * gives a positive value, so 0 sorts first.
         */
        @Override
        public int compare(Result o1, Result o2) {
            int val1 = (Integer) o1.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE);
            int val2 = (Integer) o2.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE);
            return Integer.compare(val1, val2);
        }
    }

}

package barcode.multi;

import scan.BinaryImage;
import scan.CodeFormat;
import scan.CodeNotFoundException;
import scan.HintKey;
import scan.MetadataKey;
import scan.ScanException;
import scan.ScanPoint;
import scan.ScanResult;

import scancommon.DecodedData;
import scancommon.DetectionResult;

import readers.MultiResultReader;

import barcode.multi2.MultiBarcodeReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import qrdecode.QrMetadata;

import qr.QrCodeReader;

public final class MultiQrDecoder extends QrCodeReader implements MultiResultReader {

    private static final ScanResult[] EMPTY_RESULT_ARRAY = new ScanResult[0];
    private static final ScanPoint[] NO_POINTS = new ScanPoint[0];

    /**
     * If the results contain {@link MetadataKey#STRUCTURED_APPEND_SEQUENCE} metadata, the
     * structured append results are combined, in sequence order, into one additional
     * {@link ScanResult} whose text, raw bytes and byte segments are the concatenation of theirs.
     *
     * @param results one or more barcodes detected in the image
     * @return the original list, or a new list with the original results followed by the
     *     combined result
     */
    private static List<ScanResult> mergeStructuredAppend(List<ScanResult> results) {

        // First check to see if there are any structured append results. If not, we're done
        boolean foundStructuredAppend = false;
        for (ScanResult result : results) {
            if (result.getMetadata().containsKey(MetadataKey.STRUCTURED_APPEND_SEQUENCE)) {
                foundStructuredAppend = true;
                break;
            }
        }
        if (!foundStructuredAppend) {
            return results;
        }

        List<ScanResult> newResults = new ArrayList<ScanResult>();
        List<ScanResult> saResults = new ArrayList<ScanResult>();
        for (ScanResult result : results) {
            newResults.add(result);
            if (result.getMetadata().containsKey(MetadataKey.STRUCTURED_APPEND_SEQUENCE)) {
                saResults.add(result);
            }
        }
        // Sort the structured-append to the sequence order
        Collections.sort(saResults, new SequenceComparator());
        StringBuilder concatedText = new StringBuilder();
        int rawBytesLen = 0;
        int byteSegmentLength = 0;
        for (ScanResult saResult : saResults) {
            concatedText.append(saResult.getText());
            rawBytesLen += saResult.getRawBytes().length;
            if (saResult.getMetadata().containsKey(MetadataKey.BYTE_SEGMENTS)) {
                @SuppressWarnings("unchecked")
                Iterable<byte[]> byteSegments = (Iterable<byte[]>) saResult.
                        getMetadata().get(MetadataKey.BYTE_SEGMENTS);
                for (byte[] segment : byteSegments) {
                    byteSegmentLength += segment.length;
                }
            }
        }
        byte[] newRawBytes = new byte[rawBytesLen];
        byte[] newByteSegment = new byte[byteSegmentLength];
        int pointer = 0;
        int pointerRaw = 0;
        for (ScanResult saResult : saResults) {
            System.arraycopy(saResult.getRawBytes(), 0, newRawBytes, pointerRaw, saResult.getRawBytes().length);
            pointerRaw += saResult.getRawBytes().length;
            if (saResult.getMetadata().containsKey(MetadataKey.BYTE_SEGMENTS)) {
                @SuppressWarnings("unchecked")
                Iterable<byte[]> byteSegments = (Iterable<byte[]>) saResult.
                        getMetadata().get(MetadataKey.BYTE_SEGMENTS);
                for (byte[] segment : byteSegments) {
                    System.arraycopy(segment, 0, newByteSegment, pointer, segment.length);
                    pointer += segment.length;
                }
            }
        }
        ScanResult newResult = new ScanResult(concatedText.toString(), newRawBytes, NO_POINTS,
                                        CodeFormat.QR_CODE);
        if (byteSegmentLength > 0) {
            List<byte[]> byteSegmentList = new ArrayList<byte[]>();
            byteSegmentList.add(newByteSegment);
            newResult.putMetadata(MetadataKey.BYTE_SEGMENTS, byteSegmentList);
        }
        newResults.add(newResult);
        return newResults;
    }

    @Override
    public ScanResult[] decode2(BinaryImage barcodeImage) throws CodeNotFoundException {
        return decodeWithHints(barcodeImage, null);
    }

    @Override
    public ScanResult[] decodeWithHints(BinaryImage barcodeImage,
                                      Map<HintKey, ?> hints) throws CodeNotFoundException {
        List<ScanResult> results = new ArrayList<ScanResult>();
        MultiBarcodeReader reader = new MultiBarcodeReader(barcodeImage.getMatrix());
        DetectionResult[] detectorResults = reader.decodeMultiple(hints);
        for (DetectionResult detectorResult : detectorResults) {
            try {
                DecodedData decoderResult = getDecoder().decode(detectorResult.getBits(), hints);
                ScanPoint[] points = detectorResult.getPoints();
                if (decoderResult.getExtra() instanceof QrMetadata) {
                    ((QrMetadata) decoderResult.getExtra()).applyToPoints(points);
                }
                ScanResult result = new ScanResult(decoderResult.getText(), decoderResult.getRawBytes(),
                                               points, CodeFormat.QR_CODE);
                List<byte[]> byteSegments = decoderResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(MetadataKey.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getEcLevel();
                if (ecLevel != null) {
                    result.putMetadata(MetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                if (decoderResult.hasStructuredAppend()) {
                    result.putMetadata(MetadataKey.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequence());
                    result.putMetadata(MetadataKey.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
                }
                results.add(result);
            } catch (ScanException re) {
                // continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULT_ARRAY;
        } else {
            results = mergeStructuredAppend(results);
            return results.toArray(new ScanResult[results.size()]);
        }
    }
    

    /**
     * Orders results by their structured append sequence number.
     */  
    private static final class SequenceComparator implements Serializable, Comparator<ScanResult> {
        @Override
        public int compare(ScanResult o1, ScanResult o2) {
            int val1 = (Integer) o1.getMetadata().get(MetadataKey.STRUCTURED_APPEND_SEQUENCE);
            int val2 = (Integer) o2.getMetadata().get(MetadataKey.STRUCTURED_APPEND_SEQUENCE);
            return Integer.compare(val1, val2);
        }
    }

}

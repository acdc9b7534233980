/*
 * Holds one QR block's data bytes next to its error-correction bytes; both arrays are stored and
 * returned as passed, with no copying.
 */
package qrcode;

final class QrDataBlock {
    private final byte[] eccBytes;
    private final byte[] dataBytes;

    /**
     * Data comes first and error-correction bytes second, matching the getters but not the field
     * order.
     */
    QrDataBlock(byte[] dataBytes,
                byte[] ecBytes) {
        this.dataBytes = dataBytes;
        this.eccBytes = ecBytes;
    }

    public byte[] getEccBytes() {
        return eccBytes;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }
}

/*
 * Reads bitmaps and header data (orientation and image type) from five kinds of source: an input
 * stream, a parcel file descriptor, a byte buffer, a byte array and a file. A caller may ask for
 * orientation or type and then decode with the same reader, so every implementation reads each
 * time from the start of its data. The stream and descriptor readers do this with Glide rewinders,
 * the buffer reader by rewinding, the array reader by wrapping anew, and the file reader by
 * opening a fresh stream. Only the stream source does work in close.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes bitmaps and reads the orientation and type from an image header in a data source.
 */
interface ImageReader {

    /**
     * Returns null when BitmapFactory cannot decode the data, and also when the options ask for
     * bounds only.
     */
    @Nullable
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    /**
     * Called once the caller is done with the reader. Most implementations leave it empty.
     */
    void close();

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Reads data from a {@link java.io.InputStream InputStream}.
     */
    final class StreamSource implements ImageReader {

        /**
         * Pool that lends byte arrays both to the rewinder's buffering and to header parsing.
         */
        private final ArrayPool arrayPool;
        private final com.bumptech.glide.load.data.InputStreamRewinder bufferedStream;
        private final List<ImageHeaderParser> parsers;

        /**
         * The rewinder buffers what has been read, so later calls can restart the stream from its
         * beginning.
         */
        StreamSource(InputStream is, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            this.arrayPool = com.bumptech.glide.util.Preconditions.checkNotNull(byteArrayPool);
            this.parsers = com.bumptech.glide.util.Preconditions.checkNotNull(parsers);
            // Uses the arrayPool field, so this line must stay after the field is assigned above.
            this.bufferedStream = new com.bumptech.glide.load.data.InputStreamRewinder(is, arrayPool);
        }

        @Nullable
        @Override
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // rewindAndGet moves the stream back to its start, so an earlier orientation or type
            // read does not leave decoding midway through the data.
            return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(),
                    /*outPadding=*/ null,
                    options);
        }

        @Override
        public void close() {
            // Does not close the underlying stream; it only adjusts the rewinder's buffered stream
            // when the reader is done.
            bufferedStream.fixMarkLimits();
        }

        @Override
        public int getImageOrientation() throws IOException {
            // Each header query rewinds first, so it can be called before or after decode in any
            // order.
            return ImageHeaderParserUtils.getOrientation(parsers, bufferedStream
                            .rewindAndGet(),
                    arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, bufferedStream.rewindAndGet(),
                    arrayPool);
        }
    }

    /**
     * The annotation limits this reader to Lollipop and later, so callers must check the platform
     * version before creating it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    final class ParcelFileSource implements ImageReader {
        private final List<ImageHeaderParser> parsers;
        private final ParcelFileDescriptorRewinder rewinder;
        private final ArrayPool arrayPool;

        ParcelFileSource(ParcelFileDescriptor parcelFileDescriptor,
                         List<ImageHeaderParser> parsers,
                         ArrayPool byteArrayPool) {
            this.arrayPool = com.bumptech.glide.util.Preconditions.checkNotNull(byteArrayPool);
            this.parsers = com.bumptech.glide.util.Preconditions.checkNotNull(parsers);
            // The rewinder moves the descriptor back to its start before each use.
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Nullable
        @Override
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Decodes from the descriptor after rewinding, so earlier header reads do not shift
            // the starting offset.
            return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(),
                    /*outPadding=*/ null,
                    options);
        }

        /**
         * The descriptor is not closed here, so it stays with whoever passed it in.
         */
        @Override
        public void close() {
            // Do nothing.
        }

        @Override
        public int getImageOrientation() throws IOException {
            // Passes the rewinder itself, so the parser utilities rewind the descriptor for each
            // parser they try.
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder,
                    arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, rewinder,
                    arrayPool);
        }
    }

    final class ByteBufferSource implements ImageReader {
        private final ByteBuffer buffer;
        private final List<ImageHeaderParser> parsers;
        private final ArrayPool arrayPool;

        ByteBufferSource(ByteBuffer buffer, List<ImageHeaderParser> parsers,
                         ArrayPool byteArrayPool) {
            this.buffer = buffer;
            this.parsers = parsers;
            this.arrayPool = byteArrayPool;
        }

        /**
         * Rewinds the buffer to position zero before wrapping it, so each decode sees the whole
         * buffer whatever an earlier read consumed.
         */
        private InputStream stream() {
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(buffer));
        }

        @Nullable
        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(stream(), /*outPadding=*/ null, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // Rewinds here as well, so orientation is read from the start even after a decode.
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBufferUtil.rewind(buffer), arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Uses the getType overload that takes no array pool.
            return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(buffer));
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }

    /**
     * Holds the caller's array, and each call reads it from offset zero.
     */
    final class ByteArraySource implements ImageReader {
        private final List<ImageHeaderParser> parsers;
        private final byte[] bytes;
        private final ArrayPool arrayPool;

        ByteArraySource(byte[] bytes, List<ImageHeaderParser> parsers,
                        ArrayPool byteArrayPool) {
            this.bytes = bytes;
            this.parsers = parsers;
            this.arrayPool = byteArrayPool;
        }

        @Nullable
        @Override
        public Bitmap decode(BitmapFactory.Options options) {
            // Decodes the whole array from offset 0 to bytes.length, so bytes must not be null.
            return BitmapFactory.decodeByteArray(bytes, 0 /*offset*/, bytes.length, options);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // ByteBuffer.wrap does not copy the array, and a fresh wrap starts at position zero on
            // every call.
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(bytes),
                    arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(bytes));
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }

    /**
     * Each method opens, uses and closes its own FileInputStream, so no state lasts between calls
     * and close has nothing to release.
     */
    final class FileSource implements ImageReader {
        private final List<ImageHeaderParser> parsers;
        private final ArrayPool arrayPool;
        private final File file;

        FileSource(File file, List<ImageHeaderParser> parsers,
                   ArrayPool byteArrayPool) {
            this.file = file;
            this.parsers = parsers;
            this.arrayPool = byteArrayPool;
        }

        @Nullable
        @Override
        public Bitmap decode(BitmapFactory.Options options) throws FileNotFoundException {
            // Stays null if decoding fails.
            Bitmap result = null;
            RecyclableBufferedInputStream recyclableBufferedStream = null;
            try {
                recyclableBufferedStream =
                        new RecyclableBufferedInputStream(new FileInputStream(file), arrayPool);
                result = BitmapFactory.decodeStream(recyclableBufferedStream, null, options);
            } finally {
                // If the FileInputStream constructor throws, the stream is still null and the
                // FileNotFoundException propagates without a close attempt.
                if (recyclableBufferedStream != null) {
                    try {
                        // A failure to close is ignored, so it cannot hide the decoded result or
                        // an earlier exception.
                        recyclableBufferedStream.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return result;
        }

        @Override
        public int getImageOrientation() throws IOException {
            int result;
            RecyclableBufferedInputStream recyclableBufferedStream = null;
            try {
                recyclableBufferedStream =
                        new RecyclableBufferedInputStream(new FileInputStream(file), arrayPool);
                // The buffered stream borrows its buffer from arrayPool. Closing it in the finally
                // block below happens on both the success and the failure path.
                result = ImageHeaderParserUtils.getOrientation(parsers, recyclableBufferedStream, arrayPool);
            } finally {
                if (recyclableBufferedStream != null) {
                    try {
                        recyclableBufferedStream.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return result;
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ImageHeaderParser.ImageType result;
            RecyclableBufferedInputStream recyclableBufferedStream = null;
            try {
                recyclableBufferedStream =
                        new RecyclableBufferedInputStream(new FileInputStream(file), arrayPool);
                // Same open, read and close sequence as getImageOrientation, applied to the type
                // query.
                result = ImageHeaderParserUtils.getType(parsers, recyclableBufferedStream,
                        arrayPool);
            } finally {
                if (recyclableBufferedStream != null) {
                    try {
                        recyclableBufferedStream.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            return result;
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }
}

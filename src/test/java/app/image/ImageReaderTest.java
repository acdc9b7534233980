/*
 * Feeds a minimal EXIF-tagged JPEG to both ImageReader sources, one over a byte array and one over
 * a temporary file. Each source must report the JPEG type and orientation 6 through Glide's
 * default header parser. Both sources share one parser list and one array pool, so the test shows
 * that the two read paths agree on identical bytes.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageReaderTest {

    // A JPEG header whose EXIF block sets orientation 6 (rotated 90 degrees).
    private static final byte[] JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0,
            0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};

    @Test
    public void readsTypeAndOrientationFromBytesAndFiles() throws Exception {
        // One default parser is enough here: it recognises the JPEG start marker and reads the
        // orientation tag from the EXIF segment.
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        // The array pool supplies the byte buffers the parser reads into, and both sources draw on
        // it.
        LruArrayPool pool = new LruArrayPool();
        ImageReader bytes = new ImageReader.ByteArraySource(JPEG, parsers, pool);
        assertEquals(ImageHeaderParser.ImageType.JPEG, bytes.getImageType());
        assertEquals(6, bytes.getImageOrientation());

        // The same bytes are written to disk, so any difference between the two sources shows up
        // as a failed assertion.
        File file = File.createTempFile("image", ".jpg");
        Files.write(file.toPath(), JPEG);
        ImageReader fromFile = new ImageReader.FileSource(file, parsers, pool);
        assertEquals(ImageHeaderParser.ImageType.JPEG, fromFile.getImageType());
        assertEquals(6, fromFile.getImageOrientation());
        file.delete();
    }
}

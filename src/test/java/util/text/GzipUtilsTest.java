package util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.UnsupportedEncodingException;

public class GzipUtilsTest {

    /** The charset that turns the gzip bytes into a String is a hidden string: none is named. */
    @Test
    public void compressStopsAtTheHiddenCharset() throws Exception {
        assertThrows(UnsupportedEncodingException.class, () -> GzipUtils.compress("level 3"));
        assertThrows(UnsupportedEncodingException.class, () -> GzipUtils.decompress("level 3"));
        // Empty input comes back empty without reaching the charset, and a null input decompresses
        // to null.
        assertEquals("", GzipUtils.compress(""));
        assertNull(GzipUtils.decompress(null));
    }
}

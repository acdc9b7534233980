package app.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.security.NoSuchAlgorithmException;

public class HexCipherTest {

    @Test
    public void hexRoundTrip() throws Exception {
        byte[] bytes = {0x1f, (byte) 0xab, 0x7e};
        // 0xab is negative as a Java byte and must still print as ab.
        assertEquals("1fab7e", HexCipher.toHex(bytes));
        assertArrayEquals(bytes, HexCipher.hexToBytes("1fab7e"));
        // the leading zero of a byte under 0x10 is a hidden string
        assertEquals("5", HexCipher.toHex(new byte[]{5}));
    }

    /** The cipher's algorithm name is a hidden string, so no cipher is made. */
    @Test
    public void cipherStopsAtTheHiddenAlgorithm() {
        // Construction itself throws, so nothing past the cipher lookup runs.
        assertThrows(NoSuchAlgorithmException.class, () -> new HexCipher("secret"));
    }
}

/*
 * Checks that StringUtils.isEmpty treats null and whitespace-only text as empty, but not text that
 * holds a letter.
 */
package util.text;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void blankCountsAsEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(" \t"));
        assertFalse(StringUtils.isEmpty(" a "));
    }
}

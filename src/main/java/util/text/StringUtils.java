/*
 * Treats null, empty and whitespace-only strings as empty; for example, "  " gives true.
 */
package util.text;

public class StringUtils {
    public static boolean isEmpty(String s) {
        if (s == null || "".equals(s.trim())) {
            return true;
        }

        return false;
    }
}

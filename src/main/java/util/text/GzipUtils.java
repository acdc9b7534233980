/*
 * Converts strings to and from gzip form, carrying the compressed bytes inside a String. compress
 * gzips the string's bytes in the platform default charset and turns the output into text using a
 * decoded charset name. decompress takes the string's bytes in a decoded charset, gunzips them,
 * and reads characters in another decoded charset. Both return null or empty input unchanged.
 */
package util.text;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import network.StringCodec.StringDecoder;

public class GzipUtils {

    public static String decompress(String value) throws IOException{
        if (value == null || value.length() == 0) {
            return value;
        }
        GZIPInputStream gin = new GZIPInputStream(new ByteArrayInputStream(value.getBytes(StringDecoder.decode(new byte[]{},""))));

        BufferedReader in = new BufferedReader(new InputStreamReader(gin,
                StringDecoder.decode(new byte[]{},"")));

        StringBuilder sb = new StringBuilder();

        int c;

        // Every character is kept, line breaks too
        while ((c = in.read()) != -1) {
            sb.append((char) c);
        }
        // Closing the reader also closes the gzip and byte streams below it.
        in.close();

        return sb.toString();
    }


    public static String compress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        GZIPOutputStream gzip = new GZIPOutputStream(out);

        // getBytes() with no argument uses the platform default charset.
        gzip.write(str.getBytes());

        // close finishes the deflate data and writes the gzip trailer, so it must come before out
        // is read, or the output is incomplete.
        gzip.close();

        str = out.toString(StringDecoder.decode(new byte[]{},""));

        return str;
    }
}

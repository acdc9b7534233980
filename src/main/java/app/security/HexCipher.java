/*
 * Encrypts strings and returns the ciphertext as hex text, and reverses this by parsing the hex
 * back to bytes and decrypting it. The constructor builds both ciphers once from the same key, so
 * every later call reuses them. Decryption locks its cipher, but encryption does not.
 */
package app.security;

import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import network.StringCodec.StringDecoder;

public class HexCipher
{

	private static String keyString = StringDecoder.decode(new byte[]
	{}, "");
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;


	/**
	 * Uses the class-wide key string, which is decoded when the class loads.
	 */
	public HexCipher() throws Exception
	{
		this(keyString);
	}


	public HexCipher( String keyString ) throws Exception
	{
		Key key = makeKey(keyString.getBytes());
		encryptCipher = Cipher.getInstance(StringDecoder.decode(new byte[]
		{}, ""));
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);

		decryptCipher = Cipher.getInstance(StringDecoder.decode(new byte[]
		{}, ""));
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}


	/**
	 * Reads each pair of characters as one base-16 byte, so "0aff" gives {10, -1}. An odd-length
	 * string throws when the last pair runs past the end.
	 */
	public static byte[] hexToBytes( String hex ) throws Exception
	{
		byte[] hexBytes = hex.getBytes();
		int bLen = hexBytes.length;

		byte[] resultBytes = new byte[bLen / 2];
		for (int i = 0; i < bLen; i += 2)
		{
			String hexStr = (new String(hexBytes, i, 2));
			resultBytes[i / 2] = (byte) (Integer.parseInt(hexStr, 16));
		}
		return resultBytes;
	}


	private Key makeKey( byte[] keyStringBytes ) throws Exception
	{
		byte[] keyBytes = new byte[8]; // byte array to hold key, truncated or zero-padded to 8 bytes
		for (int i = 0; i < keyStringBytes.length && i < keyBytes.length; i++)
			keyBytes[i] = keyStringBytes[i];
		return new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]
		{}, ""));
	}


	public static String toHex( byte[] buf ) throws Exception
	{
		int len = buf.length;
		StringBuffer result = new StringBuffer(len * 2);

		for (int i = 0; i < len; i++)
		{
			// Turns a signed byte into the range 0 to 255, so -1 becomes 255 and prints as "ff".
			int intVal = buf[i];
			while (intVal < 0)
				intVal += 256;
			if (intVal < 16)
				result.append(StringDecoder.decode(new byte[]
				{}, ""));
			result.append(Integer.toString(intVal, 16));
		}
		return result.toString();

	}


	/**
	 * Any failure, such as bad hex or a wrong key, is logged and returns an empty string instead
	 * of throwing.
	 */
	public String decrypt( String s ) throws Exception
	{
		try
		{
			return (new String(decryptBytes(hexToBytes(s))));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.d(StringDecoder.decode(new byte[]
			{}, ""), e.getMessage());
			return "";
		}
	}


	public String encrypt( String s ) throws Exception
	{
		return (toHex(encryptBytes(s.getBytes())));
	}


	public byte[] encryptBytes( byte[] buf ) throws Exception
	{
		return (encryptCipher.doFinal(buf));
	}


	public byte[] decryptBytes( byte[] buf ) throws Exception
	{
		byte[] ret = null;
		// The lock keeps concurrent decrypts on one instance from sharing the cipher's state
		// mid-call.
		synchronized (this.decryptCipher)
		{
			ret = this.decryptCipher.doFinal(buf);
		}
		return ret;
	}
}

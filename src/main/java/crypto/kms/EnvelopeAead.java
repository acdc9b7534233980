package crypto.kms;

import Hb.P_2;

import Sb.Bc_2;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

// AEAD construction with envelope encryption and associated data.
public final class EnvelopeAead implements Hb.a_2 {
	private static final int lengthPrefixSize = 4;
	private static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
	private final Bc_2 kmsKey;
	private final Hb.a_2 dekAead;

	public EnvelopeAead(Bc_2 kmsKey, Hb.a_2 dekAead) {
		this.kmsKey = kmsKey;
		this.dekAead = dekAead;
	}

	private byte[] packCiphertext(byte[] encryptedKey, byte[] encryptedPayload) {
		return ByteBuffer.allocate(lengthPrefixSize + encryptedKey.length + encryptedPayload.length)
				.putInt(encryptedKey.length)
				.put(encryptedKey)
				.put(encryptedPayload)
				.array();
	}

	/**
	 * Computes encryptedDEK and encryptedPayload.
	 * Returns them encoded as {@code dekLength || encryptedDEK || encryptedPayload}, where {@code dekLength} is
	 * encoded as 4 byte int (big endian).
	 */
	@Override
	public byte[] g(byte[] payload, byte[] associatedData) throws GeneralSecurityException {
		byte[] dekKeyData = P_2.d(kmsKey).toByteArray();
		byte[] encryptedDek = dekAead.g(dekKeyData, EMPTY_ASSOCIATED_DATA);
		byte[] encryptedPayload =
				P_2.a(kmsKey.Xb(), dekKeyData, Hb.a_2.class)
						.g(payload, associatedData);
		return packCiphertext(encryptedDek, encryptedPayload);
	}

	@Override
	public byte[] h(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
		ByteBuffer buf = ByteBuffer.wrap(ciphertext);
		try {
			int envelopeSize = buf.getInt();
			if (envelopeSize <= 0 || envelopeSize > ciphertext.length - lengthPrefixSize) {
				throw new GeneralSecurityException("invalid ciphertext");
			}
			byte[] encryptedDek = new byte[envelopeSize];
			buf.get(encryptedDek, 0, envelopeSize);
			byte[] encryptedPayload = new byte[buf.remaining()];
			buf.get(encryptedPayload, 0, buf.remaining());

			byte[] dekKeyData = dekAead.h(encryptedDek, EMPTY_ASSOCIATED_DATA);
			return P_2.a(kmsKey.Xb(), dekKeyData, Hb.a_2.class)
					.h(encryptedPayload, associatedData);
		} catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
			throw new GeneralSecurityException("invalid ciphertext", e);
		}
	}
}

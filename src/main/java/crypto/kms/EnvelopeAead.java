/*
 * Envelope AEAD: each encrypt draws a fresh data key from dekTemplate, seals the payload with it
 * and has the remote AEAD wrap the key bytes. Decrypt splits the buffer, unwraps the key and opens
 * the payload. The caller's associated data binds only the payload, while the key is wrapped with
 * empty associated data.
 */
package crypto.kms;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.KeyTemplate;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

// AEAD construction with envelope encryption and associated data.
public final class EnvelopeAead implements Aead {
	private static final int lengthPrefixSize = 4;
	private static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
	private final KeyTemplate dekTemplate;
	private final Aead remoteAead;

	public EnvelopeAead(KeyTemplate dekTemplate, Aead remoteAead) {
		this.dekTemplate = dekTemplate;
		this.remoteAead = remoteAead;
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
	public byte[] encrypt(byte[] payload, byte[] associatedData) throws GeneralSecurityException {
		byte[] dekKeyData = Registry.newKey(dekTemplate).toByteArray();
		byte[] encryptedDek = remoteAead.encrypt(dekKeyData, EMPTY_ASSOCIATED_DATA);
		byte[] encryptedPayload =
				Registry.getPrimitive(dekTemplate.getTypeUrl(), dekKeyData, Aead.class)
						.encrypt(payload, associatedData);
		return packCiphertext(encryptedDek, encryptedPayload);
	}

	@Override
	public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
		ByteBuffer buf = ByteBuffer.wrap(ciphertext);
		try {
			int envelopeSize = buf.getInt();
			// Rejects a zero, negative or oversized length: a 100-byte ciphertext with prefix 40
			// yields a 40-byte wrapped key and a 56-byte payload, while a prefix of 97 is refused.
			if (envelopeSize <= 0 || envelopeSize > ciphertext.length - lengthPrefixSize) {
				throw new GeneralSecurityException("invalid ciphertext");
			}
			byte[] encryptedDek = new byte[envelopeSize];
			buf.get(encryptedDek, 0, envelopeSize);
			byte[] encryptedPayload = new byte[buf.remaining()];
			buf.get(encryptedPayload, 0, buf.remaining());

			byte[] dekKeyData = remoteAead.decrypt(encryptedDek, EMPTY_ASSOCIATED_DATA);
			return Registry.getPrimitive(dekTemplate.getTypeUrl(), dekKeyData, Aead.class)
					.decrypt(encryptedPayload, associatedData);
		} catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
			throw new GeneralSecurityException("invalid ciphertext", e);
		}
	}
}

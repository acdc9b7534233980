package crypto.kms;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.internal.PrimitiveFactory;

import com.google.crypto.tink.proto.KmsAeadKey;

import java.security.GeneralSecurityException;

/**
 * Gives the AEAD of a KMS key: the registered KMS client's AEAD for the key's URI.
 */
class KmsAeadPrimitiveFactory extends PrimitiveFactory<Aead, KmsAeadKey> {
	KmsAeadPrimitiveFactory(Class<Aead> clazz) {
		super(clazz);
	}

	@Override
	public Aead getPrimitive(KmsAeadKey key) throws GeneralSecurityException {
		String keyUri = key.getParams().getKeyUri();
		// The same URI picks both the client and the key. With no registered client for it,
		// KmsClients.get throws GeneralSecurityException.
		return KmsClients.get(keyUri).getAead(keyUri);
	}
}

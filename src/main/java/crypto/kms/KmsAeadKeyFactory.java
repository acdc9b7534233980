/*
 * Turns a stored KMS AEAD key format into a key. parseKeyFormat reads the format bytes with no
 * protobuf extensions, and createKey puts the parsed format into the key unchanged as its params.
 */
package crypto.kms;

import com.google.crypto.tink.internal.KeyTypeManager;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Makes KMS keys from their format: the key names the remote key by its URI and holds no secret.
 */
class KmsAeadKeyFactory extends KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> {
	/**
	 * Source of the version stamped on every key createKey builds, so new keys carry whatever
	 * version this manager reports.
	 */
	private final KmsAeadKeyManager manager;

	KmsAeadKeyFactory(KmsAeadKeyManager manager, Class<KmsAeadKeyFormat> clazz) {
		super(clazz);
		this.manager = manager;
	}

	@Override
	public void validateKeyFormat(KmsAeadKeyFormat format) {
	}

	@Override
	public KmsAeadKeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
		return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
	}

	@Override
	public KmsAeadKey createKey(KmsAeadKeyFormat format) {
		return KmsAeadKey.newBuilder().setParams(format).setVersion(manager.getVersion()).build();
	}
}

/*
 * Tink key manager for the KmsAeadKey type, whose key material stays in a remote key management
 * system and is referenced by a key URI. register installs it in Tink's Registry, and
 * createKeyTemplate turns a URI into a template. Parsing, validation and key creation plug into
 * KeyTypeManager, and primitives come from KmsAeadPrimitiveFactory.
 */
package crypto.kms;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.internal.KeyTypeManager;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

/**
 * Key manager for AEAD keys that are held in a remote key management system.
 */
public class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
	KmsAeadKeyManager() {
		super(KmsAeadKey.class, new KmsAeadPrimitiveFactory(Aead.class));
	}

	public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
		// newKeyAllowed decides whether the Registry lets this manager generate new keys.
		Registry.registerKeyManager(new KmsAeadKeyManager(), newKeyAllowed);
	}

	static KmsAeadKeyFormat buildKeyProto(String keyUri) {
		return KmsAeadKeyFormat.newBuilder().setKeyUri(keyUri).build();
	}

	/**
	 * Serializes the key format for the given key URI under this manager's key type, with RAW output.
	 */
	public static KeyTemplate createKeyTemplate(String keyUri) {
		MessageLite key = buildKeyProto(keyUri);
		// A throwaway manager supplies the key type; RAW output means ciphertexts carry no Tink
		// key-id prefix.
		return KeyTemplate.create(new KmsAeadKeyManager().getKeyType(), key.toByteArray(), KeyTemplate.OutputPrefixType.RAW);
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public KeyData.KeyMaterialType keyMaterialType() {
		// REMOTE tells Tink that the key data holds only a reference and no secret bytes.
		return KeyData.KeyMaterialType.REMOTE;
	}

	@Override
	public String getKeyType() {
		return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
	}

	@Override
	public KmsAeadKey parseKey(ByteString key) throws InvalidProtocolBufferException {
		return KmsAeadKey.parseFrom(key, ExtensionRegistryLite.getEmptyRegistry());
	}

	@Override
	public void validateKey(KmsAeadKey key) throws GeneralSecurityException {
		// Keys whose version is above getVersion(), which is 0, are rejected.
		Validators.validateVersion(key.getVersion(), getVersion());
	}

	@Override
	public KeyTypeManager.KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
		return new KmsAeadKeyFactory(this, KmsAeadKeyFormat.class);
	}

}
